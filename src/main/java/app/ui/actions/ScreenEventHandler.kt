package app.ui.actions

import androidx.core.content.ContextCompat
import app.dialogs.DownloadSheetFragment
import app.editor.listeners.FilterBottomSheet
import app.gallery.PhotoAdapter
import app.gallery.WidgetAdapterItem
import app.ixvovik.handlers.PhotoPickerSheet
import app.ixvovik.handlers.WidgetPickerSheet
import app.photo.share.ImageEditState
import app.ui.dialogs.RetrospectiveMonthFragment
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

            // A plain function wrapped to stand where a handler is expected.
            FORWARD -> (receiver as (Any?) -> Any?).invoke(value)
        }
        return Unit
    }

    companion object {
        const val FORWARD = -1
    }
}
