/*
 * Holds one day of a workout plan: ids, name, exercise count, timestamps, a color tag, and seven
 * booleans marking the weekdays it applies to. initNewWorkoutDay builds a placeholder with the
 * current time as its date and no weekdays selected. getWorkoutDayValue and setWorkoutDayValue
 * give index-based access to the seven weekday flags, with Sunday first (0) and Saturday last (6).
 * hasNoWorkoutDay reports whether all seven flags are false.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;
import java.util.Calendar;

public class WorkoutDay implements Serializable{

    private String id;
    private String id_workout_plan;
    private String name;
    private int exercise_count;
    /**
     * No initializer, so the no-argument constructor leaves it at 0, while initNewWorkoutDay sets
     * it to -1L.
     */
    private long last_workout;
    /**
     * Defaults to 0 with the no-argument constructor; initNewWorkoutDay instead stores the current
     * time in milliseconds.
     */
    private long date=0;
    private int tag_app_color;
    /**
     * The seven weekday flags start false, so a fresh instance has no weekday selected and
     * hasNoWorkoutDay returns true.
     */
    private boolean sun = false;
    private boolean mon = false;
    private boolean tue = false;
    private boolean wed = false;
    private boolean thu = false;
    private boolean fri = false;
    private boolean sat = false;

    public WorkoutDay() {
    }

    public WorkoutDay(String id, String id_workout_plan, String name, int exercise_count, long last_workout, long date, int tag_app_color, boolean sun, boolean mon, boolean tue, boolean wed, boolean thu, boolean fri, boolean sat) {
        super();
        this.id = id;
        this.id_workout_plan = id_workout_plan;
        this.name = name;
        this.exercise_count = exercise_count;
        this.last_workout = last_workout;
        this.date = date;
        this.tag_app_color = tag_app_color;
        this.sun = sun;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
    }

    /**
     * Builds a placeholder with empty strings for id, plan id and name, a count of 0, last_workout
     * -1L, color tag 0 and all weekdays false. The date comes from
     * Calendar.getInstance().getTimeInMillis(), so two calls made at different moments get
     * different dates.
     */
    public static WorkoutDay initNewWorkoutDay() {
        return new WorkoutDay("", "", "", 0, -1L, Calendar.getInstance().getTimeInMillis(), 0, false, false, false, false, false, false, false);
    }

    public long getDate() {
        return date;
    }

    public int getExercise_count() {
        return exercise_count;
    }

    public String getId() {
        return id;
    }

    public String getId_workout_plan() {
        return id_workout_plan;
    }

    public long getLast_workout() {
        return last_workout;
    }

    public String getName() {
        return name;
    }

    public int getTag_app_color() {
        return tag_app_color;
    }

    /**
     * Index 0 is Sunday through index 6 Saturday, the same Sunday-first order as Calendar's week.
     * For example, Calendar.WEDNESDAY is 4, so DAY_OF_WEEK minus one gives 3 and returns wed. Any
     * index outside 0 to 6, including negatives, returns false instead of throwing.
     */
    public boolean getWorkoutDayValue(int i) {

        switch (i) {
            case 0:
                return isSun();
            case 1:
                return isMon();

            case 2:
                return isTue();

            case 3:
                return isWed();

            case 4:
                return isThu();

            case 5:
                return isFri();

            case 6:
                return isSat();

            default:
                return false;
        }
    }

    /**
     * Returns true only when all seven flags are false. Setting any single day, for example
     * setWorkoutDayValue(2, true), makes it return false.
     */
    public boolean hasNoWorkoutDay() {
        return !isSun() && !isMon() && !isTue() && !isWed() && !isThu() && !isFri() && !isSat();
    }

    public boolean isFri() {
        return fri;
    }

    public boolean isMon() {
        return mon;
    }

    public boolean isSat() {
        return sat;
    }

    public boolean isSun() {
        return sun;
    }

    public boolean isThu() {
        return thu;
    }

    public boolean isTue() {
        return tue;
    }

    public boolean isWed() {
        return wed;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setExercise_count(int exercise_count) {
        this.exercise_count = exercise_count;
    }

    public void setFri(boolean fri) {
        this.fri = fri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_workout_plan(String id_workout_plan) {
        this.id_workout_plan = id_workout_plan;
    }

    public void setLast_workout(long last_workout) {
        this.last_workout = last_workout;
    }

    public void setMon(boolean mon) {
        this.mon = mon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSat(boolean sat) {
        this.sat = sat;
    }

    public void setSun(boolean sun) {
        this.sun = sun;
    }

    public void setTag_app_color(int tag_app_color) {
        this.tag_app_color = tag_app_color;
    }

    public void setThu(boolean thu) {
        this.thu = thu;
    }

    public void setTue(boolean tue) {
        this.tue = tue;
    }

    public void setWed(boolean wed) {
        this.wed = wed;
    }

    /**
     * Uses the same 0 (Sunday) to 6 (Saturday) mapping as getWorkoutDayValue. An index outside
     * that range falls to the default branch and changes nothing, without reporting an error.
     */
    public void setWorkoutDayValue(int i, boolean value) {

        switch (i) {
            case 0:
                setSun(value);
                break;
            case 1:
                setMon(value);
                break;

            case 2:
                setTue(value);
                break;

            case 3:
                setWed(value);
                break;

            case 4:
                setThu(value);
                break;

            case 5:
                setFri(value);
                break;

            case 6:
                setSat(value);
                break;

            default:
                break;
        }
    }

}
