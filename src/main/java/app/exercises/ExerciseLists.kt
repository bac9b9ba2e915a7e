/*
 * Builds the workout generator's exercise setups for a muscle group by passing all four arguments
 * unchanged to CommonUtilsKt.buildExerciseList and returning its list as is.
 */
package app.exercises

import app.kotlin.CommonUtilsKt
import app.workout.generator.GeneratorExerciseSetup
import workouttags.ExperienceLevel
import workouttags.GroupTag
import workouttags.WorkoutLevelTag

/**
 * Nothing is checked here, so amount and the tags reach the delegate exactly as given.
 */
fun build_exercise_list(group: GroupTag, amount: Int, experience_level: ExperienceLevel, workout_level: WorkoutLevelTag): List<GeneratorExerciseSetup> =
    CommonUtilsKt.buildExerciseList(group, amount, experience_level, workout_level)
