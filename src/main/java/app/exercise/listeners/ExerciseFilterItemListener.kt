/*
 * Handles an action on one filter item. A radio-type item unchecks every ItemFilter in allItems,
 * then checks itself. Any other item flips its checked state and moves a shared counter by one.
 * Either way, notifyChanged runs on the adapter and searchFocused is set.
 */
package app.exercise.listeners

import dranenia.ExploreAdapter
import android.widget.TextView
import app.binding.LayoutBinding
import app.workout.ui.ItemEventListener
import app.workout3.ExerciseSortFilter
import app.workout3.ItemFilter
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import kotlin.jvm.internal.Ref

class ExerciseFilterItemListener(
    val allItems: ArrayList<Any>,
    val selectedCount: Ref.IntRef,
    val binding: LayoutBinding,
    val activity: ExerciseFilterActivity,
    val adapter: ExploreAdapter
) : ItemEventListener {
    override fun onAction(item: ItemFilter) {
        if(item.type== ExerciseSortFilter.TYPE_RADIO_BUTTON) {
            allItems.forEach {
                if(it is ItemFilter)
                    it.checked = false
            }
            item.checked = true
        } else{
            if(item.checked) {
                item.checked = false
                selectedCount.element = selectedCount.element -1
            } else{
                item.checked = true
                selectedCount.element = selectedCount.element +1
            }
            // The text is set only while the counter is above zero: going from 0 to 1 sets it, and
            // going back to 0 leaves it unchanged.
            if(selectedCount.element>0){
                (binding.quaternaryView as TextView).text = activity.getString(2132017561)
            }
        }
        adapter.notifyChanged()
        activity.searchFocused = true
    }
}
