/*
 * Switches one measurement row between a collapsed and an expanded look, and keeps the item's
 * expanded flag in step with what is shown. bindPrimary hides the chart and the empty-state layout
 * and paints the row in light colors. bindSecondary keeps only the positive history values and
 * shows either the chart or the empty layout. It then repaints the row in cyan and dark blue. Both
 * methods also handle the second-to-last item, which swaps bottomLine and bottomViewEmpty.
 */
package app.ui.adapters

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics.BottomLineChartBinding
import app.bmi.MeasurementData
import app.charts.bindUnit
import app.charts.bindValues

class BottomLineChartHolder(
    val adapter: ScreenAdapter,
    chartBinding: BottomLineChartBinding
) : BaseViewHolder(chartBinding) {
    /**
     * Built once when the holder is created and reused on every rebind, so both bind methods reach
     * the same views through it.
     */
    val binding = ChartRowBinding(chartBinding)
    /**
     * Collapsed state: first writes expanded = false into the item so the model matches the row,
     * then hides both content layouts and shows the side lines again.
     */
    override fun bindPrimary(position: Int) = with(binding) {
        (adapter.items[position] as MeasurementData).expanded = false
        chartContentLayout.isGone = true
        emptyLayout.isGone = true
        viewLineLeft.isVisible = true
        viewLineRight.isVisible = true
        contentBackground.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white_one))
        image.imageTintList = ContextCompat.getColorStateList(root.context, R.color.white)
        startLabel.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        endLabel.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        middleLabel.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        // Only the item at size minus 2 is affected, for example position 3 in a list of 5; other
        // positions leave bottomLine and bottomViewEmpty untouched.
        if(position == adapter.items.size -2) {
            bottomLine.isGone = true
            bottomViewEmpty.isVisible = true
        }
    }

    /**
     * Expanded state: marks the item expanded, then picks the chart or the empty layout from the
     * filtered history.
     */
    override fun bindSecondary(position: Int) = with(binding) {
        (adapter.items[position] as MeasurementData).expanded = true
        val model = adapter.items[position] as MeasurementData
        // Zero and negative readings are dropped, so a history of 0, 72.5 and 73 charts two
        // points, while an empty or all-zero history shows emptyLayout instead.
        val validValues =
            model.measureHistory.filter { it.value > 0f }
        if (validValues.isEmpty()) {
            chartContentLayout.isGone = true
            emptyLayout.isGone = false
        } else {
            chartContentLayout.isGone = false
            emptyLayout.isGone = true
            measuresChart.bindUnit(model.unit)
            measuresChart.bindValues(validValues)
        }
        chartContentLayout.setBackgroundColor(ContextCompat.getColor(root.context, R.color.cyan))
        contentBackground.setBackgroundColor(ContextCompat.getColor(root.context, R.color.cyan))
        image.imageTintList = ContextCompat.getColorStateList(root.context, R.color.very_dark_blue)
        startLabel.setTextColor(ContextCompat.getColor(root.context, R.color.very_dark_blue_alt))
        endLabel.setTextColor(ContextCompat.getColor(root.context, R.color.very_dark_blue_alt))
        middleLabel.setTextColor(ContextCompat.getColor(root.context, R.color.very_dark_blue_alt))
        viewLineLeft.isGone = true
        viewLineRight.isGone = true

        // Undoes the collapsed branch for the same second-to-last item, so expanding it brings
        // bottomLine back and hides bottomViewEmpty.
        if(position == adapter.items.size -2) {
            bottomLine.isVisible = true
            bottomViewEmpty.isGone = true
        }
    }
}
