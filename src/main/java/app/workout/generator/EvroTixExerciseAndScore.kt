/*
 * Pairs an exercise with an integer score and has no logic of its own.
 */
package app.workout.generator

data class EvroTixExerciseAndScore (

    val evroTixExercise: EvroTixExercise,
    val score : Int

)
