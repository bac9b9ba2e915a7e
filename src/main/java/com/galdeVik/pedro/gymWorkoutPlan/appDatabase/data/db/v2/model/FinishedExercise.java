/*
 * Holds one exercise done inside a finished workout: its links, an int tag, a date, the series as
 * a JSON array string, a series type, a note, its position, a finished flag and a super-series
 * flag. Three getters adapt fields under other names: getCreated_at returns the date,
 * getType_serie the type as text, and getSerie_number parses list_series for the last series'
 * reps. Everything else passes through unchanged.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class FinishedExercise implements Serializable {
    private String id;
    private String id_finished_workout;
    private String id_user_exercise;
    private int tag_app_exercise;
    private long date;
    /**
     * Kept as raw text; only getSerie_number parses it, as a JSON array of objects whose "value1"
     * it reads.
     */
    private String list_series;
    private int type_series;
    private String note;
    private int finished_workout_position;
    /**
     * These initializers matter only for the no-arg constructor; both full constructors assign the
     * two fields, the 9-argument one through the 11-argument one with true and -1.
     */
    private boolean finished = true;
    private int flag_super_serie = -1;

    /** When it was done, under the name the workout's add-serie action sorts the history by. */
    public long getCreated_at() {
        // Same value as getDate; both read the one date field, so setDate changes both results.
        return date;
    }

    /** The series type as text, as the add-serie action reads it. */
    public String getType_serie() {
        // String.valueOf on the int, so type 3 gives "3" and a negative type gives "-3".
        return String.valueOf(type_series);
    }

    /** The reps of the last series as text ("12", "12.5"); "" when it holds no series. */
    public String getSerie_number() {
        // Null or empty text returns "" before any parsing is tried.
        if (list_series == null || list_series.isEmpty()) return "";
        try {
            org.json.JSONArray series = new org.json.JSONArray(list_series);
            if (series.length() == 0) return "";
            // Only the last element is read; optDouble yields 0 when "value1" is missing or cannot
            // be read as a number, and getJSONObject throws if that element is not an object,
            // which the catch turns into "".
            float reps = (float) series.getJSONObject(series.length() - 1).optDouble("value1", 0);
            // Whole values drop the decimal: 12.0 becomes "12" while 12.5 stays "12.5"; a value
            // past the int range, such as 3e9, fails the check and prints as "3.0E9".
            return reps == (int) reps ? String.valueOf((int) reps) : String.valueOf(reps);
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    public FinishedExercise() {
    }

    public long getDate() {
        return date;
    }

    public boolean getFinished() {
        return finished;
    }

    public int getFinished_workout_position() {
        return finished_workout_position;
    }

    public int getFlag_super_serie() {
        return flag_super_serie;
    }

    public String getId() {
        return id;
    }

    public String getId_finished_workout() {
        return id_finished_workout;
    }

    public String getId_user_exercise() {
        return id_user_exercise;
    }

    public String getList_series() {
        return list_series;
    }

    public String getNote() {
        return note;
    }

    public int getTag_app_exercise() {
        return tag_app_exercise;
    }

    public int getType_series() {
        return type_series;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFinished_workout_position(int finished_workout_position) {
        this.finished_workout_position = finished_workout_position;
    }

    public void setFlag_super_serie(int flag_super_serie) {
        this.flag_super_serie = flag_super_serie;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_finished_workout(String id_finished_workout) {
        this.id_finished_workout = id_finished_workout;
    }

    public void setId_user_exercise(String id_user_exercise) {
        this.id_user_exercise = id_user_exercise;
    }

    public void setList_series(String list_series) {
        this.list_series = list_series;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTag_app_exercise(int tag_app_exercise) {
        this.tag_app_exercise = tag_app_exercise;
    }

    public void setType_series(int type_series) {
        this.type_series = type_series;
    }

    /** A finished exercise outside any super series (finished true, flag_super_serie -1). */
    public FinishedExercise(String id, String id_finished_workout, String id_user_exercise, int tag_app_exercise, long date, String list_series, int type_series, String note, int finished_workout_position) {
        // Delegates so all eleven assignments live in one constructor; a new field needs setting
        // only there.
        this(id, id_finished_workout, id_user_exercise, tag_app_exercise, date, list_series, type_series, note, finished_workout_position, true, -1);
    }

    public FinishedExercise(String id, String id_finished_workout, String id_user_exercise, int tag_app_exercise, long date, String list_series, int type_series, String note, int finished_workout_position, boolean finished, int flag_super_serie) {
        this.id = id;
        this.id_finished_workout = id_finished_workout;
        this.id_user_exercise = id_user_exercise;
        this.tag_app_exercise = tag_app_exercise;
        this.date = date;
        this.list_series = list_series;
        this.type_series = type_series;
        this.note = note;
        this.finished_workout_position = finished_workout_position;
        this.finished = finished;
        this.flag_super_serie = flag_super_serie;
    }
}
