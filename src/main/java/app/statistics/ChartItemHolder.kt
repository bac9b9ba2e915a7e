package app.statistics

import app.binding.HomeViewBinding
import u2.l0_2

/**
 * A statistics card; its views are read through binding, from the inflated row's root.
 */
class ChartItemHolder(val adapter: StatisticsAdapter, homeViewBinding: HomeViewBinding) : l0_2(homeViewBinding.root) {
    val binding = StatsCardBinding(homeViewBinding.root)
}
