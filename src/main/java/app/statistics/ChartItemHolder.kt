package app.statistics

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HomeViewBinding
import u2.l0_2

/**
 * The binding's root view must be a ConstraintLayout, or construction throws.
 */
class ChartItemHolder(val adapter: StatisticsAdapter, val binding: HomeViewBinding) : l0_2(binding.rootView as ConstraintLayout)
