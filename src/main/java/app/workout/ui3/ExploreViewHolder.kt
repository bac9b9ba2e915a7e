package app.workout.ui3

import app.statistics.StatisticsAdapter
import app.databinding.ExploreItemBinding
import app.recycler.BaseViewHolder

/**
 * Pairs an explore item binding with its owning StatisticsAdapter.
 */
class ExploreViewHolder(
    val adapter: StatisticsAdapter,
    val binding: ExploreItemBinding
) : BaseViewHolder(binding.root)
