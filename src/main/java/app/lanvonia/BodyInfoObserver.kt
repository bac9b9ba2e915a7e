/*
 * Reacts to value changes for the weight screen: position picks the type that value is cast to and
 * which views in fragment.binding change, from section visibility, weight texts, BMI and unit
 * labels to the history chart and list. Each branch casts value to its own expected type, so a
 * value of the wrong class throws and the !! casts throw on null. Branches share state: position 2
 * compares against the goal text written by position 7 and reads the view model's goalWeight, so
 * its output depends on call order. Position 6 rebuilds the chart data each call and may update
 * WeightChartStyler.xOffset, which its goal line then reads.
 */
package app.lanvonia

import android.view.View
import androidx.core.content.ContextCompat
import app.bmi.FatBmiGoalWeight
import app.markers.WeightChartStyler
import app.format.FloatFormatter
import app.sort.SortOrderComparator
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import I4.h_2
import I4.i_2
import I4.j_2
import K4.c_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * Observer shared by the weight screen; [position] selects which value it handles.
 */
class BodyInfoObserver(
    val fragment: WeightFragment,
    val position: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (position) {
            0 -> {
                // The value must be a non-null Boolean: true shows the header content layout, and
                // false hides it with GONE so it takes no space.
                if (value as Boolean) {
                    fragment.binding.headerCard.contentLayout.visibility = View.VISIBLE
                } else {
                    fragment.binding.headerCard.contentLayout.visibility = View.GONE
                }
            }

            1 -> {
                // A null value throws here. The values -1 and 0 mean no recorded weight and show
                // the N/A string.
                val currentWeight = (value as Float?)!!
                // The pattern groups thousands and keeps exactly one decimal using the default
                // locale's symbols, so 1234.56 becomes 1,234.6 in an English locale and 1.234,6 in
                // a German one.
                val formatted = DecimalFormat("###,##0.0", DecimalFormatSymbols(Locale.getDefault())).format(currentWeight)
                if (!formatted.isNullOrEmpty() && currentWeight != -1.0f && currentWeight != 0.0f) {
                    fragment.binding.currentWeightText.text = fragment.getString(
                        2132023335,
                        DecimalFormat("###,##0.0", DecimalFormatSymbols(Locale.getDefault())).format(currentWeight)
                    )
                } else {
                    fragment.binding.currentWeightText.text = fragment.getString(R.string.body_stat_na)
                }
            }

            2 -> {
                val difference = (value as Float?)!!
                val formatted = FloatFormatter.format(difference)
                if (!formatted.isNullOrEmpty() && difference != 0.0f) {
                    // The shown sign is the reverse of difference: 3.5 gets a minus prefix, while
                    // -2.0 gets a plus prefix and its absolute value is formatted.
                    if (difference > 0.0f) {
                        fragment.binding.goalDifferenceText.text =
                            fragment.getString(2132023333, "-", FloatFormatter.format(difference))
                    } else {
                        fragment.binding.goalDifferenceText.text =
                            fragment.getString(2132023333, "+", FloatFormatter.format(abs(difference)))
                    }
                } else {
                    fragment.binding.goalDifferenceText.text = fragment.getString(R.string.body_stat_na)
                }
                // No difference is shown while there is no goal weight
                if (fragment.binding.goalWeightText.text == fragment.getString(R.string.body_stat_na)
                    || fragment.viewModel.goalWeight.value == 0.0f
                ) {
                    // This runs after the branch above and overrides it. Its result depends on
                    // goalWeightText as last set by position 7, and a view model goal of exactly
                    // 0.0f also forces N/A.
                    fragment.binding.goalDifferenceText.text = fragment.getString(R.string.body_stat_na)
                }
            }

            3 -> {
                // The incoming value is ignored; it only triggers updateBodyStats on the view
                // model.
                fragment.viewModel.updateBodyStats()
            }

            4 -> {
                val stats = value as FatBmiGoalWeight
                val bodyFat = stats.bodyFat
                val bmi = stats.bmi
                // A zero or negative BMI shows N/A; otherwise the float's own toString is shown
                // without formatting, so 22.5 appears as 22.5.
                if (bmi <= 0.0f) {
                    fragment.binding.bmiText.text = fragment.getString(R.string.body_stat_na)
                } else {
                    fragment.binding.bmiText.text = bmi.toString()
                }
                if (bodyFat <= 0.0f) {
                    fragment.binding.bodyFatText.text = fragment.getString(R.string.body_stat_na)
                } else {
                    fragment.binding.bodyFatText.text = fragment.getString(R.string.body_fat_value, bodyFat.toString())
                }
                val goalWeightMax = stats.goalWeightMax
                // A range needs both bounds positive. toInt truncates, so 58.9 to 77.2 is passed
                // as 58 and 77.
                if (!(goalWeightMax <= 0.0f) && !(stats.goalWeightMin <= 0.0f)) {
                    fragment.binding.goalWeightRangeText.text = fragment.getString(
                        R.string.goal_weight_bmi,
                        stats.goalWeightMin.toInt(),
                        goalWeightMax.toInt()
                    )
                } else {
                    fragment.binding.goalWeightRangeText.text = fragment.getString(R.string.body_stat_na)
                }
            }

            5 -> {
                // The same unit string, which may be null, is written to all four unit labels.
                val unit = value as String?
                fragment.binding.currentWeightUnitText.text = unit
                fragment.binding.goalWeightUnitText.text = unit
                fragment.binding.differenceUnitText.text = unit
                fragment.binding.chartUnitText.text = unit
            }

            6 -> {
                val pair = value as Pair<*, *>
                val chart = fragment.chart
                // The value must be a Pair whose first is an ArrayList of MyBodyInfo and whose
                // second is a Number.
                val bodyInfoList = pair.first as ArrayList<MyBodyInfo>
                var goalWeight = (pair.second as Number).toFloat()
                // Logs are sorted with SortOrderComparator(2), and every log whose weight is not
                // positive is dropped, so only positive weights are plotted.
                val weightLogs = bodyInfoList.sortedWith(SortOrderComparator(2)).filter { it.currentWeight > 0.0f }
                // Because the comparison is negated, NaN becomes 0 along with zero and negative
                // goals.
                if (!(goalWeight > 0.0f)) {
                    goalWeight = 0.0f
                }
                val maxWeight = weightLogs.maxOfOrNull { it.currentWeight }
                val minWeight = weightLogs.minOfOrNull { it.currentWeight }
                if (maxWeight != null && minWeight != null) {
                    // Pad the Y axis around the logged weights and the goal line
                    val spread = goalWeight - minWeight
                    // Example: goal 80 with logs from 60 to 70 gives spread 20; since 70 is below
                    // 80, maxY is 80 + 34 = 114.
                    if (maxWeight < goalWeight) {
                        chart.maxY = spread * 1.7f + goalWeight
                    } else if (spread < goalWeight) {
                        // Example: goal 70 with logs from 80 to 90 gives spread -10, which is
                        // below 70, so maxY is 90 + 31.5 = 121.5.
                        chart.maxY = maxWeight * 35 / 100 + maxWeight
                    } else {
                        chart.maxY = spread * 2.0f + maxWeight
                    }
                    // Continuing goal 70 with logs from 80 to 90: 80 exceeds 70, so minY is 70 +
                    // (-10 × 1.7) = 53.
                    if (minWeight > goalWeight) {
                        chart.minY = spread * 1.7f + goalWeight
                    } else if (spread < goalWeight) {
                        chart.minY = minWeight - minWeight * 35 / 100
                    } else {
                        chart.minY = minWeight - spread * 2.0f
                    }
                    val lastDate = weightLogs.maxOf { it.date }
                    val firstDate = weightLogs.minOf { it.date }
                    // 86400000L is one day in milliseconds
                    val days = (lastDate - firstDate) / 86400000L
                    // days counts whole days between the earliest and latest log, truncated. A 10
                    // day span sets xOffset to 86400000 × 10 × 2.5 / 2, which is 12.5 days in
                    // milliseconds. A span under one day leaves xOffset unassigned here.
                    if (days > 0L) {
                        WeightChartStyler.xOffset = 86400000L.toFloat() * days * 2.5f / 2.0f
                    }
                } else {
                    // With no positive-weight logs the range is the goal plus or minus 5, so -5 to
                    // 5 when there is no goal.
                    chart.maxY = goalWeight + 5.0f
                    chart.minY = goalWeight - 5.0f
                }
                val lineChart = chart.chart
                // The values handed to the left axis are the range widened by a further 5 on each
                // side.
                lineChart.axisLeft.g(chart.maxY + 5.0f)
                lineChart.axisLeft.h(chart.minY - 5.0f)

                val weightEntries = ArrayList<h_2>()
                val goalEntries = ArrayList<h_2>()
                if (weightLogs.isNotEmpty()) {
                    val firstLog = weightLogs.first()
                    // A single log gets an extra point one day earlier so a line is drawn
                    if (weightLogs.size == 1) {
                        weightEntries.add(h_2(firstLog.date.toFloat() - 86400000L.toFloat(), firstLog.currentWeight))
                    }
                    if (goalWeight > 0.0f) {
                        // The goal line starts one day before the first sorted log, the same x as
                        // the extra point added for a single log.
                        goalEntries.add(h_2(firstLog.date.toFloat() - 86400000L.toFloat(), goalWeight))
                    }
                    for (log in weightLogs) {
                        weightEntries.add(h_2(log.date.toFloat(), log.currentWeight))
                    }
                    if (goalWeight > 0.0f) {
                        val lastDate = weightLogs.maxOf { it.date }
                        if (lastDate != null) {
                            // The goal line ends xOffset past the latest log date.
                            goalEntries.add(h_2(lastDate.toFloat() + WeightChartStyler.xOffset, goalWeight))
                        }
                    }
                } else if (goalWeight > 0.0f) {
                    // With no logs but a goal, the goal line runs from the current time to one day
                    // later.
                    goalEntries.add(h_2(System.currentTimeMillis().toFloat(), goalWeight))
                    goalEntries.add(h_2(86400000L.toFloat() + System.currentTimeMillis().toFloat(), goalWeight))
                }

                val context = chart.context
                val goalDataSet = j_2(context.getString(2132020891), goalEntries)
                goalDataSet.k(ContextCompat.getColor(context, 2131099964))
                goalDataSet.r(2.5f)
                goalDataSet.A = 1
                goalDataSet.H = false
                goalDataSet.h = false
                goalDataSet.s = false
                goalDataSet.t = false
                val weightDataSet = j_2(context.getString(2132022451), weightEntries)
                weightDataSet.k(ContextCompat.getColor(context, 2131100961))
                weightDataSet.r(2.5f)
                weightDataSet.A = 4
                weightDataSet.H = false
                weightDataSet.h = false
                weightDataSet.s = false
                weightDataSet.t = false
                weightDataSet.l(ContextCompat.getColor(context, 2131099707))
                val dataSets = ArrayList<j_2>()
                // The goal set must be added first and the weight set second, because the
                // highlight code below reads i[0] and i[1] by these positions and tags them 0 and
                // 1.
                dataSets.add(goalDataSet)
                dataSets.add(weightDataSet)
                lineChart.data = i_2(dataSets)

                // Highlight the last point of each line
                val highlights = ArrayList<c_2>()
                // Each highlight takes the x and y read back from the last entry of its data set.
                // A set with no entries gets no highlight.
                if (goalEntries.size > 0) {
                    val index = goalEntries.size - 1
                    val x = ((lineChart.data as i_2).i[0] as j_2).g(index).a()
                    val y = ((lineChart.data as i_2).i[0] as j_2).g(index).b()
                    highlights.add(c_2(x, y, 0))
                }
                if (weightEntries.size > 0) {
                    val index = weightEntries.size - 1
                    val x = ((lineChart.data as i_2).i[1] as j_2).g(index).a()
                    val y = ((lineChart.data as i_2).i[1] as j_2).g(index).b()
                    highlights.add(c_2(x, y, 1))
                }
                val highlightArray = highlights.toTypedArray()
                // The same array is assigned to L and passed to setLastHighlighted before the
                // chart is invalidated.
                lineChart.L = highlightArray
                lineChart.setLastHighlighted(highlightArray)
                lineChart.invalidate()
                lineChart.j()
            }

            7 -> {
                // Uses the same formatting and -1/0 handling as position 1, applied to the goal
                // text that position 2 later compares with the N/A string.
                val goalWeight = (value as Float?)!!
                val formatted = DecimalFormat("###,##0.0", DecimalFormatSymbols(Locale.getDefault())).format(goalWeight)
                if (!formatted.isNullOrEmpty() && goalWeight != -1.0f && goalWeight != 0.0f) {
                    fragment.binding.goalWeightText.text = fragment.getString(
                        2132023335,
                        DecimalFormat("###,##0.0", DecimalFormatSymbols(Locale.getDefault())).format(goalWeight)
                    )
                } else {
                    fragment.binding.goalWeightText.text = fragment.getString(R.string.body_stat_na)
                }
            }

            else -> {
                val list = value as List<MyBodyInfo>?
                val adapter = fragment.historyAdapter
                // A null list throws here. The adapter receives the list before the visibility
                // switch below.
                adapter.updateMyBodyList(list!!)
                // A non-empty list hides the icon and shows the recyclerView and emptyText views;
                // an empty list does the reverse.
                if (list.isNotEmpty()) {
                    fragment.binding.headerCard.iconView.visibility = View.GONE
                    fragment.binding.headerCard.recyclerView.visibility = View.VISIBLE
                    fragment.binding.headerCard.emptyText.visibility = View.VISIBLE
                } else {
                    fragment.binding.headerCard.iconView.visibility = View.VISIBLE
                    fragment.binding.headerCard.recyclerView.visibility = View.GONE
                    fragment.binding.headerCard.emptyText.visibility = View.GONE
                }
            }
        }
    }
}
