/*
 * Holds one workout type: its int id, an id_planoTreino link, a name, two long values (ultimaData
 * and lembrete), a diasSemana string and an exercise count. Getters and setters pass values
 * through unchanged; the only logic is the diasSemana default set by the no-arg constructor.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class TipoTreino implements Serializable {
    private int id;
    private int id_planoTreino;
    private String nome;
    private long ultimaData;
    private String diasSemana;
    private long lembrete;
    /**
     * Stored, not computed: nothing here counts exercises, so callers must keep n_exercicios in
     * step themselves.
     */
    private int n_exercicios;


    public TipoTreino() {
        // Only this constructor sets the seven-character "0000000" default; the full constructor
        // and setDiasSemana store whatever string they get, null included, and nothing checks its
        // length or characters.
        this.diasSemana = "0000000";
    }

    public String getDiasSemana() {
        return diasSemana;
    }

    public int getId() {
        return id;
    }

    public int getId_planoTreino() {
        return id_planoTreino;
    }

    public long getLembrete() {
        return lembrete;
    }

    public int getN_exercicios() {
        return n_exercicios;
    }

    public String getNome() {
        return nome;
    }

    public long getUltimaData() {
        return ultimaData;
    }

    public void setDiasSemana(String diasSemana) {
        this.diasSemana = diasSemana;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_planoTreino(int id_planoTreino) {
        this.id_planoTreino = id_planoTreino;
    }

    public void setLembrete(long lembrete) {
        this.lembrete = lembrete;
    }

    public void setN_exercicios(int n_exercicios) {
        this.n_exercicios = n_exercicios;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setUltimaData(long ultimaData) {
        this.ultimaData = ultimaData;
    }

    public TipoTreino(int id, int id_planoTreino, String nome, long ultimaData, String diasSemana, long lembrete, int n_exercicios) {

        this.id = id;
        this.id_planoTreino = id_planoTreino;
        this.nome = nome;
        this.ultimaData = ultimaData;
        this.diasSemana = diasSemana;
        this.lembrete = lembrete;
        this.n_exercicios = n_exercicios;
    }
}
