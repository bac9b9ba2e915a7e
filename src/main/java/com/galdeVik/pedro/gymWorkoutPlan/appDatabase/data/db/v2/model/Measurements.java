/*
 * Holds one dated set of body measurements: a String id, a long date, a note and twelve float
 * sizes, four of them kept as right and left pairs. Values go in through the 15-argument
 * constructor or the setters and come back unchanged; no method computes, compares or validates
 * them.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class Measurements implements Serializable {
    private String id;
    private long date;
    private String note;
    private float shoulder;
    /**
     * Right and left sides are separate fields; the constructor takes each pair right first (armR,
     * armL), while getters and setters appear in alphabetical order, so match them by name, not by
     * position.
     */
    private float armR;
    private float armL;
    private float chest;
    private float foreArmR;
    private float foreArmL;
    private float waist;
    private float hip;
    private float legR;
    private float legL;
    private float calfR;
    private float calfL;

    /**
     * Leaves the floats at 0f, so an unfilled size reads 0 and cannot be told apart from a
     * recorded 0; id and note stay null.
     */
    public Measurements() {
    }

    public float getArmL() {
        return armL;
    }

    public float getArmR() {
        return armR;
    }

    public float getCalfL() {
        return calfL;
    }

    public float getCalfR() {
        return calfR;
    }

    public float getChest() {
        return chest;
    }

    public long getDate() {
        return date;
    }

    public float getForeArmL() {
        return foreArmL;
    }

    public float getForeArmR() {
        return foreArmR;
    }

    public float getHip() {
        return hip;
    }

    public String getId() {
        return id;
    }

    public float getLegL() {
        return legL;
    }

    public float getLegR() {
        return legR;
    }

    public String getNote() {
        return note;
    }

    public float getShoulder() {
        return shoulder;
    }

    public float getWaist() {
        return waist;
    }

    public void setArmL(float armL) {
        this.armL = armL;
    }

    public void setArmR(float armR) {
        this.armR = armR;
    }

    public void setCalfL(float calfL) {
        this.calfL = calfL;
    }

    public void setCalfR(float calfR) {
        this.calfR = calfR;
    }

    public void setChest(float chest) {
        this.chest = chest;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setForeArmL(float foreArmL) {
        this.foreArmL = foreArmL;
    }

    public void setForeArmR(float foreArmR) {
        this.foreArmR = foreArmR;
    }

    public void setHip(float hip) {
        this.hip = hip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegL(float legL) {
        this.legL = legL;
    }

    public void setLegR(float legR) {
        this.legR = legR;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Every setter stores any float as given, negatives and NaN included.
     */
    public void setShoulder(float shoulder) {
        this.shoulder = shoulder;
    }

    public void setWaist(float waist) {
        this.waist = waist;
    }

    /**
     * Twelve float parameters in a row: swapping any two, such as armR and armL, still compiles
     * and silently stores each value under the other name.
     */
    public Measurements(String id, long date, String note, float shoulder, float armR, float armL, float chest, float foreArmR, float foreArmL, float waist, float hip, float legR, float legL, float calfR, float calfL) {
        this.id = id;
        this.date = date;
        this.note = note;
        this.shoulder = shoulder;
        this.armR = armR;
        this.armL = armL;
        this.chest = chest;
        this.foreArmR = foreArmR;
        this.foreArmL = foreArmL;
        this.waist = waist;
        this.hip = hip;
        this.legR = legR;
        this.legL = legL;
        this.calfR = calfR;
        this.calfL = calfL;
    }
}
