/*
 * Supplies the update screen with a default value and a fixed list of update options, each pairing
 * a title and description string with an icon resource.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.update.viewModel

import androidx.lifecycle.ViewModel
import updatemodel.UpdateOption
import updateresources.UpdateIcons
import updateresources.UpdateStrings

class UpdateViewModel : ViewModel() {

    fun getDefaultValue() : Int {
        return DEFAULT_VALUE
    }

    /**
     * Builds a new list on every call, always holding two options in order, TITLE_ONE first and
     * then TITLE_TWO, so callers may change it without affecting later calls.
     */
    fun buildOptionList() : ArrayList<UpdateOption>{
        val updateOptionList = ArrayList<UpdateOption>()
        updateOptionList.add(
            UpdateOption(
                title = UpdateStrings.TITLE_ONE,
                description = UpdateStrings.DESC_ONE,
                iconRes = UpdateIcons.ICON_ONE
            )
        )
        updateOptionList.add(
            UpdateOption(
                title = UpdateStrings.TITLE_TWO,
                description = UpdateStrings.DESC_TWO,
                iconRes = UpdateIcons.ICON_TWO
            )
        )


        return updateOptionList
    }
    companion object{
        const val DEFAULT_VALUE = 0
    }
}
