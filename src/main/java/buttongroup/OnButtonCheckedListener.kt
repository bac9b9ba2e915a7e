package buttongroup

import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * A toggle-group listener that needs only the checked button's id and state; the group's own
 * three-argument call hands on to it.
 */
interface OnButtonCheckedListener : MaterialButtonToggleGroup.OnButtonCheckedListener {
    fun onButtonChecked(checkedId: Int, isChecked: Boolean)

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) =
        onButtonChecked(checkedId, isChecked)
}
