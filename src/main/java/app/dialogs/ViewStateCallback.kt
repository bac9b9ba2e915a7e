/*
 * Applies NameEditFragment's view model output: kind 0 handles a one-shot event by running
 * onConfirm and dismissing, and any other kind renders a FormState into the name field, action
 * button and input layout error.
 */
package app.dialogs

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import state.FormState
import app.util2.Holder

class ViewStateCallback(val dialog: NameEditFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(viewState: Any?) {
        when (kind) {
            0 -> run {
                val event = viewState as Holder
                // Only Holder.INSTANCE is accepted. Any other event throws instead of being
                // ignored.
                if (event != Holder.INSTANCE) {
                    throw NoWhenBranchMatchedException()
                }
                // onConfirm runs before dismiss, while the fragment is still attached.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            else -> run {
                val formState = (viewState) as FormState
                (dialog.binding.nameEditText as TextInputEditText).setText(formState.text)
                val ctaButton: View = dialog.binding.ctaButton as CompCtaButtonDefault
                // Clickable and enabled both follow formState.enabled, so a disabled button takes
                // no clicks; the layout error is set to a string when showError is true and
                // cleared with null otherwise.
                ctaButton.setClickable(formState.enabled)
                (dialog.binding.ctaButton as CompCtaButtonDefault).setEnabled(formState.enabled)
                (dialog.binding.layout as TextInputLayout).error =
                        if (formState.showError) dialog.getString(2132017489) else null
            }
        }
    }
}
