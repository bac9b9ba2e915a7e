/*
 * Holds one user workout-plan record as plain mutable fields: either constructor fills it, setters
 * change any field, getters return exactly what was stored, and no method checks or converts a
 * value. Being Serializable, all seven fields travel with the object when it is serialized.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class ObjectPlanoTreinoUsuario implements Serializable {
    private int id;
    private String nome;
    private String descricao;
    /**
     * objetivo and nivel are bare ints with no range check; any int, negatives included, is kept
     * as given.
     */
    private int objetivo;
    private int nivel;
    private int id_planoTreino_salvo;
    /**
     * Neither constructor takes this flag, so every new instance starts unlocked until
     * setBloqueado(true) is called.
     */
    private boolean bloqueado = false;

    public ObjectPlanoTreinoUsuario() {
    }

    public String getDescricao() {
        return descricao;
    }

    public int getId() {
        return id;
    }

    public int getId_planoTreino_salvo() {
        return id_planoTreino_salvo;
    }

    public int getNivel() {
        return nivel;
    }

    public String getNome() {
        return nome;
    }

    public int getObjetivo() {
        return objetivo;
    }

    public boolean isBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_planoTreino_salvo(int id_planoTreino_salvo) {
        this.id_planoTreino_salvo = id_planoTreino_salvo;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setObjetivo(int objetivo) {
        this.objetivo = objetivo;
    }

    public ObjectPlanoTreinoUsuario( int id, String nome, String descricao, int objetivo, int nivel, int id_planoTreino_salvo) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.objetivo = objetivo;
        this.nivel = nivel;
        this.id_planoTreino_salvo = id_planoTreino_salvo;
    }
}
