/*
 * Holds a finished plan's int id, its name and a long id_dia_salvo; setters and getters store and
 * return the values unchanged.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class PlanoFinalizado implements Serializable {
    private int id;
    /**
     * Kept as a long while id is an int, so a value above Integer.MAX_VALUE fits here but not in
     * id.
     */
    private long id_dia_salvo;
    private String nome;

    public PlanoFinalizado() {
    }

    public int getId() {
        return id;
    }

    public long getId_dia_salvo() {
        return id_dia_salvo;
    }

    public String getNome() {
        return nome;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_dia_salvo(long id_dia_salvo) {
        this.id_dia_salvo = id_dia_salvo;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public PlanoFinalizado(int id, long id_dia_salvo, String nome) {

        this.id = id;
        this.id_dia_salvo = id_dia_salvo;
        this.nome = nome;
    }
}
