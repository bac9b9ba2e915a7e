/*
 * Runs one entry of a workout plan's menu against the plan selected on WorkoutsFragment, using
 * that fragment's database helper, view model, list and event loggers. The action code fixed at
 * construction picks the branch each time the object is invoked as a function. Code 0 deletes the
 * plan, code 1 opens the edit dialog and code 2 duplicates the plan. Any other code only shows a
 * confirmation dialog whose accept callback is a new instance with code 0. The fragment's selected
 * plan must be set before invoking.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

import app.analytics2.EventTracker
import app.ui.dialogs.ConfirmDialogFragment
import app.util3.ItemLimitProvider

/**
 * Workout plan menu actions of [WorkoutsFragment]: 0 deletes the selected plan,
 * 1 edits it, 2 duplicates it, any other value asks before deleting.
 */
class WorkoutDayListActions(
    private val fragment: WorkoutsFragment,
    private val action: Int
) : () -> Any? {

    /**
     * Returns null after a deletion and Unit from every other branch, so callers that run it only
     * for its effects can ignore the value.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val selectedWorkoutPlanId = fragment.selectedWorkoutPlan.id
                // The plan's days are fetched before anything is removed. Each day's exercises go
                // before the day, and all days go before the plan, so no child row is left
                // pointing to a deleted parent.
                val workoutDaysOfPlan = fragment.dbHelper.getWorkoutDaysByPlan(selectedWorkoutPlanId)
                for (i in workoutDaysOfPlan) {
                    val exercises = fragment.dbHelper.getWorkoutExercisesByDay(i.id)
                    for (ex in exercises) {
                        fragment.dbHelper.deleteWorkoutExercise(ex)
                    }
                    fragment.dbHelper.deleteWorkoutDay(i)
                }
                fragment.dbHelper.deleteWorkoutPlan(fragment.selectedWorkoutPlan)
                (fragment.registerFirebaseEvents as EventTracker).registerSimpleEvent("delete_workout")
                fragment.registerMetaEvents.logSimpleEvent("delete_workout")
                val message = fragment.getString(R.string.delete_workout_exit_message)
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                // Reloads the fragment's list so the removed plan disappears at once.
                fragment.loadWorkoutPlans()
                return null
            }

            1 -> {
                fragment.showWorkoutDialog(fragment.selectedWorkoutPlan)
                return Unit
            }

            2 -> {
                // Non-PRO users are sent to the sales landing page. A plan with tag_app_workout of
                // 0 or more is refused with a toast, so only plans tagged below 0 are copied.
                if (!fragment.isPro) {
                    fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                } else if (fragment.selectedWorkoutPlan.tag_app_workout >= 0) {
                    val dialogDescription =
                        fragment.getString(R.string.dialog_duplicate_engage_description)
                    Toast.makeText(fragment.context, dialogDescription, Toast.LENGTH_SHORT).show()
                } else {
                    fragment.viewModel.duplicatePlan(fragment.selectedWorkoutPlan)
                    val message = fragment.getString(R.string.duplicate_workout_message)
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                    fragment.loadWorkoutPlans()
                    val rv = fragment.recyclerView
                    // The list scrolls smoothly to position 0, and the adapter is refreshed 300 ms
                    // later. With no list or no layout manager, both steps are skipped.
                    if (rv != null && rv.layoutManager != null) {
                        val smoothScroller = ItemLimitProvider(fragment.requireContext())
                        smoothScroller.targetPosition = 0
                        fragment.recyclerView!!.layoutManager!!.startSmoothScroll(smoothScroller)
                        fragment.recyclerView!!.postDelayed({
                            fragment.recyclerView?.adapter?.notifyDataSetChanged()
                        }, 300L)
                    }
                }
                return Unit
            }

            else -> {
                val dialogTitle = fragment.getString(R.string.delete_workout_dialog_title)
                val dialogDescription = fragment.getString(R.string.delete_workout_dialog_description)
                val childFragmentManager = fragment.childFragmentManager
                val confirmDialog = ConfirmDialogFragment()
                val dialogArguments = Bundle()
                dialogArguments.putString("title", dialogTitle)
                dialogArguments.putString("description", dialogDescription)
                confirmDialog.arguments = dialogArguments
                // Deletion runs only when the user confirms. The events logged below record that
                // the dialog was opened, not that anything was deleted.
                confirmDialog.allowClickListener = WorkoutDayListActions(fragment, 0)
                confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
                (fragment.registerFirebaseEvents as EventTracker).registerSimpleEvent(
                    "delete_workout_from_my_list_screen"
                )
                fragment.registerMetaEvents.logScreenEvent("delete_workout_from_my_list_screen")
                return Unit
            }
        }
    }
}
