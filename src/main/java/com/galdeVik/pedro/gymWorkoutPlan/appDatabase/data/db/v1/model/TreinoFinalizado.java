/*
 * Holds one finished workout session: its id, an id_dia_treino link, a long data_treino, the
 * workout's name, two int durations and a free-text note. All fields are set through the
 * constructors or setters and returned as stored; nothing computes or validates them.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class TreinoFinalizado implements Serializable {
    private int id;
    private int id_dia_treino;
    private long data_treino;
    private String nome_treino;
    /**
     * Both durations are ints copied as given; a caller bringing in a long time value must fit it
     * into the int range itself, since nothing here narrows or checks it.
     */
    private int tempo_execucao;
    private int tempo_descanso;
    private String observarcoes;

    /**
     * With this constructor the strings stay null and every number is 0 until set.
     */
    public TreinoFinalizado() {
    }

    public long getData_treino() {
        return data_treino;
    }

    public int getId() {
        return id;
    }

    public int getId_dia_treino() {
        return id_dia_treino;
    }

    public String getNome_treino() {
        return nome_treino;
    }

    public String getObservarcoes() {
        return observarcoes;
    }

    public int getTempo_descanso() {
        return tempo_descanso;
    }

    public int getTempo_execucao() {
        return tempo_execucao;
    }

    public void setData_treino(long data_treino) {
        this.data_treino = data_treino;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_dia_treino(int id_dia_treino) {
        this.id_dia_treino = id_dia_treino;
    }

    public void setNome_treino(String nome_treino) {
        this.nome_treino = nome_treino;
    }

    public void setObservarcoes(String observarcoes) {
        this.observarcoes = observarcoes;
    }

    public void setTempo_descanso(int tempo_descanso) {
        this.tempo_descanso = tempo_descanso;
    }

    public void setTempo_execucao(int tempo_execucao) {
        this.tempo_execucao = tempo_execucao;
    }

    public TreinoFinalizado(int id, int id_dia_treino, long data_treino, String nome_treino, int tempo_execucao, int tempo_descanso, String observarcoes) {

        this.id = id;
        this.id_dia_treino = id_dia_treino;
        this.data_treino = data_treino;
        this.nome_treino = nome_treino;
        this.tempo_execucao = tempo_execucao;
        this.tempo_descanso = tempo_descanso;
        this.observarcoes = observarcoes;
    }
}
