/*
 * Carries a finished exercise whose history record should be edited.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise

data class EditRegisterHistoric(val finishedExercise: FinishedExercise): HistoricEvent()
