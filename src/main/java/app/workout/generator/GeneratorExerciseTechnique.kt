/*
 * Describes one way to perform an exercise: its technique level, three integer fields, a rest time
 * that is 60 when omitted, and its series list.
 */
package app.workout.generator

import workouttags.ExperienceLevel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

data class GeneratorExerciseTechnique (
    val exerciseTechniqueTag : ExperienceLevel,
    val typeSerie : Int,
    val resNotes : Int,
    val flagSuperSerie : Int,
    val restTime : Long = 60L,
    val workoutExerciseSerieList : ArrayList<WorkoutExerciseSerie>
    )
