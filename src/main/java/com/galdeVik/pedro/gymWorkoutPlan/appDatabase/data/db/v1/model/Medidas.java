/*
 * Holds one set of body measurements: an id, perfil, idade, sexo, two integer altura parts,
 * thirteen float measurements including peso, a long data value and a note. It is a mutable
 * Serializable bean filled by setters or one positional constructor and read by getters, with no
 * computation or checks. A new instance from the no-arg constructor has perfil 1 and every other
 * number at 0.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class Medidas implements Serializable {
    private int id;
    /**
     * perfil is 1 unless changed. The no-arg constructor keeps that value, while the 21-argument
     * constructor replaces it with its argument.
     */
    private int perfil = 1;
    /**
     * Height is held as two separate ints, alturaA and alturaB. Nothing here combines them, so
     * code reading height must use both getters.
     */
    private int idade, sexo, alturaA, alturaB;
    /**
     * Paired body sides share a name and differ only by a D or E suffix. Each side is its own
     * field with its own setter, and nothing checks that both are set.
     */
    private float ombros,peitoral,bracoD,bracoE,anteBracoD,anteBracoE,cintura,quadril,pernaD,pernaE,panturrilhaD,panturrilhaE,peso;
    private long data;
    private String obs;

    public Medidas(){}

    public int getAlturaA() {
        return alturaA;
    }

    public int getAlturaB() {
        return alturaB;
    }

    public float getAnteBracoD() {
        return anteBracoD;
    }

    public float getAnteBracoE() {
        return anteBracoE;
    }

    public float getBracoD() {
        return bracoD;
    }

    public float getBracoE() {
        return bracoE;
    }

    public float getCintura() {
        return cintura;
    }

    public long getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public int getIdade() {
        return idade;
    }

    public String getObs() {
        return obs;
    }

    public float getOmbros() {
        return ombros;
    }

    public float getPanturrilhaD() {
        return panturrilhaD;
    }

    public float getPanturrilhaE() {
        return panturrilhaE;
    }

    public float getPeitoral() {
        return peitoral;
    }

    public int getPerfil() {
        return perfil;
    }

    public float getPernaD() {
        return pernaD;
    }

    public float getPernaE() {
        return pernaE;
    }

    public float getPeso() {
        return peso;
    }

    public float getQuadril() {
        return quadril;
    }

    public int getSexo() {
        return sexo;
    }

    public void setAlturaA(int alturaA) {
        this.alturaA = alturaA;
    }

    public void setAlturaB(int alturaB) {
        this.alturaB = alturaB;
    }

    public void setAnteBracoD(float anteBracoD) {
        this.anteBracoD = anteBracoD;
    }

    public void setAnteBracoE(float anteBracoE) {
        this.anteBracoE = anteBracoE;
    }

    public void setBracoD(float bracoD) {
        this.bracoD = bracoD;
    }

    public void setBracoE(float bracoE) {
        this.bracoE = bracoE;
    }

    public void setCintura(float cintura) {
        this.cintura = cintura;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdade(int idade) {
        this.idade = idade;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public void setOmbros(float ombros) {
        this.ombros = ombros;
    }

    public void setPanturrilhaD(float panturrilhaD) {
        this.panturrilhaD = panturrilhaD;
    }

    public void setPanturrilhaE(float panturrilhaE) {
        this.panturrilhaE = panturrilhaE;
    }

    public void setPeitoral(float peitoral) {
        this.peitoral = peitoral;
    }

    public void setPerfil(int perfil) {
        this.perfil = perfil;
    }

    public void setPernaD(float pernaD) {
        this.pernaD = pernaD;
    }

    public void setPernaE(float pernaE) {
        this.pernaE = pernaE;
    }

    public void setPeso(float peso) {
        this.peso = peso;
    }

    public void setQuadril(float quadril) {
        this.quadril = quadril;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
    }

    /**
     * The parameter order differs from the field declarations: idade comes before ombros, the
     * thirteen floats run through to peso, and then come sexo, alturaA, alturaB, data and obs. An
     * int passed in a float position widens without complaint, so misplaced arguments can still
     * compile.
     */
    public Medidas(int id, int perfil, int idade, float ombros, float peitoral, float bracoD, float bracoE, float anteBracoD, float anteBracoE, float cintura, float quadril, float pernaD, float pernaE, float panturrilhaD, float panturrilhaE, float peso, int sexo, int alturaA, int alturaB, long data, String obs) {
        this.id = id;
        this.perfil = perfil;
        this.idade = idade;
        this.ombros = ombros;
        this.peitoral = peitoral;
        this.bracoD = bracoD;
        this.bracoE = bracoE;
        this.anteBracoD = anteBracoD;
        this.anteBracoE = anteBracoE;
        this.cintura = cintura;
        this.quadril = quadril;
        this.pernaD = pernaD;
        this.pernaE = pernaE;
        this.panturrilhaD = panturrilhaD;
        this.panturrilhaE = panturrilhaE;
        this.peso = peso;
        this.sexo = sexo;
        this.alturaA = alturaA;
        this.alturaB = alturaB;
        this.data = data;
        this.obs = obs;
    }
}
