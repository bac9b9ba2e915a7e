/*
 * Applies values from the discovery screen's streams to the fragment. Kind 0 opens a filter
 * dialog. Kinds 1 and 2 refill the top and grid adapters, and any other kind refills the muscle
 * group adapter. Each refill replaces the whole list and redraws every row rather than diffing.
 */
package app.discovery

import app.exercise.detail.FilterDialogFragment
import training.model.ShowBottomSheetFilterTraining

// One instance per observed stream of the discovery screen; kind picks which one.
class DiscoveryDataObserver(private val fragment: DiscoveryFragment, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * The list casts are unchecked, so element types are not verified here; a list of other items
     * only fails later, when the adapter reads its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as ShowBottomSheetFilterTraining
                val dialog = FilterDialogFragment()
                // typeFilter is set before show, so the dialog already holds it when it is first
                // created.
                dialog.typeFilter = event.typeFilter
                dialog.show(fragment.childFragmentManager, "")
            }
            1 -> {
                val list = value as List<WorkoutListItem>
                fragment.topAdapter.items.clear()
                fragment.topAdapter.items.addAll(list)
                fragment.topAdapter.notifyDataSetChanged()

                fragment.binding.indicator.c()
            }
            2 -> {
                val list = value as List<WorkoutListItem>
                fragment.gridAdapter.items.clear()
                fragment.gridAdapter.items.addAll(list)
                fragment.gridAdapter.notifyDataSetChanged()
            }
            else -> {
                val list = value as List<Any>
                fragment.itemMuscleGroupAdapter.items.clear()
                fragment.itemMuscleGroupAdapter.items.addAll(list)
                fragment.itemMuscleGroupAdapter.notifyDataSetChanged()
            }
        }
    }
}
