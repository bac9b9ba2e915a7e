/*
 * Expands a serie row when its suggestion view is clicked. It hides suggestionFour under a 300 ms
 * AutoTransition, marks the item expanded with its suggestion hidden, and notifies the adapter
 * with PAYLOAD_EXPAND. It then passes a copy of the suggestion to applySuggestion with true and
 * sets the adapter's isFirstSerieDone. The two constructors take the same types in a different
 * order, and that order alone picks the mode: mode 0 also hides the soft keyboard, while mode 1
 * leaves it as it is.
 */
package app.workout.ui4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding2.ExerciseEditBinding
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager
import workout.ExpandableSerie
import workout.SuggestionResponse

class ExpandClickListener : View.OnClickListener {

    val mode: Int
    val serieData: SuggestionResponse
    val binding: ExerciseEditBinding
    val owner: SerieAdapter
    val item: ExpandableSerie
    val position: Int

    /**
     * Putting binding before owner selects mode 0.
     */
    constructor(
        serieData: SuggestionResponse,
        binding: ExerciseEditBinding,
        owner: SerieAdapter,
        item: ExpandableSerie,
        position: Int,
    ) {
        this.mode = 0
        this.serieData = serieData
        this.binding = binding
        this.owner = owner
        this.item = item
        this.position = position
    }

    /**
     * Putting owner before binding selects mode 1; swapping these arguments at a call site changes
     * whether the keyboard is hidden.
     */
    constructor(
        serieData: SuggestionResponse,
        owner: SerieAdapter,
        binding: ExerciseEditBinding,
        item: ExpandableSerie,
        position: Int,
    ) {
        this.mode = 1
        this.serieData = serieData
        this.owner = owner
        this.binding = binding
        this.item = item
        this.position = position
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val root = binding.root
                val transition = AnimationConfigImpl()
                transition.duration = 300L
                TransitionManager.beginDelayedTransition(root, transition)
                binding.suggestionFour.visibility = View.GONE
                item.isSuggestionVisible = false
                item.isExpanded = true
                with(owner) {
                    // The item flags are set before this call, so the rebind with PAYLOAD_EXPAND
                    // sees the expanded state with the suggestion hidden.
                    notifyItemChanged(position, "PAYLOAD_EXPAND")

                    // A new SuggestionResponse holding only phrase, reps and load is passed, not the
                    // serieData instance itself.
                    applySuggestion.invoke(
                        SuggestionResponse(serieData.phrase, serieData.reps, serieData.load),
                        true
                    )

                    val inputMethodManager = binding.root.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
                    isFirstSerieDone = true
                }
            }

            else -> {
                // Any mode other than 0 lands here; it differs from mode 0 only in not hiding the
                // keyboard.
                val root = binding.root
                val transition = AnimationConfigImpl()
                transition.duration = 300L
                TransitionManager.beginDelayedTransition(root, transition)
                binding.suggestionFour.visibility = View.GONE
                item.isExpanded = true
                item.isSuggestionVisible = false
                with(owner) {
                    notifyItemChanged(position, "PAYLOAD_EXPAND")

                    applySuggestion.invoke(
                        SuggestionResponse(serieData.phrase, serieData.reps, serieData.load),
                        true
                    )
                    isFirstSerieDone = true
                }
            }
        }
    }
}
