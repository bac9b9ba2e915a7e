package app.bmi2

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

// TextInputLayout's own text watcher steps, which SimpleTextWatcher's kind 8 runs under the names it calls: private or
// package-private in the served library, so reached by reflection (w and E are its public counter and placeholder flags).

private fun field(name: String) = TextInputLayout::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun method(name: String, vararg types: Class<*>) =
    TextInputLayout::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** updateLabelState(animate, force). */
internal fun TextInputLayout.t(animate: Boolean, force: Boolean) {
    method("updateLabelState", Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!).invoke(this, animate, force)
}

/** Whether a saved state is being restored. */
internal val TextInputLayout.J0: Boolean get() = field("restoringSavedState").getBoolean(this)

internal val TextInputLayout.w: Boolean get() = isCounterEnabled

/** updateCounter(text). */
internal fun TextInputLayout.n(text: Editable?) {
    method("updateCounter", Editable::class.java).invoke(this, text)
}

internal val TextInputLayout.E: Boolean get() = field("placeholderEnabled").getBoolean(this)

/** updatePlaceholderText(text). */
internal fun TextInputLayout.u(text: Editable?) {
    method("updatePlaceholderText", Editable::class.java).invoke(this, text)
}
