/*
 * Serializable holder of three ints and a String id, with getters and setters only; since no
 * constructor is declared, the default one leaves every int at 0 and id null until set.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

import java.io.Serializable;

public class CodigoAtivacao implements Serializable {

    private int ativo;
    private int codigo;
    private int dias;
    private String id;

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
