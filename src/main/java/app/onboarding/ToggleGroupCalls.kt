package app.onboarding

import com.google.android.material.button.MaterialButtonToggleGroup

/** MaterialButtonToggleGroup.addOnButtonCheckedListener, as the unit screens call it. */
fun MaterialButtonToggleGroup.a(listener: MaterialButtonToggleGroup.OnButtonCheckedListener) =
    addOnButtonCheckedListener(listener)

/** Checks (or unchecks) the button with this id, as the unit screens call it. */
fun MaterialButtonToggleGroup.c(id: Int, checked: Boolean) {
    if (checked) check(id) else uncheck(id)
}
