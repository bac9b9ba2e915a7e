/*
 * Pairs a label string nome_eixo_x with a float value; the one constructor requires both, and the
 * setters can change either later.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

import androidx.annotation.Keep;

@Keep
public class DataChart {

    private String nome_eixo_x;
    private float value;

    public DataChart(String nome_eixo_x, float value) {
        this.nome_eixo_x = nome_eixo_x;
        this.value = value;
    }

    public String getNome_eixo_x() {
        return nome_eixo_x;
    }

    public float getValue() {
        return value;
    }

    public void setNome_eixo_x(String nome_eixo_x) {
        this.nome_eixo_x = nome_eixo_x;
    }

    public void setValue(float value) {
        this.value = value;
    }

}
