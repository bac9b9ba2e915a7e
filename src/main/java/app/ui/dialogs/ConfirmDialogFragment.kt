/*
 * Builds a Material alert dialog whose title, description and button labels come from the
 * arguments bundle, with the description shown in an inflated view. The positive button runs
 * callback, which allowClickListener also fills, and the negative button runs listener. The alert
 * closes itself after either button.
 */
package app.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics.ConfirmDialogBinding
import app.muscle.InvokeCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ConfirmDialogFragment : DialogFragment() {
    private lateinit var binding: ConfirmDialogBinding
    private var title = ""
    private var description = ""
    private var positiveButtonText = ""
    private var negativeButtonText = ""
    var listener: InvokeCallback? = null
    var callback: (() -> Unit)? = null

    /** The confirm action under the name most callers set; the positive button runs it. */
    var allowClickListener: (() -> Any?)?
        get() = callback
        set(value) {
            // The setter wraps the action so callback returns Unit and drops its result. Reading
            // allowClickListener back gives this wrapper, not the function that was set, and
            // setting null clears callback.
            callback = value?.let { action -> { action() } }
        }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        binding = ConfirmDialogBinding.inflate(layoutInflater)

        // With no arguments bundle this block is skipped, so both button labels stay empty rather
        // than falling back.
        arguments?.let {
            title = it.getString("title") ?: ""
            description = it.getString("description") ?: ""
            // Only the button labels fall back to the yes and cancel strings. A missing title or
            // description stays empty.
            positiveButtonText = it.getString("positiveButtonText") ?: getString(R.string.yes)
            negativeButtonText = it.getString("negativeButtonText") ?: getString(R.string.cancel)
        }

        binding.descriptionView.text = description

        val dialogBuilder = MaterialAlertDialogBuilder(activity, R.style.CircleCornerDialog).apply {
            setView(binding.root)
            setTitle(title)

            setPositiveButton(positiveButtonText) { _, _ ->
                callback?.invoke()
            }

            setNegativeButton(negativeButtonText) { _, _ ->
                listener?.invoke()
            }

        }

        return dialogBuilder.create()
    }

}
