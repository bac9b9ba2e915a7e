/*
 * Handles the three kinds of click in RateDialogFragment, chosen by the action number each
 * listener was given: 0 toggles the checkbox, 1 closes the dialog, and any other value rates. Each
 * path that saves writes the integer flag_status to the app's private SharedPreferences file,
 * which is named after the package. It stores 2 when the checkbox is checked or the user went on
 * to rate, and 0 otherwise. The listener reads the fragment's binding and context, so it works
 * only while the dialog's view exists.
 */
package app.ui.dialogs

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox

class RateClickListener(
    val dialog: RateDialogFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // toggleRow click
                val checkBox = dialog.binding!!.checkBox as MaterialCheckBox
                // The row click flips the checkbox itself, so the saved flag follows its new
                // state.
                checkBox.isChecked = !checkBox.isChecked

                val prefFlagKey = "flag_status"
                val context = dialog.context
                // If the fragment is detached its context is null and nothing is saved, but the
                // checkbox still toggles.
                context?.let {
                    if (checkBox.isChecked) {
                        // apply saves in the background; the other two paths use commit, which
                        // writes at once, before dismiss runs.
                        val editor = it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit()
                        editor.putInt(prefFlagKey, 2)
                        editor.apply()
                    } else {
                        val editor = it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit()
                        editor.putInt(prefFlagKey, 0)
                        editor.apply()
                    }
                }
            }

            1 -> {
                // notNowButton click
                val context = dialog.context
                context?.let {
                    val preferences: SharedPreferences = it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE)
                    val editor = preferences.edit()
                    val key = "flag_status"
                    val checkBox = dialog.binding!!.checkBox as MaterialCheckBox
                    if (checkBox.isChecked) {
                        editor.putInt(key, 2)
                    } else {
                        editor.putInt(key, 0)
                    }
                    editor.commit()
                }
                dialog.dismiss()
            }

            else -> {
                // rateButton click
                val rateCallback = dialog.onRateCallback
                // Without a callback the click opens the store page through an ACTION_VIEW intent
                // and sets the flag to 2. With a callback, the caller's code runs instead and no
                // flag is written here.
                if (rateCallback == null) {
                    // Abrir Play Store
                    dialog.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.trainingapp")
                        )
                    )
                    val context = dialog.context
                    context?.let {
                        val preferences: SharedPreferences = it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE)
                        val editor = preferences.edit()
                        editor.putInt("flag_status", 2)
                        editor.commit()
                    }
                    dialog.dismiss()
                } else {
                    // Callback presente
                    rateCallback.invoke()
                    dialog.dismiss()
                }
            }
        }
    }
}
