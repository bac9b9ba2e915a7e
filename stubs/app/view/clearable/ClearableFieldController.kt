// Stand-in for Material's exposed-dropdown end-icon delegate (its touch timing, read by a merged touch listener); the popup itself is AutoCompleteTextView's.
package app.view.clearable

import android.widget.AutoCompleteTextView

class ClearableFieldController(val field: AutoCompleteTextView) {
    var lastTouchTime = Long.MAX_VALUE
    var isFirstTouchConsumed = false

    /** Opens the field's drop-down, or closes it when it is open. */
    fun updateClearControl() {
        if (field.isPopupShowing) field.dismissDropDown() else field.showDropDown()
    }
}
