/*
 * An event carrying a finished exercise record to save; its toString labels it SaveExercise.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise

data class SaveFinishedExercise(val finishedExercise: FinishedExercise) : ResultEvent() {
    override fun toString(): String = "SaveExercise(finishedExercise=$finishedExercise)"
}
