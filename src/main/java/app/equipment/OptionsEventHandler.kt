/*
 * Handles callbacks for PurchaseDialogFragment as a function object whose index picks the
 * behaviour. Index 0 pushes the upper and lower muscle tags into the fragment's two adapters. Any
 * other index shows a toast or dismisses the dialog.
 */
package app.equipment

import android.widget.Toast
import state.DismissDialog
import state.ScreenEvent
import workout.freestyle.ui.ShowToast
import workout.freestyle.ui.StateMuscleGroupLiveData

class OptionsEventHandler(
    private val fragment: PurchaseDialogFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A value of any other type throws ClassCastException.
                val state = value as StateMuscleGroupLiveData
                val primaryAdapter = (fragment).primaryAdapter
                primaryAdapter.options = state.upperMuscleTags
                primaryAdapter.refresh()
                val secondaryAdapter = (fragment).secondaryAdapter
                secondaryAdapter.options = state.lowerMuscleTags
                secondaryAdapter.refresh()
                (fragment).primaryAdapter.updateState()
                (fragment).secondaryAdapter.updateState()
            }
            else -> {
                // Any event other than ShowToast or DismissDialog throws
                // NoWhenBranchMatchedException.
                val event = value as ScreenEvent
                when {
                    event is ShowToast -> {
                        Toast.makeText((fragment).context, event.message, Toast.LENGTH_SHORT).show()
                    }
                    event == DismissDialog -> (fragment).dialog?.dismiss()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
