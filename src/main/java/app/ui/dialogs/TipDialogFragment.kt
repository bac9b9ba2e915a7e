/*
 * Shows a tip dialog with a heading, a message and a close button. It uses the same view ids as
 * InfoDialogFragment but its own layout and a different last TwoTextBinding argument. The heading
 * and message are copied into the views only when the view is created, so both must be set before
 * the dialog is shown.
 */
package app.ui.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding2.TwoTextBinding
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView

class TipDialogFragment : DialogFragment() {
    private var binding: TwoTextBinding? = null
    /**
     * Changing the heading after the view exists does not update the text already shown.
     */
    var heading: String? = null

    /** The heading, under the name some callers set it by. */
    var title: String?
        get() = heading
        set(value) {
            heading = value
        }
    var message: String? = null

    override fun getTheme(): Int = R.style.Theme_DialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558587, container, false)

        // Every child view the layout needs must be present
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val closeButton = e_2.o<MaterialTextView>(view, 2131362512) ?: missingView(2131362512)
        val messageText = e_2.o<MaterialTextView>(view, 2131364124) ?: missingView(2131364124)
        val headingText = e_2.o<MaterialTextView>(view, 2131364320) ?: missingView(2131364320)
        // If e_2.o gives null for any of the three ids above, missingView throws before the
        // binding is built.
        binding = TwoTextBinding(view as ConstraintLayout, closeButton, messageText, headingText, 1)

        headingText.text = heading
        binding!!.message.text = message

        // Closing only dismisses the dialog; no result goes back to the caller.
        binding!!.closeBtn.setOnClickListener { dismiss() }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no view reference outlives the view.
        binding=null
    }

    override fun onStart() {
        super.onStart()
        // The width is 95% of the screen width, truncated: a 1080-pixel-wide screen gives a
        // 1026-pixel dialog.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.setLayout(width, height)
    }



}
