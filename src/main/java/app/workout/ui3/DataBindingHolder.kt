/*
 * Row holder for SelectableItemAdapter's data-bound cards, keeping the WorkoutCardBinding.
 */
package app.workout.ui3

import app.databinding.WorkoutCardBinding
import app.recycler.BaseViewHolder

class DataBindingHolder(
    val adapter: SelectableItemAdapter,
    val binding: WorkoutCardBinding
) : BaseViewHolder(binding.root)
