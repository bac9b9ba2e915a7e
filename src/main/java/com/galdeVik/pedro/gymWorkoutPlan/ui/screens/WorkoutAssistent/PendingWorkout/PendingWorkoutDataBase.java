package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout;

import android.content.Context;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.google.gson.Gson;

/**
 * The workout left running when the assistant closed, kept as JSON in the "PendingWorkout"
 * preferences (the same file that holds showDialogPendingWorkout). At most one of the days is set.
 */
public class PendingWorkoutDataBase {
    private static final String PREFS = "PendingWorkout";
    private static final String KEY = "pendingWorkoutState";

    public WorkoutDay workoutDay;
    public EvroTixDay evroTixDay;
    public FreestyleWorkoutDay freestyleWorkoutDay;
    public HistoricWorkoutDay historicWorkoutDay;
    public ExploreWorkoutDay exploreWorkoutDay;

    /** Null when no workout is pending. */
    public static PendingWorkoutDataBase loadPendingWorkout(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, PendingWorkoutDataBase.class);
    }

    public static void savePendingWorkout(Context context, PendingWorkoutDataBase state) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, new Gson().toJson(state)).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).apply();
    }
}
