package app.workout.generator

import workouttags.ExperienceLevel

/**
 * restTime is 60 when not given. Equality also compares the serie list element by element.
 */
data class GeneratorExerciseTechnique (
    val exerciseTechniqueTag : ExperienceLevel,
    val typeSerie : Int,
    val resNotes : Int,
    val flagSuperSerie : Int,
    val restTime : Long = 60L,
    val workoutExerciseSerieList : ArrayList<WorkoutExerciseSerie>
    )
