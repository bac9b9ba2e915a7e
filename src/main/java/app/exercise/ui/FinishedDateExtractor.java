/*
 * Gives a FinishedExercise's date as a long, usable as a sort or comparison key. Any other input
 * throws ClassCastException.
 */
package app.exercise.ui;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;

import java.util.function.ToLongFunction;

public final class FinishedDateExtractor implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((FinishedExercise) obj).getDate();
    }
}
