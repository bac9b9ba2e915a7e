/*
 * Handles item picks from dropdowns in two fragments. Types 0 and 1 store the picked index as the
 * preparation or execution end sound on ChronometerConfigFragment and then play it. Any other type
 * maps the position to a gender on BodyInfoFragment. The fragment passed in must match its type,
 * or the cast throws ClassCastException.
 */
package app.chronometer.ui

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.genderDropdown

class SelectionItemListener(
    private val fragment: Fragment,
    private val buttonType: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (buttonType) {
            0 -> {
                with(fragment as ChronometerConfigFragment) {
                    // The index is stored before playSound, so the preview plays the new choice.
                    prepEndSoundIndex = position
                    binding!!.prepSoundDropdown.clearFocus()
                    playSound(prepEndSoundIndex)
                }
            }
            1 -> {
                with(fragment as ChronometerConfigFragment) {
                    binding!!.execSoundDropdown.clearFocus()
                    execEndSoundIndex = position
                    playSound(execEndSoundIndex)
                }
            }
            else -> {
                with(fragment as BodyInfoFragment) {
                    // A position above 2 leaves the gender unchanged but still clears focus.
                    when(position) {
                        0 -> viewModel.setGender("MALE")
                        1 -> viewModel.setGender("FEMALE")
                        2 -> viewModel.setGender("NOT_DECLARED")
                    }
                    binding.genderDropdown.clearFocus()
                }
            }
        }
    }
}
