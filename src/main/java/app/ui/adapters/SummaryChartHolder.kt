/*
 * Binds a summary measurement row that flips between a collapsed header and an expanded chart, and
 * writes each state into the item's expanded flag. Colors and drawables are resolved through
 * container.context. The collapsed bind hides the chart and empty layouts, tints everything white
 * and sets a drawable on topBackground. The expanded bind charts only positive history values, or
 * shows the empty layout, and replaces topBackground with a plain cyan color.
 */
package app.ui.adapters

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.binding.HomeViewBinding
import app.bmi.MeasurementData
import app.charts.bindUnit
import app.charts.bindValues

class SummaryChartHolder(
    val adapter: ScreenAdapter,
    homeViewBinding: HomeViewBinding
) : BaseViewHolder(homeViewBinding) {
    val binding = ChartRowBinding(homeViewBinding)
    /**
     * Collapsed state: clears the item's expanded flag, hides both content layouts and sets white
     * tints for the image and the three labels.
     */
    override fun bindPrimary(position: Int) = with(binding) {
        (adapter.items[position] as MeasurementData).expanded = false
        chartContentLayout.isGone = true
        emptyLayout.isGone = true
        image.imageTintList = ContextCompat.getColorStateList(container.context, R.color.white)
        startLabel.setTextColor(ContextCompat.getColor(container.context, R.color.white))
        middleLabel.setTextColor(ContextCompat.getColor(container.context, R.color.white))
        endLabel.setTextColor(ContextCompat.getColor(container.context, R.color.white))
        // The collapsed state uses the drawable; bindSecondary overwrites it with a plain color,
        // so each bind must set it again.
        topBackground.background =
            ContextCompat.getDrawable(container.context, R.drawable.bg_item_plan_expanded_top)
    }

    override fun bindSecondary(position: Int) = with(binding) {
        (adapter.items[position] as MeasurementData).expanded = true
        val model = adapter.items[position] as MeasurementData
        // Only values above 0f reach the chart; a history of 0 and 0 leaves this list empty, so
        // emptyLayout is shown instead.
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
        // Builds a new ColorDrawable on every expanded bind rather than reusing a drawable
        // resource.
        topBackground.background = ColorDrawable(ContextCompat.getColor(container.context, R.color.cyan))
        image.imageTintList = ContextCompat.getColorStateList(container.context, R.color.very_dark_blue)
        startLabel.setTextColor(ContextCompat.getColor(container.context, R.color.very_dark_blue_alt))
        middleLabel.setTextColor(ContextCompat.getColor(container.context, R.color.very_dark_blue_alt))
        endLabel.setTextColor(ContextCompat.getColor(container.context, R.color.very_dark_blue_alt))
    }
}
