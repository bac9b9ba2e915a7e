/*
 * Resets a serie's smart suggestion back to the userFeelingLayout step, on either the edit or the
 * detail screen. Both branches animate the change, show userFeelingLayout and hide the response
 * and apply views. They then replace the item's suggestionState with a new SuggestionState, which
 * drops the difficulty level and phrase chosen earlier, and call adapter.editDifficultyButton.
 */
package app.workout.ui4

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding2.ExerciseDetailBinding
import app.binding2.ExerciseEditBinding
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager
import workout.ExpandableSerie
import workout.SuggestionState

class UserFeelingClickListener(
    private val target: ViewBinding,
    private val transition: AnimationConfigImpl,
    private val item: ExpandableSerie,
    private val adapter: SerieAdapter,
    // 0 when target is an ExerciseEditBinding, otherwise an ExerciseDetailBinding
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // mode must match the real type of target, because each branch casts it and a mismatch
        // throws ClassCastException. The branches differ only in the view handed to the
        // transition: root in one, rootLayout in the other.
        when (this.mode) {
            0 -> {
                val binding = this.target as ExerciseEditBinding
                TransitionManager.beginDelayedTransition(binding.root, this.transition)
                binding.userFeelingLayout.visibility = View.VISIBLE
                binding.userResponseLayout.visibility = View.GONE
                binding.smartSuggestionApplyView.visibility = View.GONE
                this.item.suggestionState = SuggestionState()
                this.adapter.editDifficultyButton(Unit)
            }
            else -> {
                val binding = this.target as ExerciseDetailBinding
                TransitionManager.beginDelayedTransition(binding.rootLayout, this.transition)
                binding.userFeelingLayout.visibility = View.VISIBLE
                binding.userResponseLayout.visibility = View.GONE
                binding.smartSuggestionApplyView.visibility = View.GONE
                this.item.suggestionState = SuggestionState()
                this.adapter.editDifficultyButton(Unit)
            }
        }
    }
}
