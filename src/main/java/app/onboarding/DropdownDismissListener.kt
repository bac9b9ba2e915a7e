/*
 * Dropdown dismiss handler in which caseId decides both how target is cast and what happens. Case
 * 0 clears focus from a BodyInfoFragment's dropdown; any other id marks a ClearableFieldController
 * as dismissed, records the time and hides its clear button. A target of the wrong type throws
 * ClassCastException.
 */
package app.onboarding

import android.widget.AutoCompleteTextView
import endicon.ClearableFieldController
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment

class DropdownDismissListener(private val target: Any, private val caseId: Int) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        when (caseId) {
            0 -> ((target as BodyInfoFragment).binding.dropdown as MaterialAutoCompleteTextView).clearFocus()
            else -> {
                val controller = target as ClearableFieldController
                controller.dismissed = true
                controller.dismissedAtMillis = System.currentTimeMillis()
                controller.setClearButtonVisible(false)
            }
        }
    }
}
