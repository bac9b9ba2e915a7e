/*
 * Pairs an ExerciseItem with its InternalExerciseInfo; WorkoutAdapter reads both when binding an
 * exercise row.
 */
package app.exercise;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;

import exercises.ExerciseItem;

public final class ExerciseEntry {
    public ExerciseItem workout;
    public InternalExerciseInfo exerciseInfo;
}
