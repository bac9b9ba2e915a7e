/*
 * Handles focus changes for five hosts chosen by kind: the contact dialog's field hint, search
 * analytics in an activity and in a fragment, re-applying a search query, and a clearable field's
 * state. Each kind casts target to its own host type, so a mismatched kind and target throws
 * ClassCastException.
 */
package app.dialogs

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import app.exercise.ui.ExerciseSearchFragment
import endicon.ClearableFieldController
import endicon.SearchFieldController

class FocusChangeListener(val target: Any?, val kind: Int) :
        android.view.View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                run {
                    val dialog = target as ContactDialog
                    // Example: leaving an empty field (or one with no edit text) restores the hint
                    // string; leaving a field with text, or focusing any field, sets the hint to
                    // an empty string.
                    if (!hasFocus) {
                        if ((dialog.binding.layout as TextInputLayout).editText?.text == null ||
                                        (dialog.binding.layout as TextInputLayout).editText?.text?.length!! <=
                                        0
                        ) {
                            (dialog.binding.layout as TextInputLayout).hint =
                                    dialog.getString(2132018134)
                        } else (dialog.binding.layout as TextInputLayout).hint = ""
                    } else (dialog.binding.layout as TextInputLayout).hint = ""
                }
            }
            1 -> run {
                val activity = target as ExerciseFilterActivity
                // Analytics and showSuggestionsState fire only when focus is gained. Losing focus does
                // nothing here.
                if (hasFocus) {
                    activity.registerFirebaseEvents
                            .registerSimpleEvent("click_search_exercises")
                    activity.registerMetaEvents
                            .logSimpleEvent("click_search_exercises")
                    activity.viewModel.showSuggestionsState()
                }
            }
            // Same steps as kind 1, for the search fragment.
            2 -> run {
                val fragment = target as ExerciseSearchFragment
                if (hasFocus) {
                    fragment.registerFirebaseEvents
                            .registerSimpleEvent("click_search_exercises")
                    fragment.registerMetaEvents.logSimpleEvent("click_search_exercises")
                    fragment.viewModel.showSuggestionsState()
                }
            }
            3 -> run {
                val controller = target as SearchFieldController
                // Runs on both focus gain and loss, reapplying the current query unchanged.
                controller.applyQuery(controller.currentQuery())
            }
            else -> run {
                val controller = target as ClearableFieldController
                // Stores focus before calling refresh; losing focus also hides the clear control
                // and resets pendingClear.
                controller.focused = hasFocus
                controller.refresh()
                if (!hasFocus) {
                    controller.setClearVisible(false)
                    controller.pendingClear = false
                }
            }
        }
    }
}
