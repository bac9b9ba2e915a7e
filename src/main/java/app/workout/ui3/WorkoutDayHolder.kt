/*
 * Row holder pairing an ItemTagTitleImageBinding root with the StatisticsAdapter it serves.
 */
package app.workout.ui3

import app.statistics.StatisticsAdapter
import databinding.ItemTagTitleImageBinding
import app.recycler.BaseViewHolder

class WorkoutDayHolder(
    val adapter: StatisticsAdapter,
    val binding: ItemTagTitleImageBinding,
) : BaseViewHolder(binding.root)
