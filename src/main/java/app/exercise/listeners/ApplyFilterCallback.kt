/*
 * On apply, replaces targetList's contents with selectedList's (clear then addAll, so no old entry
 * survives), asks the activity's view model to refresh, zeroes the shared counter and dismisses
 * the dialog.
 */
package app.exercise.listeners

import R5.h_2
import navigation.NavigationCallback
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import kotlin.jvm.internal.Ref

class ApplyFilterCallback(
    val targetList: ArrayList<Any>,
    val selectedList: ArrayList<Any>,
    val activity: ExerciseFilterActivity,
    val selectedCount: Ref.IntRef,
    val dialog: h_2
) : NavigationCallback {
    override fun onApplyClicked() {
        targetList.clear()
        targetList.addAll(selectedList)
        activity.viewModel.refresh()
        selectedCount.element = 0
        dialog.dismiss()
    }
}
