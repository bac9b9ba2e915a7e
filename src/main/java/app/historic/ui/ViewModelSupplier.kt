/*
 * Acts as a zero-argument supplier for the historic fragment. Kind 0 returns
 * HistoricCalendarViewModel from the fragment's own store, so repeated calls return the same
 * instance while that store lives. Any other kind switches the screen to its empty state and
 * returns Unit.
 */
package app.historic.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.history.calendar.HistoricCalendarViewModel

// Kind 0 supplies the calendar view model; any other kind shows the empty state.
class ViewModelSupplier(private val fragment: HistoricFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ViewModelProvider(
                fragment.viewModelStore,
                fragment.defaultViewModelProviderFactory,
                fragment.defaultViewModelCreationExtras
            )[HistoricCalendarViewModel::class]
            else -> {
                with(fragment.binding) {
                    countText.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    // The adapter is told to redraw even though the list is hidden; a null adapter
                    // is skipped.
                    fragment.historyAdapter?.notifyDataSetChanged()
                    progressBar.visibility = View.GONE
                    progressBar.clearAnimation()
                }
                Unit
            }
        }
    }
}
