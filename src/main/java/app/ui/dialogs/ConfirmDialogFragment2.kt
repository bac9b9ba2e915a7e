/*
 * Shows a confirmation dialog built with AlertDialogBuilder and reports the choice through
 * confirmCallback: true for the positive button, false for the negative one. onCreateDialog reads
 * the title, description, button labels and the backgroundWorkout flag from the fragment
 * arguments, so they must be supplied before the dialog is created. BackKeyDismissListener
 * consumes the release of the back key in both modes.
 */
package app.ui.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import dialogbuilder.AlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.analytics.ConfirmDialogBinding
import com.google.android.material.textview.MaterialTextView

class ConfirmDialogFragment2 : DialogFragment() {
    private lateinit var binding: app.analytics.ConfirmDialogBinding
    /**
     * Stored untyped, and each button casts it to a Boolean-taking function. The cast is unchecked
     * under erasure, so any Function1 passes. When it is null, a button only dismisses the dialog.
     */
    var confirmCallback: Function1<*, *>? = null
    private var backgroundWorkout : Boolean = false

    private var title = ""
    private var description = ""
    private var positiveButtonText = ""
    private var negativeButtonText = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")

        binding = app.analytics.ConfirmDialogBinding.inflate(layoutInflater)
        arguments?.let {
            // A missing title or description key gives the text "null", because toString is called
            // on the nullable result. Missing button labels fall back to the yes and no strings.
            title = it.getString("title").toString()
            description = it.getString("description").toString()
            positiveButtonText = it.getString("positiveButtonText") ?: getString(R.string.yes)
            negativeButtonText = it.getString("negativeButtonText") ?: getString(R.string.no)
            backgroundWorkout = it.getBoolean("backgroundWorkout")
        }

        // In background-workout mode the description view is neither filled nor attached, so the
        // dialog shows only the title and the buttons.
        if (!backgroundWorkout) {
            (binding.descriptionText as MaterialTextView).text = description
        }

        val builder = AlertDialogBuilder(activity, R.style.PopupMenu)
            .apply {
                if (!backgroundWorkout) {
                    setView(binding.root as ConstraintLayout)
                }
                params.title = this@ConfirmDialogFragment2.title
                setPositiveButton(positiveButtonText) { dialog, _ ->
                    (confirmCallback as? Function1<Boolean, Unit>)?.invoke(true)
                    dialog.dismiss()
                }
                setNegativeButton(negativeButtonText) { dialog, _ ->
                    (confirmCallback as? Function1<Boolean, Unit>)?.invoke(false)
                    dialog.dismiss()
                }
            }

        return builder.create().apply {
            // In that mode a back press or an outside touch cannot cancel the dialog, so the two
            // buttons are the only way to close it.
            if(backgroundWorkout){
                setCancelable(false)
                setCanceledOnTouchOutside(false)

            }
            setOnKeyListener(BackKeyDismissListener())
        }

    }


}
