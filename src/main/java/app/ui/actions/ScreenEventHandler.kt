package app.ui.actions

import android.view.View
import android.graphics.BitmapFactory
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.a0_2
import app.activity.DownloadPDF
import app.binding2.ChartCardBinding
import app.binding2.EditWorkoutDayBinding
import app.binding2.StatsBinding
import app.history.DayStats
import app.holder3.StatEntry
import app.pdf.ReportHeight
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch
import ui.statistics.ShareReportCaptureJob
import ui.statistics.StatisticsFragment
import ui.statistics.SummaryMetric
import kotlin.jvm.internal.Ref
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialogs.DownloadSheetFragment
import app.exercise2.ExerciseInfoState
import app.editor.listeners.FilterBottomSheet
import app.gallery.ColorAdapter
import app.gallery.PhotoAdapter
import app.gallery.WidgetAdapterItem
import app.ixvovik.handlers.PhotoPickerSheet
import app.ixvovik.handlers.WidgetPickerSheet
import app.photo.share.ColorPickerAction
import app.photo.share.ImageEditState
import app.ui.dialogs.RetrospectiveMonthFragment
import app.workout.ui2.HistoricExercisesFragment
import app.workout.ui2.WorkoutDetailFragment
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity
import viewmodel.PurchaseEvent

/**
 * One-argument handler that several screens share; [kind] selects what is done with the value and
 * [receiver] is the screen (or function) that owns it.
 */
class ScreenEventHandler @JvmOverloads constructor(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int = 0
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A month picked in the month grid goes back to the screen that opened it; the picker closes.
            0 -> {
                val fragment = receiver as RetrospectiveMonthFragment
                fragment.dataSource?.invoke(value as MonthModel)
                fragment.dismiss()
            }

            // Renewal offer: once the purchase is completed the offer screen closes.
            1 -> if (value == PurchaseEvent.COMPLETED) (receiver as CustomizableRenewalActivity).finish()

            // Language download sheet: the download button closes the sheet.
            9 -> (receiver as DownloadSheetFragment).dismiss()

            // Statistics screen: the report of a DownloadPDF is laid out under the screen (its six chart cards, a header with the period and a card listing the
            // period's workouts, at most 13, whose count picks the card's height in the PDF), and
            // ShareReportCaptureJob captures them into the PDF.
            14 -> {
                val fragment = receiver as StatisticsFragment
                val context = fragment.requireContext()
                if (value is DownloadPDF) {
                    val days = value.chartDataList as ArrayList<DayStats>
                    val volume = "${days.sumOf { it.totalVolume.toDouble() }.toInt()} ${value.unitType}"
                    val cards = SummaryMetric.values().map { metric ->
                        Ref.ObjectRef<ChartCardBinding?>().apply { element = fragment.inflateChartCard(days, metric, volume) }
                    }
                    val header = EditWorkoutDayBinding(TextView(context).apply { text = value.datePeriod })
                    val panels = List(13) { index ->
                        ConstraintLayout(context).apply { visibility = if (index < value.names.size) View.VISIBLE else View.GONE }
                    }
                    val rows = panels.mapIndexed { index, panel ->
                        StatEntry(TextView(context).apply { text = value.names.getOrNull(index); panel.addView(this) })
                    }
                    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; panels.forEach { addView(it) } }
                    val footer = StatsBinding(
                        MaterialCardView(context).apply { addView(column) }, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5],
                        rows[6], rows[7], rows[8], rows[9], rows[10], rows[11], rows[12], panels[0], panels[1], panels[2], panels[3],
                        panels[4], panels[5], panels[6], panels[7], panels[8], panels[9], panels[10], panels[11], panels[12],
                        PieChart(context)
                    )
                    fragment.binding.rootLayout.addView(header.root)
                    fragment.binding.rootLayout.addView(footer.root)
                    // The event reaches one copy of the screen, which may be the one the tab strip
                    // keeps in a hidden container, so each part is measured and laid out here at the
                    // screen's width before it is captured.
                    val width = View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
                    (cards.map { it.element!!.root } + header.root + footer.root).forEach {
                        it.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                    }
                    val height = ReportHeight.values()[(value.names.size - 1).coerceIn(0, 12)]
                    val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
                    a0_2.g(fragment).launch {
                        ShareReportCaptureJob(
                            cards[0], cards[1], cards[2], cards[3], cards[4], cards[5], header, footer to height,
                            fragment, value.datePeriod, context.getString(R.string.app_name), icon
                        ).run()
                    }
                }
            }

            // A color swatch (a color resource) picked in the filter sheet tints the photo at once
            // (the view model's overlay colour; the fixed first cell takes the tint off) and shows
            // the strength slider. Closing without Apply puts the opening selectedColor back.
            15 -> {
                val sheet = receiver as FilterBottomSheet
                val picked = (sheet.binding.colorList.adapter as ColorAdapter).selectedIndex > 0
                val color = if (picked) ContextCompat.getColor(sheet.requireContext(), value as Int) else 0
                sheet.viewModel.transformInto(sheet.viewModel.stateLiveData, ColorPickerAction(color))
                sheet.binding.slider.visibility = if (picked) View.VISIBLE else View.GONE
                sheet.updateSliderMargin(picked)
            }

            // Photo sheet: the user's photos of the share state fill the sheet's grid.
            21 -> {
                val adapter = (receiver as PhotoPickerSheet).adapterLazy.value as PhotoAdapter
                adapter.photos.clear()
                adapter.photos.addAll((value as ImageEditState).photos)
                adapter.notifyDataSetChanged()
            }

            // The in-place filter of the widget list: true for the entry of the selected type,
            // which is put back first afterwards.
            22 -> {
                val sheet = receiver as WidgetPickerSheet
                return (value as WidgetAdapterItem).widgetType == sheet.selectedWidgetType
            }

            // Exercise info: the history tab lists the sessions, or shows its empty text.
            24 -> {
                val fragment = receiver as HistoricExercisesFragment
                val historic = (value as ExerciseInfoState).historic
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(historic)
                fragment.adapter.notifyDataSetChanged()
                (fragment.binding.extra as View).visibility = if (historic.isEmpty()) View.VISIBLE else View.GONE
            }

            // Exercise info: the instructions tab shows the description, or its empty text.
            25 -> {
                val views = (receiver as WorkoutDetailFragment).binding.views
                val description = (value as ExerciseInfoState).description
                (views[7] as TextView).text = description
                (views[3] as View).visibility = if (description.isBlank()) View.GONE else View.VISIBLE
                (views[9] as View).visibility = if (description.isBlank()) View.VISIBLE else View.GONE
            }

            // A plain function wrapped to stand where a handler is expected.
            FORWARD -> return (receiver as (Any?) -> Any?).invoke(value)
        }
        return Unit
    }

    companion object {
        const val FORWARD = -1
    }
}
