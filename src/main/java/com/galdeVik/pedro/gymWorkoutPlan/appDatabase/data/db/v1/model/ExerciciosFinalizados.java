/*
 * Records one finished exercise: its own id, the saved day, exercise and finished-plan ids, a unit
 * type, a series count and five numbered rep and carga slots. It is a plain Serializable bean
 * whose values come from setters or one positional constructor and go out through getters, with no
 * computation. Unlike the other ids, id_dia_salvo is a long, so its getter, setter and constructor
 * argument all use long.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class ExerciciosFinalizados implements Serializable{
    /**
     * As in Exercicio, reps and cargas are five separate slots, and nSeries is not checked against
     * how many of them hold values; slots that are never set read 0.
     */
    private int rep1,rep2,rep3,rep4,rep5,carga1,carga2,carga3,carga4,carga5,nSeries, tipo_unidade;
    /**
     * Because this field is a long, setId_dia_salvo and the constructor accept values beyond the
     * int range that the other ids allow.
     */
    private long id_dia_salvo;
    private int id, id_exercicio_salvo, id_plano_finalizado;

    public ExerciciosFinalizados() {
    }

    /**
     * The argument order does not follow the field declarations: the ids come first, then
     * tipo_unidade, the five reps, the five cargas and finally nSeries. Because these are all
     * ints, a misordered call compiles and silently stores values in the wrong fields.
     */
    public ExerciciosFinalizados(int id, long id_dia_salvo, int id_exercicio_salvo, int id_plano_finalizado, int tipo_unidade, int rep1, int rep2, int rep3, int rep4, int rep5, int carga1, int carga2, int carga3, int carga4, int carga5, int nSeries) {
        this.id = id;
        this.id_dia_salvo = id_dia_salvo;
        this.id_exercicio_salvo = id_exercicio_salvo;
        this.id_plano_finalizado = id_plano_finalizado;
        this.tipo_unidade = tipo_unidade;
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
        this.nSeries = nSeries;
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

    public int getId() {
        return id;
    }

    public long getId_dia_salvo() {
        return id_dia_salvo;
    }

    public int getId_exercicio_salvo() {
        return id_exercicio_salvo;
    }

    public int getId_plano_finalizado() {
        return id_plano_finalizado;
    }

    public int getNSeries() {
        return nSeries;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setId_dia_salvo(long id_dia_salvo) {
        this.id_dia_salvo = id_dia_salvo;
    }

    public void setId_exercicio_salvo(int id_exercicio_salvo) {
        this.id_exercicio_salvo = id_exercicio_salvo;
    }

    public void setId_plano_finalizado(int id_plano_finalizado) {
        this.id_plano_finalizado = id_plano_finalizado;
    }

    public void setNSeries(int nSeries) {
        this.nSeries = nSeries;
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

    public void setTipo_unidade(int tipo_unidade) {
        this.tipo_unidade = tipo_unidade;
    }
}
