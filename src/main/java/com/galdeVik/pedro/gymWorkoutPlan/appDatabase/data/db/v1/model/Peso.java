/*
 * Holds one weight entry: an int id, a perfil int, the weight as a float, a long data value and a
 * text note, each returned by its getter exactly as stored.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class Peso implements Serializable {
    private int id;
    private int perfil;
    private float peso;
    private long data;
    private String obs;

    public Peso() {
        // Only the no-arg constructor presets perfil to 1; the full constructor takes perfil as
        // passed, so it can yield 0 or any other value.
        this.perfil = 1;
    }

    public long getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getObs() {
        return obs;
    }

    public int getPerfil() {
        return perfil;
    }

    public float getPeso() {
        return peso;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public void setPerfil(int perfil) {
        this.perfil = perfil;
    }

    public void setPeso(float peso) {
        this.peso = peso;
    }

    public Peso(int id, int perfil, float peso, long data, String obs) {
        this.id = id;
        this.perfil = perfil;
        this.peso = peso;
        this.data = data;
        this.obs = obs;
    }
}
