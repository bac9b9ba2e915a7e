package app.workout.ui3

import app.statistics.StatisticsAdapter
import app.databinding.WorkoutDayBinding
import app.recycler.BaseViewHolder

/**
 * Pairs a workout day binding with its owning StatisticsAdapter.
 */
class WorkoutDayHolder(
    val adapter: StatisticsAdapter,
    val binding: WorkoutDayBinding,
) : BaseViewHolder(binding.root)
