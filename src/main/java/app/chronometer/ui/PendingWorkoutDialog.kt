/*
 * Builds the pending-workout dialog from the progress_dialog layout, using a title and two button
 * labels read from the fragment arguments. onCreateDialog checks that the secondary checkbox and
 * the description view exist, then wraps them in the binding holder that DialogButtonListener
 * reads on click. The positive button gets listener mode 0 and the negative button gets mode 1, so
 * only the negative button runs onConfirm. Callers assign onConfirm, or allowClickListener, before
 * a button is tapped.
 */
package app.chronometer.ui

import android.app.Dialog
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.analytics.MultiRoleHolder
import com.bumptech.glide.e_2
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import dialogbuilder.AlertDialogBuilder

class PendingWorkoutDialog : DialogFragment() {
    private var title: String = ""
    private var positiveButtonText: String = ""
    private var negativeButtonText: String = ""
    /**
     * Assigned only in onCreateDialog. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiRoleHolder
    var onConfirm: (() -> Unit)? = null
    /** onConfirm under the name the workout screen sets; the action's result is dropped. */
    var allowClickListener: (() -> Any?)?
        get() = onConfirm
        set(value) { onConfirm = value?.let { action -> { action(); Unit } } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mPref = activity ?: throw IllegalStateException("Activity cannot be null")
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.progress_dialog, null, false)

        val secondary = e_2.o(view, R.id.secondary) as MaterialCheckBox?
        if (secondary != null) {
            if ((e_2.o(view, R.id.description) as MaterialTextView?) != null) {
                // 5 selects the layout variant held by the shared binding holder
                binding = MultiRoleHolder(5, view as ConstraintLayout, secondary)
                if (arguments != null) {
                    val bundle = arguments
                    // A missing argument becomes the literal text "null" through the string
                    // template, not the empty default.
                    title = "${bundle?.getString("title")}"
                    positiveButtonText = "${bundle?.getString("positiveButtonText")}"
                    negativeButtonText = "${bundle?.getString("negativeButtonText")}"
                }
                val builder = AlertDialogBuilder(mPref, R.style.ShowDialog)
                builder.setView(binding.primary as ConstraintLayout)
                builder.params.title = title
                builder.setPositiveButton(positiveButtonText, DialogButtonListener(this))
                builder.setNegativeButton(negativeButtonText, DialogButtonListener(this, 1))
                // Reached only when both required views were found.
                return builder.create()
            }
            else {
                // A missing view fails at creation and names the absent resource ID.
                val resourceName = view.resources.getResourceName(R.id.description)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
        else {
            val resourceName = view.resources.getResourceName(R.id.secondary)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
