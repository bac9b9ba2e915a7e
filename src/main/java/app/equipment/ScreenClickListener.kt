/*
 * Handles clicks for PurchaseDialogFragment, with index choosing the action. Index 0 unticks every
 * option in both adapters and refreshes them. Any other index asks the view model to close the
 * dialog.
 */
package app.equipment

import android.view.View
import state.DismissDialog

class ScreenClickListener(
    private val fragment: PurchaseDialogFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val secondaryAdapter = (fragment).secondaryAdapter
                // The options list is modified in place, then assigned back to itself.
                secondaryAdapter.options.forEach { option -> option.selected = false }
                secondaryAdapter.options = secondaryAdapter.options
                secondaryAdapter.refresh()
                val primaryAdapter = (fragment).primaryAdapter
                primaryAdapter.options.forEach { option -> option.selected = false }
                primaryAdapter.options = primaryAdapter.options
                primaryAdapter.refresh()
                return
            }
            else -> (fragment).viewModel.actions.value = DismissDialog
        }
    }
}
