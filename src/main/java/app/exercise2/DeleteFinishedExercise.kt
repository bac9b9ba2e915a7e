/*
 * An event carrying the finished exercise record to delete; its toString labels it DeleteExercise.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise

data class DeleteFinishedExercise(val finishedExerciseToDelete: FinishedExercise) : ResultEvent() {
    override fun toString(): String = "DeleteExercise(finishedExerciseToDelete=$finishedExerciseToDelete)"
}
