/*
 * Wraps a WorkoutExercise together with a parsed list of its series, an untyped companion object
 * and a finished flag. Most getters delegate straight to the wrapped exercise. The series list is
 * built only once, in the constructor, by passing the exercise's list_series string to
 * WorkoutExerciseSerie.getListSeries. The constructor calls a method on workoutExercise, so the
 * exercise must be non-null; the same holds for every delegating getter.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkoutExerciseModel implements Serializable {

    /**
     * Declared as Object, so callers must know and cast to the concrete type they stored.
     */
    private Object objInfoExercise;
    /**
     * Filled only by the constructor; no setter rebuilds it.
     */
    private ArrayList<WorkoutExerciseSerie> serieArrayList;
    private WorkoutExercise workoutExercise;

    private boolean isFinished;

    public int getFlag_super_serie() {
        return workoutExercise.getFlag_super_serie();
    }

    public String getId() {
        return workoutExercise.getId();
    }

    public String getId_user_exercise() {
        return workoutExercise.getId_user_exercise();
    }

    public String getId_workout_day() {
        return workoutExercise.getId_workout_day();
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it show through this model.
     * This list can drift from the raw string that getList_series returns.
     */
    public ArrayList<WorkoutExerciseSerie> getListSeries() {
        return serieArrayList;
    }

    /**
     * Returns the wrapped exercise's unparsed series string, not the parsed list.
     */
    public String getList_series() {
        return workoutExercise.getList_series();
    }

    public String getNote() {
        return workoutExercise.getNote();
    }

    public Object getObjInfoExercise() {
        return objInfoExercise;
    }

    public int getPosition() {
        return workoutExercise.getPosition();
    }

    public long getRest_time() {
        return workoutExercise.getRest_time();
    }

    public int getTag_app_exercise() {
        return workoutExercise.getTag_app_exercise();
    }

    public int getType_serie() {
        return workoutExercise.getType_serie();
    }

    public WorkoutExercise getWorkoutExercise() {
        return workoutExercise;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setObjInfoExercise(Object objInfoExercise) {
        this.objInfoExercise = objInfoExercise;
    }

    /**
     * Replaces only the wrapped exercise. serieArrayList keeps the list parsed from the earlier
     * exercise, so getListSeries and getList_series may then disagree.
     */
    public void setWorkoutExercise(WorkoutExercise workoutExercise) {
        this.workoutExercise = workoutExercise;
    }

    /**
     * workoutExercise must be non-null because its getList_series is called here. The parsed
     * series list is computed only at this point.
     */
    public WorkoutExerciseModel(boolean isFinished, WorkoutExercise workoutExercise, Object objInfoExercise) {
        this.isFinished = isFinished;
        this.workoutExercise = workoutExercise;
        this.objInfoExercise = objInfoExercise;
        this.serieArrayList = WorkoutExerciseSerie.getListSeries(workoutExercise.getList_series());
    }

}
