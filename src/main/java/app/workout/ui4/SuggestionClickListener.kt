/*
 * Handles three taps on an expanded serie of the edit screen: collapsing the serie, dismissing its
 * suggestion card, or hiding the 1RM prompt. The public constructors choose among them only
 * through the order of their arguments. Each path changes the ExpandableSerie or the adapter's
 * entry and then asks the adapter to rebind with a payload.
 */
package app.workout.ui4

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding2.ExerciseEditBinding
import app.callbacks2.ServiceLocator
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager
import workout.ExpandableSerie

class SuggestionClickListener private constructor(
    // 0 collapses the serie, 1 dismisses the suggestion card, any other value hides the 1RM prompt
    private val type: Int,
    private val binding: ExerciseEditBinding,
    private val adapter: SerieAdapter,
    private val position: Int,
    private val item: ExpandableSerie,
) : View.OnClickListener {
    /**
     * The argument order binding, adapter, position, item selects type 1, which dismisses the
     * card.
     */
    constructor(
        binding: ExerciseEditBinding,
        adapter: SerieAdapter,
        position: Int,
        item: ExpandableSerie,
    ) : this(
        1,
        binding,
        adapter,
        position,
        item
    )

    /**
     * The argument order binding, item, adapter, position selects type 2, which hides the 1RM
     * prompt.
     */
    constructor(
        binding: ExerciseEditBinding,
        item: ExpandableSerie,
        adapter: SerieAdapter,
        position: Int,
    ) : this(
        2,
        binding,
        adapter,
        position,
        item
    )

    /**
     * Passing item first selects type 0, which collapses the serie.
     */
    constructor(
        item: ExpandableSerie,
        binding: ExerciseEditBinding,
        adapter: SerieAdapter,
        position: Int,
    ) : this(
        0,
        binding,
        adapter,
        position,
        item
    )

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                this.item.isExpanded = false
                val serviceLocator =
                    ServiceLocator.getService(
                        this.binding.root,
                        "input_method",
                        "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
                    ) as InputMethodManager?
                val noteInput = this.binding.noteInput
                // The keyboard is hidden, and both inputs stop taking touch focus and drop it,
                // before the row is rebound with "PAYLOAD_COLLAPSE".
                serviceLocator!!.hideSoftInputFromWindow(noteInput.windowToken, 0)
                noteInput.isFocusableInTouchMode = false
                val nameInput = this.binding.nameInput
                nameInput.isFocusableInTouchMode = false
                noteInput.clearFocus()
                nameInput.clearFocus()
                this.adapter.notifyItemChanged(this.position, "PAYLOAD_COLLAPSE")
            }
            1 -> {
                // A fresh 300 ms AutoTransition starts before the views are hidden, so their
                // removal is animated.
                val config = AnimationConfigImpl()
                config.duration = 300L
                TransitionManager.beginDelayedTransition(this.binding.root, config)
                this.binding.smartSuggestionApplyView.visibility = View.GONE
                this.binding.smartSuggestionDifficultyLevelView.visibility = View.GONE
                // The dismissal is recorded on the adapter's entry at position. Two rows starting
                // at position, this one and the next, are then refreshed, and the adapter receives
                // the item's current difficulty level, which may be null.
                this.adapter.series[this.position].dismissedSuggestionCard =
                    true
                this.adapter.notifyItemRangeChanged(this.position, 2, "PAYLOAD_ONLY_UPDATE_1RM")
                this.adapter.dismissSuggestion(this.item.suggestionState.difficultyLevel)
            }
            else -> {
                val transition = AnimationConfigImpl()
                transition.duration = 300L
                TransitionManager.beginDelayedTransition(
                    this.binding.root,
                    transition
                )
                this.binding.suggestionFour.visibility = View.GONE
                // The prompt flag is cleared before the rebind, and the adapter is marked with
                // isFirstSerieDone afterwards.
                this.item.isStatusToAsk1RmFirstExercise = false
                this.adapter.notifyItemChanged(this.position, "PAYLOAD_ONLY_UPDATE_1RM")
                this.adapter.isFirstSerieDone = true
            }
        }
    }
}
