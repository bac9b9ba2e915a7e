/*
 * Routes a view click to one of many screen actions, chosen by an integer kind fixed at
 * construction and applied to a target object of the type that branch expects. One listener class
 * thus serves many screens: each branch casts target, then dismisses a dialog or fragment,
 * finishes or backs out of an activity, starts another activity, or forwards to a callback. Only
 * whoever constructs the dispatcher keeps kind and target matched, and a mismatch throws
 * ClassCastException at click time, not at construction. The clicked view itself is never read.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.bmi2.CalculateBmiFragment
import app.teldavex.TeldaVexDayDialog
import app.teldavex.EditWorkoutDayDialog
import app.teldavex.EditWorkoutExerciseFragment
import app.dialogs.ContactDialog
import app.dialogs.NameEditFragment
import app.dialogs.ToolbarDialogFragment
import app.dialogs.ToolbarSheetFragment
import app.editor.ChangeRoutineFragment
import app.editor.NextStageInfoFragment
import app.exercise.CardItemViewHolder
import app.exercise.detail.ExerciseDetailFragment
import app.pickers.SingleDatePickerDialog
import app.ui.dialogs.Disclaimer1RmFragment
import app.ui.dialogs.InfoDialog
import app.ui.dialogs.InfoDialogFragment
import app.ui.dialogs.TipDialogFragment
import app.upsell.UpSellButtonListener
import app.util4.AppUtils
import com.facebook.login.widget.LoginButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButton2
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonOld
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.PlannerResumeActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateRatingActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.ThanksUpSellPurchaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import ui.statistics.StatisticsDetailsFragment

/**
 * Holds one target and one kind per instance; set on a view, it acts only through target, so the
 * same class can be reused across all the screens handled in onClick.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Ignores v; the outcome depends solely on kind and target, whose references cannot be
     * reassigned because both are val.
     */
    override fun onClick(v: View?) {
        // Any kind outside 0 to 28, including negatives, falls to the last branch, which dismisses
        // an ExerciseDetailFragment.
        when (kind) {
            // Closing is handed to the activity's view model rather than finishing the activity
            // here.
            0 -> (target as CustomizableRenewalV2Activity).viewModel.close()
            1 -> {
                val activity = target as OfferAnnualPlanActivity
                activity.overridePendingTransition(R.anim.delay, R.anim.slide_down_out)
                // A waiting caller receives RESULT_CANCELED, and the delay and slide-down
                // resources are set as the transition before finishing.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            // Kinds 2, 11 to 16, 18 to 21, 24, 25, 28 and the fallback only dismiss; they differ
            // just in the type target is cast to.
            2 -> (target as CalculateBmiFragment).dismiss()
            3 -> (target as CustomPlanInfoActivity).onActionButtonClick()
            4 -> {
                val activity = target as EvroTixActivity
                // The result is recorded before back handling, so it is already set if that
                // handling finishes the activity.
                activity.setResult(Activity.RESULT_OK)
                activity.onBackPressed()
            }
            5 -> (target as EvroTixPlanOverviewActivity).onActionButtonClick()
            6 -> (target as PlannerResumeActivity).onBackPressed()
            7 -> {
                val activity = target as UpdateRatingActivity
                // Opens the fixed store URI with ACTION_VIEW so any app that handles it can show
                // it, then finishes this screen so back does not return to it.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.gymworkoutplan"),
                )
                activity.startActivity(intent)
                activity.finish()
            }
            8 -> {
                val listener = (target as CompCtaButton2).clickListener
                // With no listener attached the click is ignored; otherwise the listener must be
                // an UpSellButtonListener owned by a ThanksUpSellPurchaseActivity, or the casts
                // throw.
                if (listener != null) {
                    val activity = (listener as UpSellButtonListener).owner as ThanksUpSellPurchaseActivity
                    activity.startActivity(
                        Intent(activity, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
                    )
                    activity.overridePendingTransition(R.anim.delay, R.anim.slide_down_out)
                    // MainActivity is started before finishAffinity, so the new screen is already
                    // launched when this activity and those below it with the same affinity are
                    // finished.
                    activity.finishAffinity()
                }
            }
            9 -> {
                val listener = (target as CompCtaButtonDefault).callback
                // A null callback makes the click a no-op.
                listener?.onCtaClick()
            }
            // Only the target type is checked; the click does nothing else.
            10 -> target as CompCtaButtonOld
            11 -> (target as NextStageInfoFragment).dismiss()
            12 -> (target as ChangeRoutineFragment).dismiss()
            13 -> (target as ContactDialog).dismiss()
            14 -> (target as NameEditFragment).dismiss()
            15 -> (target as ToolbarSheetFragment).dismiss()
            16 -> (target as ToolbarDialogFragment).dismiss()
            // The served button logs the tap and forwards the click to its listeners itself.
            17 -> (target as LoginButton).performClick()
            18 -> (target as Disclaimer1RmFragment).dismiss()
            19 -> (target as TipDialogFragment).dismiss()
            20 -> (target as InfoDialogFragment).dismiss()
            21 -> (target as InfoDialog).dismiss()
            22 -> {
                val picker = target as SingleDatePickerDialog
                // Passes the picker's current selectedDate to the optional callback; when none is
                // set nothing happens, and this branch never dismisses the picker.
                picker.onDateSelected?.invoke(picker.selectedDate)
            }
            23 -> {
                val context = target as Context
                // Any Context can serve as target here, so the landing page is started straight
                // from it with a null options bundle.
                ContextCompat.startActivity(
                    context,
                    Intent(context, LandingPageActivity::class.java),
                    null,
                )
            }
            24 -> (target as TeldaVexDayDialog).dismiss()
            25 -> (target as EditWorkoutExerciseFragment).dismiss()
            26 -> {
                val dialog = target as EditWorkoutDayDialog
                val binding = dialog.binding

                // Validation runs before any change: an empty name shows a long toast and returns,
                // leaving workoutDay unmodified and the dialog open for correction.
                if ((binding.nameInput as TextInputEditText).text.toString() == "") {
                    Toast.makeText(
                        dialog.context,
                        dialog.getString(R.string.enter_a_name_for_the_workout),
                        Toast.LENGTH_LONG,
                    ).show()
                    return
                }

                val workoutDay = dialog.workoutDay
                // Indexes 0 to 6 map Sunday through Saturday in that order, each copied from its
                // checkbox; for example, only Monday checked gives true at index 1 and false at
                // the other six.
                workoutDay.setWorkoutDayValue(0, (dialog.binding.sundayCheckBox as MaterialCheckBox).isChecked)
                workoutDay.setWorkoutDayValue(1, (dialog.binding.mondayCheckBox as MaterialCheckBox).isChecked)
                workoutDay.setWorkoutDayValue(2, (dialog.binding.tuesdayCheckBox as MaterialCheckBox).isChecked)
                workoutDay.setWorkoutDayValue(3, (dialog.binding.wednesdayCheckBox as MaterialCheckBox).isChecked)
                workoutDay.setWorkoutDayValue(4, (dialog.binding.thursdayCheckBox as MaterialCheckBox).isChecked)
                workoutDay.setWorkoutDayValue(5, (dialog.binding.fridayCheckBox as MaterialCheckBox).isChecked)
                workoutDay.setWorkoutDayValue(6, (dialog.binding.saturdayCheckBox as MaterialCheckBox).isChecked)
                workoutDay.name = (dialog.binding.nameInput as TextInputEditText).text.toString()

                // A day without any weekday selected gets its colour from the ContextWrapper variant.
                if (
                    !(dialog.binding.sundayCheckBox as MaterialCheckBox).isChecked &&
                    !(dialog.binding.mondayCheckBox as MaterialCheckBox).isChecked &&
                    !(dialog.binding.tuesdayCheckBox as MaterialCheckBox).isChecked &&
                    !(dialog.binding.wednesdayCheckBox as MaterialCheckBox).isChecked &&
                    !(dialog.binding.thursdayCheckBox as MaterialCheckBox).isChecked &&
                    !(dialog.binding.fridayCheckBox as MaterialCheckBox).isChecked &&
                    !(dialog.binding.saturdayCheckBox as MaterialCheckBox).isChecked
                ) {
                    workoutDay.tag_app_color = AppUtils.getDayColorResId(
                        dialog.context as ContextWrapper,
                    )
                } else {
                    // When at least one weekday is checked, the colour is recomputed from
                    // nextRandomColorIndex on every save, replacing any earlier tag_app_color.
                    workoutDay.tag_app_color = AppUtils.nextRandomColorIndex(dialog.requireContext())
                }

                // The edited day goes to onSave before the dialog is dismissed, so the listener
                // receives the final values while the dialog still exists.
                dialog.onSave.invoke(workoutDay)
                dialog.dismiss()
            }
            27 -> {
                // Takes the context from the bound card view to open the landing page, so the
                // holder needs no separate reference to its activity.
                val itemView = (target as CardItemViewHolder).binding.card as MaterialCardView
                val context = itemView.context
                context.startActivity(Intent(itemView.context, LandingPageActivity::class.java))
            }
            28 -> (target as StatisticsDetailsFragment).dismiss()
            else -> (target as ExerciseDetailFragment).dismiss()
        }
    }
}
