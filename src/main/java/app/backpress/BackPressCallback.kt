/*
 * Routes back presses by an integer kind: it casts the stored target to the screen type that kind
 * expects and acts on that screen. Kinds 0 and 2 first dismiss a tagged showcase overlay if one is
 * present. Kinds 1, 6 and 7 can disable this callback and re-dispatch so the next handler runs.
 * Kind 3 calls a lambda, and kind 4 steps back through a dialog's steps. The target must match its
 * kind, or the cast fails on the first back press.
 */
package app.backpress

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.exercise.ui.SearchExerciseFragment
import app.exercise.ui.ExerciseSearchFragment2
import app.braravik.BraraVikFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * The primary constructor is private, so callers either pick a kind and start enabled, or pass a
 * lambda with its own enabled flag.
 */
class BackPressCallback private constructor(
    private val target: Any,
    private val kind: Int,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    constructor(target: Any, kind: Int) : this(target, kind, true)

    /**
     * A lambda is stored with kind 3, and it receives this callback so it can change isEnabled
     * itself.
     */
    constructor(callback: (BackPressCallback) -> Unit, enabled: Boolean) : this(callback, 3, enabled)

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                val activity = target as DefaultActivity
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
                // The overlay is searched two levels above the content view, so it is found even
                // when attached outside the content frame.
                val parent = (rootView.parent.parent as ViewGroup)
                val showCase = parent.findViewWithTag<View>("ShowCaseViewTag")
                if (showCase != null) {
                    // remove the show case overlay from its parent
                    (showCase.parent as? ViewGroup)?.removeView(showCase)
                } else {
                    // The activity finishes with RESULT_OK only when no overlay is showing, so one
                    // press removes the overlay and the next one closes the screen.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            1 -> {
                val fragment = target as BraraVikFragment
                fragment.sendNotesAnalytics()
                // The callback must be disabled before re-dispatching, or the dispatcher would
                // hand the press back to this same callback again.
                isEnabled = false
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val activity = target as MuscleFatigueActivity
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
                val parent = (rootView.parent.parent as ViewGroup)
                val showCase = parent.findViewWithTag<View>("ShowCaseViewTag")
                if (showCase != null) {
                    // remove the show case overlay from its parent
                    (showCase.parent as? ViewGroup)?.removeView(showCase)
                } else {
                    // Unlike kind 0, this branch finishes without setting a result.
                    activity.finish()
                }
            }

            3 -> {
                (target as (BackPressCallback) -> Unit)(this)
            }

            4 -> {
                val activity = target as DialogAddExerciseActivity
                // From step 2 the dialog returns to step 1, shows a back arrow and stays open.
                if (activity.step == 2) {
                    activity.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
                    activity.step = 1
                    return
                }
                // From step 1, closeOnStepOne decides between finishing and going back to step 0
                // with the close icon; any other step finishes.
                if (activity.step == 1) {
                    if (activity.closeOnStepOne) {
                        activity.finish()
                    } else {
                        activity.toolbar.setNavigationIcon(R.drawable.ic_close)
                        activity.step = 0
                    }
                } else {
                    activity.finish()
                    activity.step = 0
                    activity.toolbar.setNavigationIcon(R.drawable.ic_close)
                }
            }

            5 -> {
                val activity = target as ShareWorkoutActivity
                // The press is routed through the back button's click, so both paths share one
                // handler.
                activity.binding.backButton.performClick()
            }

            6 -> {
                val fragment = target as ExerciseSearchFragment2
                // If loadFiltersIfNeeded returns true, the press is consumed; only false lets it
                // pass back to the activity.
                val loadedFilters = fragment.searchExerciseViewModel.loadFiltersIfNeeded()
                if (!loadedFilters) {
                    isEnabled = false
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            7 -> {
                var fragment = target as SearchExerciseFragment
                var loadedFilters = fragment.searchExerciseViewModel.loadFiltersIfNeeded()
                if (!loadedFilters) {
                    isEnabled = false
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                // This branch takes every kind outside 0 to 7.
                val activity: MainIntroLoginActivity = target as MainIntroLoginActivity
                var currentScreenType = activity.currentScreenType
                // On the create-account screen, back finishes only when the remote flag is true;
                // otherwise the press is swallowed.
                if (currentScreenType == "LOGIN_CREATE_ACCOUNT") {
                    if (activity.remoteConfig.getBoolean("show_cta_continue_without_account")) {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }
}
