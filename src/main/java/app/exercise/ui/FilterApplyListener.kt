/*
 * Applies the filter sheet on confirm: it replaces the contents of items with selectedItems,
 * refreshes the view model's list, sets the shared counter to zero and dismisses the dialog.
 */
package app.exercise.ui

import navigation.NavigationCallback
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class FilterApplyListener(
    val items: ArrayList<Any>,
    val selectedItems: ArrayList<Any>,
    val fragment: ExerciseSearchFragment,
    val count: Ref.IntRef,
    val dialog: BottomSheetDialog
) : NavigationCallback, CompCtaButtonDefault.CtaClickListener {
    override fun onCtaClick() = super<NavigationCallback>.onCtaClick()

    override fun onConfirm() {
        // items is changed in place, so anything that holds this same list sees the applied
        // filters.
        items.clear()
        items.addAll(selectedItems)
        fragment.viewModel.refreshList()
        count.element = 0
        dialog.dismiss()
    }
}
