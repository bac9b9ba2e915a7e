/*
 * Row holder pairing an ItemTagTitleBinding root with its StatisticsAdapter.
 */
package app.workout.ui3

import app.statistics.StatisticsAdapter
import databinding.ItemTagTitleBinding
import app.recycler.BaseViewHolder

class ExploreViewHolder(
    val adapter: StatisticsAdapter,
    val binding: ItemTagTitleBinding
) : BaseViewHolder(binding.root)
