package app.workout.ui4

import app.binding.PlanItemBinding
import app.recycler.BaseViewHolder

/**
 * Holder whose layout receives a new ComposeView on every bind.
 */
class ComposeViewHolder(val adapter: ExerciseTimerAdapter, val binding: PlanItemBinding) :
    BaseViewHolder(binding.getRoot()) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
