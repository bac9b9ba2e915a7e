/*
 * Serializable holder for one muscle's fatigue state: an integer muscle tag id, a float fatigue
 * level and a long last-update value. It can be built whole or empty and then filled through
 * setters, and nothing checks or limits the values.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class MuscleFatigue implements Serializable {

    private int id_tag_app_muscle;

    private float level_fatigue;

    private long last_update;

    /**
     * Leaves every field at its Java default (id 0, fatigue 0.0f, last update 0) until the setters
     * are called.
     */
    public MuscleFatigue() {

    }

    public MuscleFatigue(int id_tag_app_muscle, float level_fatigue, long last_update) {
        this.id_tag_app_muscle = id_tag_app_muscle;
        this.level_fatigue = level_fatigue;
        this.last_update = last_update;
    }

    public int getId_tag_app_muscle() {
        return id_tag_app_muscle;
    }

    public long getLast_update() {
        return last_update;
    }

    public float getLevel_fatigue() {
        return level_fatigue;
    }

    public void setId_tag_app_muscle(int id_tag_app_muscle) {
        this.id_tag_app_muscle = id_tag_app_muscle;
    }

    public void setLast_update(long last_update) {
        this.last_update = last_update;
    }

    public void setLevel_fatigue(float level_fatigue) {
        this.level_fatigue = level_fatigue;
    }
}
