package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

import java.io.Serializable;

/**
 * The Firestore survey document: its id, whether it runs, and the share of users (a percentage)
 * that get it.
 */
public class Survey implements Serializable {

    private int id;
    private boolean active;
    private int population;

    /**
     * Leaves every field at its zero value until the setters run.
     */
    public Survey() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getPopulation() {
        return population;
    }

    public void setPopulation(int population) {
        this.population = population;
    }
}
