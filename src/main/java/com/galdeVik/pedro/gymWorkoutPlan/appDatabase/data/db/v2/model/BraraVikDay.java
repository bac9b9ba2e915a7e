/*
 * Holds one dated day record: a String id, String links to a workout day and a workout plan, a
 * name, a long date, three long times, a note, an int calorias count and an int tag_cor. Getters
 * and setters pass each value through unchanged, and the 11-argument constructor fills all of them
 * at once; nothing validates or derives a value.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class BraraVikDay implements Serializable {
    private String id;
    /**
     * Both links are plain Strings: nothing here checks that they name an existing workout day or
     * plan, and both stay null after the no-arg constructor.
     */
    private String id_workout_day;
    private String id_workout_plan;
    private String name;
    private long date;
    /**
     * The three times are stored independently; no method sums them or checks one against another.
     */
    private long execution_time;
    private long rest_time;
    private long ready_time;
    private String note;
    private int calorias;
    /**
     * An int with no range check; whatever the caller passes, negatives included, is stored.
     */
    private int tag_cor;

    public BraraVikDay() {
    }

    public int getCalorias() {
        return calorias;
    }

    public long getDate() {
        return date;
    }

    public long getExecution_time() {
        return execution_time;
    }

    public String getId() {
        return id;
    }

    public String getId_workout_day() {
        return id_workout_day;
    }

    public String getId_workout_plan() {
        return id_workout_plan;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public long getReady_time() {
        return ready_time;
    }

    public long getRest_time() {
        return rest_time;
    }

    public int getTag_cor() {
        return tag_cor;
    }

    public void setCalorias(int calorias) {
        this.calorias = calorias;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setExecution_time(long execution_time) {
        this.execution_time = execution_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_workout_day(String id_workout_day) {
        this.id_workout_day = id_workout_day;
    }

    public void setId_workout_plan(String id_workout_plan) {
        this.id_workout_plan = id_workout_plan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReady_time(long ready_time) {
        this.ready_time = ready_time;
    }

    public void setRest_time(long rest_time) {
        this.rest_time = rest_time;
    }

    public void setTag_cor(int tag_cor) {
        this.tag_cor = tag_cor;
    }

    /**
     * execution_time, rest_time and ready_time are three consecutive longs, so swapping two of
     * them still compiles and silently stores them in the wrong fields.
     */
    public BraraVikDay(String id, String id_workout_day, String id_workout_plan, String name, long date, long execution_time, long rest_time, long ready_time, String note, int calorias, int tag_cor) {
        this.id = id;
        this.id_workout_day = id_workout_day;
        this.id_workout_plan = id_workout_plan;
        this.name = name;
        this.date = date;
        this.execution_time = execution_time;
        this.rest_time = rest_time;
        this.ready_time = ready_time;
        this.note = note;
        this.calorias = calorias;
        this.tag_cor = tag_cor;
    }
}
