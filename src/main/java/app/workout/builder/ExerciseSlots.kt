package app.workout.builder

import app.kotlin.buildExerciseList
import app.workout.generator.GeneratorExerciseSetup
import workouttags.ExperienceLevel
import workouttags.GroupTag
import workouttags.WorkoutLevelTag

/** The exercise slots of a generated day, under the name WorkoutHelpers calls them by. */
object ExerciseSlots {
    @JvmStatic
    fun create(group: GroupTag, count: Int, technique: ExperienceLevel, level: WorkoutLevelTag): List<GeneratorExerciseSetup> =
        buildExerciseList(group, count, technique, level)
}
