/*
 * Receives clicks from every control in ThemeDialogFragment, choosing the behaviour from the
 * action number the fragment assigned. Cancel dismisses the dialog. Apply turns selectedTheme into
 * a theme name for applyTheme, confirms with a toast and dismisses. Each radio and each row checks
 * its own radio, unchecks the other two and stores the matching selectedTheme, so a row and its
 * radio behave the same. All of these read the fragment's binding, which is only set while the
 * view exists.
 */
package app.ui.dialogs

import android.view.View
import android.widget.Toast
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.radiobutton.MaterialRadioButton

class ThemeOptionClickListener(
     val fragment: ThemeDialogFragment,
      val action: Int) : View.OnClickListener {

    /**
     * The clicked view v is not used; only action decides what happens.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> { // cancelButton
                fragment.dismiss()
            }
            1 -> { // applyButton
                // Apply the selected theme
                when (fragment.selectedTheme) {
                    0 -> fragment.applyTheme("LIGHT_THEME")
                    1 -> fragment.applyTheme("DARK_THEME")
                    2 -> fragment.applyTheme("SYSTEM_THEME")
                }

                // Confirm and close the dialog
                Toast.makeText(fragment.context, fragment.getString(R.string.theme_saved), Toast.LENGTH_SHORT).show()
                fragment.dismiss()
            }
            // All three radios are set every time, keeping exactly one checked and in step with
            // selectedTheme.
            2 -> { // lightRadio
                (fragment.binding!!.lightRadio as MaterialRadioButton).isChecked = true
                (fragment.binding!!.darkRadio as MaterialRadioButton).isChecked = false
                (fragment.binding!!.systemRadio as MaterialRadioButton).isChecked = false
                fragment.selectedTheme = 0
            }
            3 -> { // darkRadio
                (fragment.binding!!.darkRadio as MaterialRadioButton).isChecked = true
                (fragment.binding!!.lightRadio as MaterialRadioButton).isChecked = false
                (fragment.binding!!.systemRadio as MaterialRadioButton).isChecked = false
                fragment.selectedTheme = 1
            }
            4 -> { // systemRadio
                (fragment.binding!!.systemRadio as MaterialRadioButton).isChecked = true
                (fragment.binding!!.lightRadio as MaterialRadioButton).isChecked = false
                (fragment.binding!!.darkRadio as MaterialRadioButton).isChecked = false
                fragment.selectedTheme = 2
            }
            // Same effect as action 2, so tapping anywhere on the row selects the theme.
            5 -> { // lightRow
                (fragment.binding!!.lightRadio as MaterialRadioButton).isChecked = true
                (fragment.binding!!.darkRadio as MaterialRadioButton).isChecked = false
                (fragment.binding!!.systemRadio as MaterialRadioButton).isChecked = false
                fragment.selectedTheme = 0
            }
            6 -> { // darkRow
                (fragment.binding!!.lightRadio as MaterialRadioButton).isChecked = false
                (fragment.binding!!.darkRadio as MaterialRadioButton).isChecked = true
                (fragment.binding!!.systemRadio as MaterialRadioButton).isChecked = false
                fragment.selectedTheme = 1
            }
            else -> { // systemRow
                (fragment.binding!!.lightRadio as MaterialRadioButton).isChecked = false
                (fragment.binding!!.darkRadio as MaterialRadioButton).isChecked = false
                (fragment.binding!!.systemRadio as MaterialRadioButton).isChecked = true
                fragment.selectedTheme = 2
            }
        }
    }
}
