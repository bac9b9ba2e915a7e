/*
 * Single-method callback whose onComplete receives one FinishedExercise.
 */
package app.workout.ui;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;

public interface FinishedExerciseAction {
    void onComplete(FinishedExercise item);
}
