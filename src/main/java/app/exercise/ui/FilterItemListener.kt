/*
 * Reacts to taps on filter rows in a sheet and keeps the checked flags, the shared checked counter
 * and the adapter's rows in step.
 */
package app.exercise.ui

import dranenia.ExploreAdapter
import app.binding.LayoutBinding
import app.workout.ui.ItemEventListener
import app.workout3.ExerciseSortFilter
import app.workout3.ItemFilter
import com.galdeVik.pedro.gymWorkoutPlan.R
import kotlin.jvm.internal.Ref

class FilterItemListener(
    val items: ArrayList<Any>,
    val adapter: ExploreAdapter,
    val count: Ref.IntRef,
    val binding: LayoutBinding,
    val fragment: ExerciseSearchFragment
) : ItemEventListener {
    override fun onAction(itemFilter: ItemFilter) {
        // Radio-button filters allow only one checked entry: every filter is unchecked, the tapped
        // one is checked, and both the old row and the new row are redrawn. The counter does not
        // change here.
        if (itemFilter.type == ExerciseSortFilter.TYPE_RADIO_BUTTON) {
            var prevCheckedIndex = items.indexOfFirst { it is ItemFilter && it.checked }
            items.filterIsInstance<ItemFilter>().forEach { it.checked = false }
            itemFilter.checked = true
            val currentIndex = items.indexOf(itemFilter)
            if (prevCheckedIndex != -1) adapter.notifyItemChanged(prevCheckedIndex)
            adapter.notifyItemChanged(currentIndex)
        } else {
            // Other filters toggle and adjust the counter. For example, with a count of 1, tapping
            // a checked item unchecks it and leaves the count at 0.
            if (itemFilter.checked) {
                itemFilter.checked = false
                count.element -= 1
            } else {
                itemFilter.checked = true
                count.element += 1
            }
            if (count.element > 0) {
                (binding.quaternaryView as android.widget.TextView).text = fragment.getString(R.string.clear)
            }
            val index = items.indexOf(itemFilter)
            adapter.notifyItemChanged(index)
        }
        // After any filter tap, the next non-empty results in FragmentCallbacks kind 2 go through
        // replaceItems instead of addItems.
        fragment.searchOnEmpty = true
    }
}
