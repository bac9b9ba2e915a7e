package model;

import java.util.ArrayList;

import app.catalog.Layer;

/**
 * A catalog workout as the catalog screens list it: the plan that app.path.ShapeList builds, plus the
 * lock flag a screen sets while listing it.
 */
public class WorkoutInfo {
    private final Layer layer;
    private boolean locked;

    public WorkoutInfo(Layer layer) {
        this.layer = layer;
    }

    public int getId() {
        return layer.id;
    }

    public int getName() {
        return layer.titleRes;
    }

    public int getNameRes() {
        return layer.titleRes;
    }

    public int getImage() {
        return layer.imageRes;
    }

    /** The ids of the categories the workout is filed under. */
    public ArrayList<Integer> getCategoryIds() {
        return layer.tags;
    }

    public ArrayList<Integer> getTags() {
        return layer.tags;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
