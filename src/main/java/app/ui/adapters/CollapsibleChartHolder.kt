/*
 * Binds a plan-style measurement row in either a collapsed or an expanded state, and writes that
 * state into the item's expanded flag on each bind. The collapsed bind hides the chart and the
 * empty-state layout, hides the bottom line and sets the collapsed background drawable with white
 * tints. The expanded bind charts only the positive history values, or shows the empty layout when
 * none remain. It then switches to the expanded drawable and dark blue text.
 */
package app.ui.adapters

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.binding.PlanItemBinding
import app.bmi.MeasurementData
import app.charts.bindUnit
import app.charts.bindValues

class CollapsibleChartHolder(
    val adapter: ScreenAdapter,
    planItemBinding: PlanItemBinding
) : BaseViewHolder(planItemBinding) {
    val binding = ChartRowBinding(planItemBinding)
    /**
     * Collapsed state: sets expanded = false on the item before changing any view, then hides both
     * content layouts and the bottom line.
     */
    override fun bindPrimary(position: Int) = with(binding) {
        (adapter.items[position] as MeasurementData).expanded = false
        chartContentLayout.isGone = true
        emptyLayout.isGone = true
        viewLineCollapsedBottom.isGone = true
        image.imageTintList = ContextCompat.getColorStateList(root.context, R.color.white)
        // Each state sets its own background drawable on layoutTwo, so a recycled row never keeps
        // the other state's shape.
        layoutTwo.background =
            ContextCompat.getDrawable(root.context, R.drawable.bg_item_one_collapsed)

        startLabel.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        endLabel.setTextColor(ContextCompat.getColor(root.context, R.color.white))
        middleLabel.setTextColor(ContextCompat.getColor(root.context, R.color.white))
    }

    /**
     * Expanded state: sets expanded = true, then reads the same item back as the model to chart.
     */
    override fun bindSecondary(position: Int) = with(binding) {
        (adapter.items[position] as MeasurementData).expanded = true
        val model = adapter.items[position] as MeasurementData
        // Keeps readings strictly above zero; for 0, 0 and 80 the chart gets one point, and a
        // history with nothing above zero shows emptyLayout.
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
        // The bottom line appears only in this state and is hidden again by bindPrimary.
        viewLineCollapsedBottom.isVisible = true
        image.imageTintList = ContextCompat.getColorStateList(root.context, R.color.very_dark_blue)
        layoutTwo.background =
            ContextCompat.getDrawable(root.context, R.drawable.bg_item_one_expanded)
        startLabel.setTextColor(ContextCompat.getColor(root.context, R.color.very_dark_blue_alt))
        endLabel.setTextColor(ContextCompat.getColor(root.context, R.color.very_dark_blue_alt))
        middleLabel.setTextColor(ContextCompat.getColor(root.context, R.color.very_dark_blue_alt))
    }
}
