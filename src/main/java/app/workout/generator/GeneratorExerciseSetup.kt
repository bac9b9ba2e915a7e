/*
 * Bundles a technique level, a workout level and a muscle tag into one plain value type with no
 * behaviour.
 */
package app.workout.generator

import workouttags.ExperienceLevel
import workouttags.MuscleTag
import workouttags.WorkoutLevelTag

data class GeneratorExerciseSetup(
    val techniqueTag: ExperienceLevel,
    val workoutLevelTag: WorkoutLevelTag,
    val exerciseMuscleTag: MuscleTag
)
