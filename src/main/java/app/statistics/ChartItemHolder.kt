package app.statistics

import app.binding.HomeViewBinding
import u2.l0_2

/**
 * A statistics card; its views are read through binding, from the card's ConstraintLayout (the
 * binding's main layout), which the card's click (ClickHandler kind 3) takes as the root.
 */
class ChartItemHolder(val adapter: StatisticsAdapter, homeViewBinding: HomeViewBinding) : l0_2(homeViewBinding.root) {
    val binding = StatsCardBinding(homeViewBinding.mainLayout)
}
