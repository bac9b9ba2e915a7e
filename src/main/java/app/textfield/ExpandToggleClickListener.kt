package app.textfield

import android.text.method.PasswordTransformationMethod
import android.widget.Checkable
import android.widget.EditText

/** The password-visibility end icon of a text field; app.exercise.detail.ViewClickHandler (kind 17) toggles it. */
class ExpandToggleClickListener(var editText: EditText?, private val endIcon: Checkable) {
    /** Checked while the password is shown. */
    fun refreshIconState() {
        endIcon.isChecked = editText?.transformationMethod !is PasswordTransformationMethod
    }
}
