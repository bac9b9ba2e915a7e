package editexercise;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;

/**
 * Told when the user's own exercise was edited (the exercise details screen shows the new data).
 * The DI graph's component (app.di.SubComponent) also carries this type as an entry point; it does
 * nothing with the call.
 */
public interface EditExerciseCallback {
    default void onUserExerciseUpdated(UserExercise exercise) {
    }
}
