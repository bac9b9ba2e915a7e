package app.ui.actions

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialogs.DownloadSheetFragment
import app.exercise2.ExerciseInfoState
import app.editor.listeners.FilterBottomSheet
import app.gallery.PhotoAdapter
import app.gallery.WidgetAdapterItem
import app.ixvovik.handlers.PhotoPickerSheet
import app.ixvovik.handlers.WidgetPickerSheet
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

            // A color swatch (a color resource) picked in the filter sheet; the sheet hands
            // selectedColor to the view model when it closes.
            15 -> {
                val sheet = receiver as FilterBottomSheet
                sheet.selectedColor = ContextCompat.getColor(sheet.requireContext(), value as Int)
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
            FORWARD -> (receiver as (Any?) -> Any?).invoke(value)
        }
        return Unit
    }

    companion object {
        const val FORWARD = -1
    }
}
