/*
 * Top-level shortcut to CommonUtilsKt.buildExerciseList.
 */
package app.kotlin

import app.workout.generator.GeneratorExerciseSetup
import workouttags.ExperienceLevel
import workouttags.GroupTag
import workouttags.WorkoutLevelTag

/**
 * Slot i takes region i mod the region count, so a fifth chest slot is middle again.
 */
fun buildExerciseList(group: GroupTag, qtExercise: Int, exerciseLevel: ExperienceLevel, workoutLevel: WorkoutLevelTag): List<GeneratorExerciseSetup> =
    CommonUtilsKt.buildExerciseList(group, qtExercise, exerciseLevel, workoutLevel)
