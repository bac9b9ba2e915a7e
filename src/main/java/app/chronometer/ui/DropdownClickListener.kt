package app.chronometer.ui

import android.view.View

class DropdownClickListener(
    private val fragment: ChronometerConfigFragment,
    private val buttonType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 dismisses the fragment. Type 1 acts on the root dropdown, and any other value
        // acts on the container dropdown, so the two dropdowns stay independent.
        when (buttonType) {
            0 -> fragment.dismiss()
            1 -> {
                // Drop the focus from the dropdown while its popup is not showing
                if (!with(fragment) { binding!!.prepSoundDropdown }.isPopupShowing) {
                    with(fragment) { binding!!.prepSoundDropdown }.clearFocus()
                }
            }
            else -> {
                // Drop the focus from the dropdown while its popup is not showing
                if (!with(fragment) { binding!!.execSoundDropdown }.isPopupShowing) {
                    with(fragment) { binding!!.execSoundDropdown }.clearFocus()
                }
            }
        }
    }
}
