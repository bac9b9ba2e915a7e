/*
 * Turns an IME action from a text field into a screen-specific reaction, chosen by the actionId
 * given at construction rather than by the field. Each id expects its own target type: 0 the share
 * activity, 1 a series row holder, 2 the training fragment, 3 an exercise detail binding, and any
 * other id a profile name fragment. Each branch reacts to one IME action only (NEXT for id 1, DONE
 * otherwise) and returns true to consume it. Any other action returns false, so the editor's
 * default handling runs.
 */
package app.ixvovik.handlers

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding2.ExerciseDetailBinding
import app.onboarding.ProfileNameFragment
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity
import app.workout.ui.SeriesViewHolder
import training.TrainingFragment

class WorkoutEditorActionListener(
    val target: Any,
    val actionId: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId2: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            0 -> {

                if (actionId2 == EditorInfo.IME_ACTION_DONE) {
                    // The cast throws ClassCastException if the listener was built with this id
                    // but another target type; the same holds in every branch.
                    val activity = target as ShareWorkoutActivity
                    activity.switchToViewMode()
                    activity.isAnimating = false
                    activity.focusAndShowKeyboard(activity.binding.editTextWorkoutName)
                    return true
                }
                return false
            }

            1 -> {
                if (actionId2 == EditorInfo.IME_ACTION_NEXT) {
                    val holder = target as SeriesViewHolder
                    // Focus is moved by hand because returning true consumes NEXT, so the default
                    // focus traversal does not run.
                    holder.binding.valueEdit.requestFocus()
                    return true
                }
                return false
            }
            2 -> {
                return if (actionId2 == EditorInfo.IME_ACTION_DONE) {
                    val layout = target as TrainingFragment
                    layout.binding.searchButton.performClick()
                    true
                } else {
                    false
                }
            }

            3 -> {
                if (actionId2 == EditorInfo.IME_ACTION_DONE) {
                    val layout = target as ExerciseDetailBinding
                    layout.endButton.performClick()
                    return true
                }
                return false
            }
            else -> {
                if (actionId2 == EditorInfo.IME_ACTION_DONE) {
                    val fragment = target as ProfileNameFragment
                    // requireActivity and requireView throw if the fragment is detached or has no
                    // view; the view's window token tells the input method which window's keyboard
                    // to hide.
                    val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
                    return true
                }else {
                    return false
                }
            }
        }

    }
}
