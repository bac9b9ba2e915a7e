/*
 * Runs actions on the fragment's selected workout plan, with the integer given at construction
 * picking the action: edit, duplicate, ask to delete, or delete. It is a Function0, so it can be
 * passed wherever a no-argument callback is expected. The ask-to-delete action creates another
 * FragmentAction for the delete step and hands it to the confirm dialog, so deleting happens only
 * after the user confirms. Every branch except ask-to-delete reads selectedWorkoutPlan with !!, so
 * the fragment must have a plan selected before invoke is called.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.analytics2.EventTracker
import app.billing2.AppHelpers as PreferenceUtils
import app.task.TaskRunnable
import app.ui.dialogs.ConfirmDialogFragment
import app.util3.ItemLimitProvider
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar

class FragmentAction(
    private val fragment: WorkoutDayListFragment,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            // Opens the same workout dialog used for new plans, filled with the selected plan.
            0 -> fragment.showWorkoutDialog(fragment.selectedWorkoutPlan!!)
            1 -> {
                val context = fragment.context!!
                val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
                val activationTime = PreferenceUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)
                // Premium while the activation code is still valid or a purchase flag is set
                val isPremium = (Calendar.getInstance().timeInMillis < activationTime) ||
                        sharedPreferences.getBoolean("isLifetimePro", false) ||
                        sharedPreferences.getBoolean("isPRO", false)
                // Duplicating is a premium feature. Non-premium users are sent to the landing page
                // instead.
                if (isPremium) {
                    val selectedPlan = fragment.selectedWorkoutPlan!!
                    // A plan with tag_app_workout of zero or more is refused with a toast. Only
                    // plans whose tag is negative are duplicated.
                    if (selectedPlan.tag_app_workout >= 0L) {
                        Toast.makeText(fragment.context, fragment.getString(2132020576), Toast.LENGTH_SHORT).show()
                    } else {
                        fragment.viewModel.duplicatePlan(fragment.selectedWorkoutPlan!!)
                        Toast.makeText(fragment.context, fragment.getString(2132019797), Toast.LENGTH_SHORT).show()
                        // The list is reloaded after duplicating, then scrolled to position 0, and
                        // after 300 ms TaskRunnable with code 17 runs on the fragment. Scrolling
                        // is skipped when the RecyclerView has no layout manager.
                        fragment.loadWorkoutPlans()
                        if (fragment.binding.recyclerView.layoutManager != null) {
                            val smoothScroller = ItemLimitProvider(fragment.requireContext())
                            smoothScroller.setTargetPosition(0)
                            fragment.binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                            fragment.binding.recyclerView.postDelayed(TaskRunnable(fragment, 17), 300L)
                        }
                    }
                } else {
                    fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                }
            }
            2 -> {
                val title = fragment.getString(2132018015)
                val description = fragment.getString(2132018014)
                val childFragmentManager = fragment.childFragmentManager
                // Code 3 has no branch of its own, so when the user confirms, the dialog's
                // callback falls into the else branch below and deletes the plan.
                val allowClickListener = FragmentAction(fragment, 3)
                val dialog = ConfirmDialogFragment()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("description", description)
                dialog.arguments = bundle
                dialog.allowClickListener = allowClickListener
                dialog.show(childFragmentManager, "DELETE_DIALOG")
                (fragment.registerFirebaseEvents as EventTracker).registerSimpleEvent("delete_workout_from_my_list_screen")
                fragment.registerMetaEvents.logScreenEvent("delete_workout_from_my_list_screen")
            }
            else -> {
                // Any actionType other than 0, 1 or 2 deletes the plan, including the 3 used by
                // the confirm dialog.
                val selectedPlan = fragment.selectedWorkoutPlan!!
                val planId = selectedPlan.id
                val days = fragment.dbHelper.getListWorkoutDay(planId)
                // Delete every exercise of each day, then the day itself, then the plan
                for (day in days) {
                    val exercises = fragment.dbHelper.getListWorkoutExercise(day.id)
                    for (exercise in exercises) {
                        fragment.dbHelper.deleteWorkoutExercise(exercise)
                    }
                    fragment.dbHelper.deleteWorkoutDay(day)
                }
                fragment.dbHelper.deleteWorkoutPlan(fragment.selectedWorkoutPlan!!)
                (fragment.registerFirebaseEvents as EventTracker).registerSimpleEvent("delete_workout")
                fragment.registerMetaEvents.logSimpleEvent("delete_workout")
                Toast.makeText(fragment.context, fragment.getString(2132019941), Toast.LENGTH_SHORT).show()
                // The list is reloaded before updateEmptyState, so the empty view reflects the
                // list after the plan is gone.
                fragment.loadWorkoutPlans()
                fragment.updateEmptyState()
            }
        }
    }
}
