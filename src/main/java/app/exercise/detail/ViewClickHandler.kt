/*
 * Handles clicks for many screens through one View.OnClickListener: kind selects the branch, and
 * target is cast to the screen or controller that branch drives. Most branches dismiss a dialog or
 * sheet, finish or start an activity, or push a value into a view model. A few carry more logic,
 * such as the two-step WorkoutNowDialogFragment toolbar, the password visibility toggle and the
 * network-checked email login. Kinds 0 to 23 have their own branches, and any other kind opens
 * ThemeDialogFragment from a MoreSettingsActivity target.
 */
package app.exercise.detail

import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.materialswitch.MaterialSwitch
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.RecoverEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.WorkoutNotificationActivity
import com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity.PremiumDisableActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import app.ui.dialogs.ThemeDialogFragment
import app.workout.ui2.HistoricExercisesFragment
import app.workout.ui2.WorkoutDetailFragment
import app.ui.HistoricAddWorkoutFragment
import app.exercise2.NeverNotificationEvent
import app.exercise2.MediumNotificationEvent
import app.freestyle2.EmptyWorkoutState
import app.equipment.HeaderWorkoutFragment
import app.onboarding.WorkoutTimeFragment
import app.onboarding.SettingsFragment
import app.onboarding.WorkoutDayHandler
import app.contentdialog.ContentDialogFragment
import app.tooltip.AnchoredTooltip
import app.util5.AppUtils
import download.WorkoutUiUtils
import app.onboarding.ProfileFragment
import crashguard.CrashGuard
import app.editor.listeners.FilterBottomSheet
import app.ixvovik.handlers.PhotoPickerSheet
import app.ixvovik.handlers.WidgetPickerSheet
import endicon.SearchFieldController
import app.view.clearable.ClearableFieldController
import app.textfield.ExpandToggleClickListener
import app.exercise.ui.ExerciseSearchFragment2
import D2.g_2
import androidx.transition.TransitionManager

class ViewClickHandler(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as FilterDialogFragment).dismiss()

            1 -> {
                val dialogFragment = target as WorkoutNowDialogFragment
                // The bottom sheet's container is preferred as the transition root. The binding
                // root is used when the dialog is not a BottomSheetDialog or has no container.
                val root = (dialogFragment.dialog as? BottomSheetDialog)
                    ?.findViewById<ViewGroup>(com.google.android.material.R.id.container)
                        ?: dialogFragment.binding!!.root
                // The animating flag makes this a two-step button. The first click switches the
                // toolbar to help mode, rebuilds the header items and adapter, and sets the flag;
                // any later click dismisses the dialog.
                if (dialogFragment.animating) {
                    dialogFragment.dismiss()
                } else
                {
                    dialogFragment.binding!!.toolbar.navigationIcon = com.bumptech.glide.e_2.x(dialogFragment.requireContext(), R.drawable.icon_cancel)
                    dialogFragment.binding!!.toolbar.title = dialogFragment.getString(R.string.select_workout_need_help)
                    dialogFragment.initHeaderItems()
                    dialogFragment.updateAdapter()
                    dialogFragment.animating = true

                    val transition = g_2()
                    transition.c = 300L
                    TransitionManager.beginDelayedTransition(root as ViewGroup, transition)
                }
            }

            2 -> (target as FilterBottomSheet).dismiss()
            3 -> {
                val context: Context = (target as Context)
                context.startActivity(
                    Intent(
                        context,
                        RetrospectiveActivity::class.java
                    )
                )
            }

            4 -> (target as HistoricAddWorkoutFragment).requireActivity().finish()
            5 -> (target as PhotoPickerSheet).dismiss()
            6 -> (target as WidgetPickerSheet).dismiss()
            7 -> {
                (target as ExerciseSearchFragment2).activity?.let {
                    // The host activity must be a DialogAddExerciseActivity or the cast fails;
                    // nothing happens when the fragment has no activity.
                    val activity = it as DialogAddExerciseActivity
                    val exerciseIds = ArrayList<Int>()
                    // A one-element list holding -1 is passed instead of any chosen ids.
                    exerciseIds.add(-1)
                    activity.onExercisesSelected(exerciseIds)
                }
            }
            8 -> {
                val viewModel =
                    (target as HistoricExercisesFragment).viewModel
                // Kinds 8 and 9 post a fixed event to the view model's pager through k:
                // MediumNotificationEvent here and NeverNotificationEvent below.
                viewModel.pager.k(MediumNotificationEvent)
            }
            9 -> {
                val viewModel =
                    (target as WorkoutDetailFragment).viewModel
                viewModel.pager.k(NeverNotificationEvent)
            }

            10 -> {
                val activity = target as WorkoutNotificationActivity
                // A checked switch maps to "MEDIUM_NOTIFICATION" and an unchecked one to
                // "NEVER_NOTIFICATION". Kind 13 maps its label switch to the same two tags.
                if ((activity.findViewById<View>(R.id.notificationSwitch) as MaterialSwitch).isChecked)
                    activity.viewModel.setNotificationFrequency("MEDIUM_NOTIFICATION")
                else
                    activity.viewModel.setNotificationFrequency("NEVER_NOTIFICATION")
            }
            // Kind 11 calls cancel, so the dialog's cancel listener runs as well as its dismissal.
            11 -> (target as android.content.DialogInterface).cancel()
            12 -> {
                val fragment = target as ProfileFragment
                val childFragmentManager = fragment.childFragmentManager
                val title = fragment.getString(R.string.titleChangeWorkoutName)
                val userWorkout = fragment.viewModel.value.workoutCreationStateLive.value
                // With no workout creation state, the dialog starts from an empty name.
                // WorkoutDayHandler with kind 1 is handed to it as the handler.
                val currentName = userWorkout?.workoutPlanName ?: ""
                val hint = fragment.getString(R.string.titleEnterNewNameWorkout)
                WorkoutUiUtils.showEditTextDialog(
                    childFragmentManager,
                    title,
                    currentName,
                    hint,
                    "edit_user_workout_plan_name_screen",
                    WorkoutDayHandler(fragment, 1)
                )
            }
            13 ->{
                val fragment = target as SettingsFragment
                if (fragment.binding.label.isChecked) {
                    fragment.adapter.selectTag("MEDIUM_NOTIFICATION")
                } else {
                    fragment.adapter.selectTag("NEVER_NOTIFICATION")
                }
            }
            14 -> {
                val fragment = target as WorkoutTimeFragment
                val viewModel = fragment.viewModel
                // The scratch toggle's checked state is passed straight through as the
                // profile-updates value.
                val isYesButtonChecked = fragment.binding.scratch.isChecked
                viewModel.setProfileUpdatesValue(isYesButtonChecked)
            }

            15 -> {
                val controller = target as SearchFieldController
                val editText = controller.editText
                // Both text-field controllers do nothing without an edit text. Otherwise the text
                // is cleared and the icon state refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    controller.refreshIconState()
                }
            }
            16 -> (target as ClearableFieldController).updateClearControl()
            17 -> {
                val controller = target as ExpandToggleClickListener
                val editText = controller.editText
                if (editText != null) {
                    // selectionEnd is read before the transformation method changes and set back
                    // afterwards, so the cursor keeps its place. A value of -1, meaning no
                    // selection, is not restored.
                    val selectionEnd = editText.selectionEnd
                    // Each click flips between plain text and PasswordTransformationMethod.
                    if (controller.editText?.transformationMethod is PasswordTransformationMethod) {
                        controller.editText!!.transformationMethod = null
                    } else
                        controller.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (selectionEnd >= 0) {
                        controller.editText!!.setSelection(selectionEnd)
                    }
                    controller.refreshIconState()
                }
            }

            18 -> (target as HeaderWorkoutFragment).viewModel.events.value = EmptyWorkoutState.instance
            19 -> (target as ContentDialogFragment).onButtonClick()
            20 -> (target as PremiumDisableActivity).finish()
            21 -> {
                val tooltip = target as AnchoredTooltip
                // Dismissal is skipped while CrashGuard reports AnchoredTooltip as crashing. Any
                // Throwable from dismiss is passed to CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(AnchoredTooltip::class.java)) {
                    try {
                        tooltip.dismiss()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(AnchoredTooltip::class.java, e)
                    }
                }
            }

            22 -> {
                val activity = target as MainIntroLoginActivity
                // Connectivity is checked on the activity first. Without it, only the long
                // RecoverButtonNoInternet toast is shown and the login method is left unchanged.
                if (AppUtils.isNetworkConnected(activity)) {
                    activity.loginMethod = MainIntroLoginActivity.LoginMethod.EMAIL

                    // The email screen is told it is in the onboarding flow only when the current
                    // screen type is "LOGIN_CREATE_ACCOUNT".
                    val isOnboarding = (activity.currentScreenType == "LOGIN_CREATE_ACCOUNT")

                    // With a null application context, nothing further happens after the login
                    // method is set.
                    if (activity.applicationContext != null) {
                        // If the second check on the application context fails, LoginEmailActivity
                        // is not started. Instead the progress layout is hidden, the content is
                        // shown and a short no-internet toast appears.
                        if (AppUtils.isNetworkConnected(activity.applicationContext)) {
                            val i = Intent(activity, LoginEmailActivity::class.java)
                            i.putExtra("ONBOARDING_FLOW", isOnboarding)
                            activity.startActivityForResult(i, 124)
                        } else {
                            activity.progressLayout.visibility = View.INVISIBLE

                            activity.contentView.visibility = View.VISIBLE
                            Toast.makeText(
                                activity, activity.getString(R.string.errorTitleNoInternet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {

                    Toast.makeText(
                        activity, activity.getString(R.string.RecoverButtonNoInternet),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            23 -> {
                val activity = this@ViewClickHandler.target as RecoverEmailActivity
                val text = activity.getString(R.string.titleMessageSentInformationEmail)
                // The confirmation toast is shown before viewModel.onEmailSent() is called.
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                activity.viewModel.onEmailSent()
            }
            else -> ThemeDialogFragment().show((target as MoreSettingsActivity).supportFragmentManager, "THEME_DIALOG")
        }
    }
}
