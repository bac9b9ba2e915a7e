package repository;

import android.content.Context;

import app.db.DatabaseHelper;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;

/** The exercises of the workout days in the local database, as the add-exercise dialog looks them up. */
public final class WorkoutExerciseRepository {
    private final DatabaseHelper database;

    public WorkoutExerciseRepository(Context context) {
        database = new DatabaseHelper(context);
    }

    /** The workout day's first exercise with this app exercise tag, or null when the day has none. */
    public WorkoutExercise findByWorkoutDayAndTag(String idWorkoutDay, int tag) {
        for (WorkoutExercise workoutExercise : database.getWorkoutExercisesByDay(idWorkoutDay)) {
            if (workoutExercise.getTag_app_exercise() == tag) {
                return workoutExercise;
            }
        }
        return null;
    }
}
