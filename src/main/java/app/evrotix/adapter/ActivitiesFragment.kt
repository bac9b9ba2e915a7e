package app.evrotix.adapter

import android.view.View
import app.workout2.WorkoutInfoModel

/** What the week cards of StageAdapter ask their screen to do (StageAdapter.expandedCallback). */
interface ActivitiesFragment {
    fun actionPlay(workoutId: String, action: CardAction)
    fun openDialogPremium()
    fun moreOptionsClick(view: View, workoutInfo: WorkoutInfoModel)
    fun actionFinish()
    fun refreshWorkoutDayCount(workoutInfoModel: WorkoutInfoModel)
}
