package exercises

import app.workout.generator.GeneratorExerciseSetup
import workouttags.ExperienceLevel
import workouttags.GroupTag
import workouttags.WorkoutLevelTag

/** The exercise slots of a default plan's day, as the plan builders call them (app.kotlin.buildExerciseList). */
object ExerciseGenerator {
    @JvmStatic
    fun buildExerciseList(group: GroupTag, count: Int, technique: ExperienceLevel, level: WorkoutLevelTag): List<GeneratorExerciseSetup> =
        app.kotlin.buildExerciseList(group, count, technique, level)

    @JvmStatic
    fun generate(group: GroupTag, count: Int, technique: ExperienceLevel, level: WorkoutLevelTag): List<GeneratorExerciseSetup> =
        buildExerciseList(group, count, technique, level)
}
