package app.workout.ui4

import app.binding.PlanItemBinding
import app.recycler.BaseViewHolder

/**
 * Holder whose layout receives a new ComposeView on every bind.
 */
class ComposeViewHolder(val adapter: ExerciseTimerAdapter, val binding: PlanItemBinding) :
    BaseViewHolder(binding.getRoot()) {
    /** The adapter position this holder is bound to. */
    fun boundPosition(): Int = bindingAdapterPosition
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
