package planning

import app.workout.generator.GeneratorExerciseSetup
import workouttags.ExperienceLevel
import workouttags.GroupTag
import workouttags.WorkoutLevelTag

/** The default program's name for the exercise slots of a day (app.kotlin.buildExerciseList). */
object ExercisePlanner {
    @JvmStatic
    fun pickExercises(group: GroupTag, count: Int, technique: ExperienceLevel, level: WorkoutLevelTag): List<GeneratorExerciseSetup> =
        app.kotlin.buildExerciseList(group, count, technique, level)
}
