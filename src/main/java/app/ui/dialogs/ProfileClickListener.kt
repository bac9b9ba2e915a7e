/*
 * Handles every click in ProfileDialog, with the action number chosen by the view it was attached
 * to. Action 0 closes the dialog. Action 1 stores the dialog's selectedSex through
 * UnitPreferences, zeroes the stored body values, shows a toast and closes. The remaining actions
 * set both radio buttons and selectedSex, using 2 with the male button checked and 1 with the
 * female one, the same pairing ProfileDialog uses when it loads.
 */
package app.ui.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import com.google.android.material.radiobutton.MaterialRadioButton
import app.url.UnitPreferences

class ProfileClickListener(
    val dialog: ProfileDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> {
                // selectedSex is stored as it stands, so a value of 0 left by ProfileDialog's
                // unmatched case is saved as 0.
                UnitPreferences(dialog.context).saveSex(dialog.selectedSex)

                Toast.makeText(dialog.context, dialog.getString(R.string.save), Toast.LENGTH_SHORT).show()
                val mContext = dialog.context
                // The two preference resets run only while the dialog still has a context. With
                // commit = true, each write completes before dismiss.
                if (mContext != null) {
                    mContext.getSharedPreferences(mContext.packageName +
                            ".meu_corpo", Context.MODE_PRIVATE).edit(commit = true) {
                            putFloat("imc",0F)
                            putFloat("gordura",0F)
                            putFloat("pesoIdealMax",0F)
                            putFloat("pesoIdealMin",0F)

                    }

                    mContext.getSharedPreferences("info_calcular",
                        Context.MODE_PRIVATE).edit(commit = true) {
                            putInt("altura_a", 0)
                            putInt("altura_b", 0)
                            putFloat("peso", 0F)
                            putInt("idade", 0)
                            putInt("sexo", 0)
                    }
                }

                dialog.dismiss()
            }
            // Each branch sets both buttons explicitly, so after the click only one of them is
            // checked.
            2 -> {
                (dialog.binding!!.rbMale as MaterialRadioButton).isChecked = true
                (dialog.binding!!.rbFemale as MaterialRadioButton).isChecked = false
                dialog.selectedSex = 2
            }
            3 -> {
                (dialog.binding!!.rbFemale as MaterialRadioButton).isChecked = true
                (dialog.binding!!.rbMale as MaterialRadioButton).isChecked = false
                dialog.selectedSex = 1
            }
            4 -> {
                (dialog.binding!!.rbFemale as MaterialRadioButton).isChecked = true
                (dialog.binding!!.rbMale as MaterialRadioButton).isChecked = false
                dialog.selectedSex = 1
            }

            else -> {
                (dialog.binding!!.rbFemale as MaterialRadioButton).isChecked = false
                (dialog.binding!!.rbMale as MaterialRadioButton).isChecked = true
                dialog.selectedSex = 2
            }
        }
    }
}
