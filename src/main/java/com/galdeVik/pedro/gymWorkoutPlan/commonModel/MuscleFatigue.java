/*
 * Serializable holder of an int id_tag_app_muscle, a float level_fatigue and a long last_update,
 * with a full constructor, an empty one, and getters and setters. No method bounds or checks the
 * values.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

import java.io.Serializable;

public class MuscleFatigue implements Serializable {

    private int id_tag_app_muscle;
    private float level_fatigue;
    private long last_update;

    public MuscleFatigue(int id_tag_app_muscle, float level_fatigue, long last_update) {
        this.id_tag_app_muscle = id_tag_app_muscle;
        this.level_fatigue = level_fatigue;
        this.last_update = last_update;
    }

    /**
     * The empty constructor leaves id_tag_app_muscle at 0, level_fatigue at 0.0f and last_update
     * at 0, so the setters must fill them one by one.
     */
    public MuscleFatigue(){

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
