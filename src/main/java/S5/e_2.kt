package S5

import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * A toggle group's button-checked listener in the form the code implements it, without the group:
 * [a] gets the button id and whether it is now checked.
 */
interface e_2 : MaterialButtonToggleGroup.OnButtonCheckedListener {
    fun a(checkedId: Int, isChecked: Boolean)

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) = a(checkedId, isChecked)
}
