/*
 * Pairs a record id with a muscle-group id and an integer taxa; the only constructor requires all
 * three, and setters can change each afterwards. Unlike the neighbouring model classes, it is not
 * Serializable.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

public class FadigaMuscular {
    private int id;
    private int id_grupo_muscular;
    private int taxa;

    public FadigaMuscular(int id, int id_grupo_muscular, int taxa) {
        this.id = id;
        this.id_grupo_muscular = id_grupo_muscular;
        this.taxa = taxa;
    }

    public int getId() {
        return id;
    }

    public int getId_grupo_muscular() {
        return id_grupo_muscular;
    }

    public int getTaxa() {
        return taxa;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_grupo_muscular(int id_grupo_muscular) {
        this.id_grupo_muscular = id_grupo_muscular;
    }

    public void setTaxa(int taxa) {
        this.taxa = taxa;
    }
}
