/*
 * Serializable bean holding three ints and a String id, each read and written only through its
 * getter and setter; the no-argument constructor leaves the ints at 0 and id at null until the
 * setters fill them.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase_.promoCode;

import java.io.Serializable;

public class CodigoAtivacao implements Serializable {

    private int codigo;
    private int dias;
    private int ativo;
    private String id;

    public CodigoAtivacao(){
    }

    public int getAtivo() {
        return ativo;
    }

    public int getCodigo() {
        return codigo;
    }

    public int getDias() {
        return dias;
    }

    public String getId() {
        return id;
    }

    public void setAtivo(int ativo) {
        this.ativo = ativo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setDias(int dias) {
        this.dias = dias;
    }

    public void setId(String id) {
        this.id = id;
    }
}
