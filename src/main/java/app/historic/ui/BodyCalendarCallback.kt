/*
 * Reacts to values from the historic screen's observed streams. Each kind casts the value to the
 * type its stream delivers and then updates HistoricFragment. Kind 0 re-registers a kind 1
 * instance on lastEvent, so that ADD_EDIT_BOTTOM_SHEET opens the body edit sheet with the calendar
 * as its origin. Kinds 2, 3 and the default reload data; kind 4 shows the loaded history list.
 */
package app.historic.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bmi2.MyBodyEditFragment
import app.history.calendar.CalendarEvent
import app.history.calendar.CalendarMonthSelection
import app.ui.actions.FunctionObserver
import mybodyorigin.ClassOpenRegisterMyBodyAddEdit as BodyEditScreen
import app.ui.sheet.BottomSheetType
import com.bumptech.glide.e_2
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Observer callbacks of the historic screen; kind picks which stream this instance handles.
class BodyCalendarCallback(private val fragment: HistoricFragment, private val kind: Int) :
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as CalendarMonthSelection
                // Removing observers first leaves exactly one on lastEvent. Without it, repeated
                // month selections would stack handlers and open the sheet several times.
                fragment.activityViewModel.lastEvent.removeObservers(fragment.viewLifecycleOwner)
                fragment.activityViewModel.lastEvent.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(15, BodyCalendarCallback(fragment, 1))
                )
            }
            1 -> {
                val action = value as BottomSheetType
                // Any other BottomSheetType value is ignored.
                if (action == BottomSheetType.ADD_EDIT_BOTTOM_SHEET) {
                    val bodyEditFragment = MyBodyEditFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("BUNDLE_ARGS", BodyEditScreen.CALENDAR_FRAGMENT)
                    bodyEditFragment.arguments = bundle
                    bodyEditFragment.show(fragment.childFragmentManager, "")
                }
            }
            2 -> {
                value as CalendarEvent
                // loadCalendarEvents runs on the IO dispatcher inside the fragment's
                // lifecycleScope, so it is cancelled when the fragment is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.loadCalendarEvents()
                }
            }
            3 -> {
                // The Long is only cast as a type check; its value is not used.
                value as Long
                fragment.loadHistoricData()
                if (fragment.isFabMenuOpen) {
                    fragment.toggleFabMenu()
                }
            }
            4 -> {
                val list = value as List<app.download.DownloadEntry>
                // This shows the list even when it is empty.
                fragment.binding.rvHistoric.visibility = View.VISIBLE
                // historyItems is replaced in place. If historyAdapter is null, the list still
                // changes but no redraw is requested.
                fragment.historyItems.clear()
                fragment.historyItems.addAll(list)
                fragment.historyAdapter?.notifyDataSetChanged()
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.progressBar.clearAnimation()
            }
            else -> {
                val calendar = value as Calendar
                calendar.timeInMillis
                // The picked moment in milliseconds becomes historicCutoff, and e_2.A of that same
                // value becomes the adapter's selectedId, both before the reload.
                fragment.historicCutoff = calendar.timeInMillis
                fragment.historyAdapter?.selectedId = e_2.A(calendar.timeInMillis)
                fragment.loadHistoricData()
            }
        }
    }
}
