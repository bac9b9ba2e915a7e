/*
 * Handles clicks in the equipment picker dialog by index: index 0 marks every equipment item in
 * the view model's current state as selected and publishes the state again, and any other index
 * dismisses the dialog.
 */
package app.equipment

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import workout.freestyle.ui.StateCheckBoxLiveData
import java.util.ArrayList

class EquipmentClickListener(
    val dialog: EquipmentPickerDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // Select every equipment item and publish the state again.
                val mutableContent = dialog.viewModel.uiState
                val existing = mutableContent.d()
                var list: MutableList<EquipmentModel>? = existing?.equipmentList
                if (list != null) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().isSelect = true
                    }
                }
                var newState: StateCheckBoxLiveData? = null
                val oldValue = mutableContent.d()
                // With no current state, null is published; a state whose list was null is
                // replaced by one with an empty list.
                if (oldValue != null) {
                    if (list == null) {
                        list = ArrayList()
                    }
                    // The same list object, now fully selected, is wrapped in a fresh state so
                    // observers receive a new value.
                    newState = StateCheckBoxLiveData(list)
                }
                mutableContent.k(newState)
            }
            else -> dialog.dismiss()
        }
    }
}
