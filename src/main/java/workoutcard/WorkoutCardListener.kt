package workoutcard

import android.view.View
import app.evrotix.adapter.ActivitiesFragment
import app.evrotix.adapter.CardAction
import app.workout2.WorkoutInfoModel

/**
 * The week cards' actions (ActivitiesFragment) under the names the plan screen implements them by:
 * start or list a day's workout, open the landing page, the workout's menu, finish the plan, and
 * count the current day's items. setSelectedIndex selects a stage row.
 */
interface WorkoutCardListener : ActivitiesFragment {
    fun onCardAction(id: String, actionInCard: CardAction)
    fun openLandingPage()
    fun showWorkoutMenu(view: View, workoutInfoModel: WorkoutInfoModel)
    fun onFinishWorkout()
    fun setSelectedIndex(index: Int)

    override fun actionPlay(workoutId: String, action: CardAction) = onCardAction(workoutId, action)
    override fun openDialogPremium() = openLandingPage()
    override fun moreOptionsClick(view: View, workoutInfo: WorkoutInfoModel) = showWorkoutMenu(view, workoutInfo)
    override fun actionFinish() = onFinishWorkout()
}
