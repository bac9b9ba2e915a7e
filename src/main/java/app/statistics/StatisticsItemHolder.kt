/*
 * Holds one statistics item's binding for a MultiViewAdapter, passing its ConstraintLayout root
 * upward.
 */
package app.statistics

import androidx.constraintlayout.widget.ConstraintLayout
import app.stats.ItemStatisticsBinding
import app.ui.adapters.MultiViewAdapter
import u2.l0_2

class StatisticsItemHolder(val adapter: MultiViewAdapter, val binding: ItemStatisticsBinding) : l0_2(binding.rootView as ConstraintLayout)
