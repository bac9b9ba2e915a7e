package app.helpers

import app.kotlin.CommonUtilsKt
import app.workout.generator.GeneratorExerciseSetup
import workouttags.ExperienceLevel
import workouttags.GroupTag
import workouttags.WorkoutLevelTag

/** The exercise slots of a default plan's day, under the name the plan builders of app.analytics call them by. */
object ExerciseFactory {
    @JvmStatic
    fun exercisesFor(group: GroupTag, count: Int, technique: ExperienceLevel, level: WorkoutLevelTag): List<GeneratorExerciseSetup> =
        CommonUtilsKt.buildExerciseList(group, count, technique, level)
}
