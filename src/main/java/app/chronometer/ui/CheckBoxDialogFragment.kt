/*
 * Builds a Material alert dialog that shows the checkbox layout under a reminder message, with
 * confirm and cancel buttons. These buttons are CheckBoxClickListener instances of type 0 and 1,
 * which read binding and listener back from this fragment. The host assigns listener before
 * showing the dialog. binding exists only once onCreateDialog has run.
 */
package app.chronometer.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.analytics.CheckBoxDialogBinding
import app.analytics2.FirebaseEventLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckBoxDialogFragment : DialogFragment() {

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    lateinit var binding: CheckBoxDialogBinding
    /**
     * Stays null unless the host sets it; the click listener then reports nothing.
     */
    var listener: ToggleListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder needs an activity context, so creating the dialog while detached throws.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        binding = CheckBoxDialogBinding.inflate(layoutInflater)
        val materialDialogBuilder =
            MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Material3)
        materialDialogBuilder.setView(binding.root)
        materialDialogBuilder.setMessage(getString(R.string.remind_me_to_continue))
        materialDialogBuilder.setPositiveButton(
            getString(R.string.dialog_confirm),
            CheckBoxClickListener(this, 0)
        )
        materialDialogBuilder.setNegativeButton(
            getString(R.string.dialog_cancel),
            CheckBoxClickListener(this, 1)
        )
        return materialDialogBuilder.create()
    }
}
