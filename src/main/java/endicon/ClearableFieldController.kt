package endicon

import android.widget.AutoCompleteTextView
import android.widget.Checkable

/** The drop-down end icon of an auto-complete field: checked while its popup is open (hub a_2, kind 24). */
class ClearableFieldController(val autoCompleteView: AutoCompleteTextView, private val endIcon: Checkable) {
    var wasPopupShowing = false

    fun setEndIconChecked(checked: Boolean) {
        endIcon.isChecked = checked
    }
}
