/*
 * Holds one exercise entry as a mutable bean: an id, the owning id_diaTreino, a name, a series
 * count, five numbered rep and carga slots, rest time, a unit type, an optional note and two link
 * fields. Values arrive through setters or one of two positional constructors and leave through
 * matching getters, and no method checks or derives anything. The class is Serializable and
 * Cloneable, so an instance can be written out whole or shallow-copied with clone().
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class Exercicio implements Serializable, Cloneable {

    private int id, id_diaTreino;
    private String nome;
    /**
     * The five rep/carga pairs sit in fixed slots rather than an array. nSeries is stored on its
     * own and nothing here ties it to how many slots are filled, so with nSeries at 3, rep4, rep5,
     * carga4 and carga5 keep whatever was last set in them.
     */
    private int nSeries,rep1,rep2,rep3,rep4,rep5,carga1,carga2,carga3,carga4,carga5;
    /**
     * id_exercicio_salvo starts at -1 with the no-arg constructor, while both positional
     * constructors overwrite it with their argument.
     */
    private int id_exercicio_salvo = -1,tempo_descanso;
    /**
     * flag_exercicio_conjugado stays -1 unless it is set explicitly or passed to the 19-argument
     * constructor; the 18-argument constructor leaves it at -1.
     */
    private int flag_exercicio_conjugado = -1;
    private int tipo_unidade;
    private String obs;
    /**
     * These public static fields list the codes meant for tipo_unidade. setTipo_unidade accepts
     * any int, and an unset tipo_unidade reads 0, which matches TIPO_UNIDADE_CARGA_REP at its
     * initial value.
     */
    public static int TIPO_UNIDADE_CARGA  = 3;
    public static int TIPO_UNIDADE_REP    = 4;
    public static int TIPO_UNIDADE_TEMPO_SEG    = 1;
    public static int TIPO_UNIDADE_TEMPO_MIN    = 2;
    public static int TIPO_UNIDADE_CARGA_REP   = 0;

    public Exercicio() {
    }

    public int getCarga1() {
        return carga1;
    }

    public int getCarga2() {
        return carga2;
    }

    public int getCarga3() {
        return carga3;
    }

    public int getCarga4() {
        return carga4;
    }

    public int getCarga5() {
        return carga5;
    }

    public int getFlag_exercicio_conjugado() {
        return flag_exercicio_conjugado;
    }

    public int getId() {
        return id;
    }

    public int getId_diaTreino() {
        return id_diaTreino;
    }

    public int getId_exercicio_salvo() {
        return id_exercicio_salvo;
    }

    public int getNSeries() {
        return nSeries;
    }

    public String getNome() {
        return nome;
    }

    public String getObs() {
        return obs;
    }

    public int getRep1() {
        return rep1;
    }

    public int getRep2() {
        return rep2;
    }

    public int getRep3() {
        return rep3;
    }

    public int getRep4() {
        return rep4;
    }

    public int getRep5() {
        return rep5;
    }

    public int getTempo_descanso() {
        return tempo_descanso;
    }

    public int getTipo_unidade() {
        return tipo_unidade;
    }

    public void setCarga1(int carga1) {
        this.carga1 = carga1;
    }

    public void setCarga2(int carga2) {
        this.carga2 = carga2;
    }

    public void setCarga3(int carga3) {
        this.carga3 = carga3;
    }

    public void setCarga4(int carga4) {
        this.carga4 = carga4;
    }

    public void setCarga5(int carga5) {
        this.carga5 = carga5;
    }

    public void setFlag_exercicio_conjugado(int flag_exercicio_conjugado) {
        this.flag_exercicio_conjugado = flag_exercicio_conjugado;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_diaTreino(int id_diaTreino) {
        this.id_diaTreino = id_diaTreino;
    }

    public void setId_exercicio_salvo(int id_exercicio_salvo) {
        this.id_exercicio_salvo = id_exercicio_salvo;
    }

    public void setNSeries(int n_series) {
        this.nSeries = n_series;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public void setRep1(int rep1) {
        this.rep1 = rep1;
    }

    public void setRep2(int rep2) {
        this.rep2 = rep2;
    }

    public void setRep3(int rep3) {
        this.rep3 = rep3;
    }

    public void setRep4(int rep4) {
        this.rep4 = rep4;
    }

    public void setRep5(int rep5) {
        this.rep5 = rep5;
    }

    public void setTempo_descanso(int tempo_descanso) {
        this.tempo_descanso = tempo_descanso;
    }

    public void setTipo_unidade(int tipo_unidade) {
        this.tipo_unidade = tipo_unidade;
    }

    /**
     * Object.clone copies every field. The int fields become independent, while nome and obs share
     * the same String objects, which is harmless because String is immutable. Implementing
     * Cloneable is what keeps super.clone from throwing.
     */
    @Override
    public Exercicio clone() throws CloneNotSupportedException {
        return (Exercicio) super.clone();
    }
    /**
     * Arguments are positional and mostly int, so swapping two of them, such as a rep and a carga,
     * still compiles; keep call sites in this exact order.
     */
    public Exercicio(int id, int id_diaTreino, String nome, int nSeries, int rep1, int rep2, int rep3, int rep4, int rep5, int carga1, int carga2, int carga3, int carga4, int carga5, int id_exercicio_salvo, int tempo_descanso, int tipo_unidade, String obs) {
        this.id = id;
        this.id_diaTreino = id_diaTreino;
        this.nome = nome;
        this.nSeries = nSeries;
        this.rep1 = rep1;
        this.rep2 = rep2;
        this.rep3 = rep3;
        this.rep4 = rep4;
        this.rep5 = rep5;
        this.carga1 = carga1;
        this.carga2 = carga2;
        this.carga3 = carga3;
        this.carga4 = carga4;
        this.carga5 = carga5;
        this.id_exercicio_salvo = id_exercicio_salvo;
        this.tempo_descanso = tempo_descanso;
        this.tipo_unidade = tipo_unidade;
        this.obs = obs;
    }

    public Exercicio(int id, int id_diaTreino, String nome, int nSeries, int rep1, int rep2, int rep3, int rep4, int rep5, int carga1, int carga2, int carga3, int carga4, int carga5, int id_exercicio_salvo, int tempo_descanso, int tipo_unidade, String obs, int flag_exercicio_conjugado) {
        this.id = id;
        this.id_diaTreino = id_diaTreino;
        this.nome = nome;
        this.nSeries = nSeries;
        this.rep1 = rep1;
        this.rep2 = rep2;
        this.rep3 = rep3;
        this.rep4 = rep4;
        this.rep5 = rep5;
        this.carga1 = carga1;
        this.carga2 = carga2;
        this.carga3 = carga3;
        this.carga4 = carga4;
        this.carga5 = carga5;
        this.id_exercicio_salvo = id_exercicio_salvo;
        this.tempo_descanso = tempo_descanso;
        this.tipo_unidade = tipo_unidade;
        this.obs = obs;
        this.flag_exercicio_conjugado = flag_exercicio_conjugado;
    }
}
