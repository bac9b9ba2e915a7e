/*
 * Handles clicks on MuscleStatisticsFragment controls, choosing what to do by action. Actions 0
 * and 1 open a TipDialogFragment with the muscle or equipment info text and log one event name to
 * both trackers. Action 2 expands or collapses the muscle list for users with access, and shows
 * the paywall otherwise. Any other action only shows the paywall to users without access. A user
 * has access while the current time is before the stored activation date, or while either pro flag
 * is set.
 */
package app.statistics

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.EventTracker
import app.ui.dialogs.TipDialogFragment
import app.util6.WorkoutUtils
import com.galdeVik.pedro.gymWorkoutPlan.R
import java.util.Calendar

class InfoClickListener(val fragment: MuscleStatisticsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val tipDialogFragment = TipDialogFragment()
                tipDialogFragment.heading = fragment.getString(R.string.most_used_muscles)
                tipDialogFragment.message = fragment.getString(R.string.most_used_muscle_info_question)
                // The dialog is shown on the fragment's parent manager before the events are
                // logged.
                tipDialogFragment.show(fragment.parentFragmentManager, "INFO_MESSAGE_DIALOG")
                (fragment.registerFirebaseEvents as EventTracker).registerSimpleEvent("info_most_used_muscles_screen")
                fragment.registerMetaEvents.registerMusclesInfoEvent("info_most_used_muscles_screen")
            }
            1 -> {
                val equipmentDialogFragment = TipDialogFragment()
                equipmentDialogFragment.heading = fragment.getString(R.string.most_used_equipments_title)
                equipmentDialogFragment.message = fragment.getString(R.string.most_used_equipments_info_question)
                equipmentDialogFragment.show(fragment.parentFragmentManager, "INFO_MESSAGE_DIALOG")
                (fragment.registerFirebaseEvents as EventTracker).registerSimpleEvent("info_most_equipment_used_screen")
                fragment.registerMetaEvents.registerEquipmentInfoEvent("info_most_equipment_used_screen")
            }
            2 -> {
                // The fragment must be attached here; a detached fragment has no context and the
                // !! throws.
                val context = fragment.context!!
                // Reads the preferences file named after the package, in private mode 0.
                val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
                // The activation date defaults to -1, so when no date is stored the time test
                // fails and only the pro flags grant access.
                if (Calendar.getInstance().timeInMillis < WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L) || sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false)) {

                    // Flipping expand also swaps the see-more text and turns the arrow by 180
                    // degrees, which keeps the control in step with the list state.
                    if (fragment.muscleAdapter!!.expand) {
                        fragment.muscleAdapter!!.expand = false
                        (fragment.binding.seeMoreText as TextView).setText(R.string.see_more_muscle_itens)
                        (fragment.binding.seeMoreArrow as ImageView).rotation = 0f
                    } else {
                        fragment.muscleAdapter!!.expand = true
                        (fragment.binding.seeMoreText as TextView).setText(R.string.see_less_muscle_itens)
                        (fragment.binding.seeMoreArrow as ImageView).rotation = 180f
                    }
                    // Runs after expand changes, whichever way it went.
                    fragment.muscleAdapter!!.u()
                } else {
                    fragment.showPaywall()
                }
            }
            else -> {
                // The context comes from the binding's root view here, not from the fragment.
                val context = (fragment.binding.rootView as ConstraintLayout).context
                val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
                // This is the access rule of action 2 negated: the paywall appears only when the
                // activation date has passed and neither pro flag is set.
                if (Calendar.getInstance().timeInMillis >= WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L) && !sharedPreferences.getBoolean("isLifetimePro", false)) {
                    if (!sharedPreferences.getBoolean("isPRO", false)) {
                        fragment.showPaywall()
                    }
                }
            }
        }
    }
}
