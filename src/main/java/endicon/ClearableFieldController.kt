package endicon

import android.widget.AutoCompleteTextView
import android.widget.Checkable

/** The drop-down end icon of an auto-complete field: checked while its popup is open (hub a_2, kind 24). */
class ClearableFieldController(val autoCompleteView: AutoCompleteTextView, private val endIcon: Checkable) {
    var wasPopupShowing = false

    // Focus handling (app.dialogs.FocusChangeListener): the icon follows focus and the open popup.
    var focused = false
    var pendingClear = false

    fun refresh() = setEndIconChecked(focused && autoCompleteView.isPopupShowing)

    fun setClearVisible(visible: Boolean) = setEndIconChecked(visible)

    // Popup dismissal (app.onboarding.DropdownDismissListener): whether and when it was dismissed.
    var dismissed = false
    var dismissedAtMillis = 0L

    fun setClearButtonVisible(visible: Boolean) = setEndIconChecked(visible)

    fun setEndIconChecked(checked: Boolean) {
        endIcon.isChecked = checked
    }
}
