/*
 * Holds one weight entry: id, value, date and note. The value and date are primitives, so an
 * instance built with the no-argument constructor reports 0 for both rather than null.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class Weight implements Serializable {

    private String id;
    /**
     * Primitive float, so the no-argument constructor leaves it at 0.0f; the constructor parameter
     * valueWeight is stored here.
     */
    private float value_weight;
    private long date;
    private String note;

    public Weight() {
    }

    public Weight(String id, float valueWeight, long date, String note) {
        super();
        this.id = id;
        this.value_weight = valueWeight;
        this.date = date;
        this.note = note;
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public float getValue_weight() {
        return value_weight;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setValue_weight(float value_weight) {
        this.value_weight = value_weight;
    }
}
