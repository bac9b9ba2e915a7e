/*
 * Shows a full-screen-styled dialog with a number field, a confirm button and a cancel control,
 * and hands both clicks to DialogClickListener. onCreateView inflates the layout and looks up each
 * required child by ID, throwing a NullPointerException that names any missing resource. It keeps
 * the found views in binding, which the listeners read and onDestroyView clears. onStart then
 * widens the dialog window to 95% of the screen width.
 */
package app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.bindings.FragmentBodyInfoBinding
import com.bumptech.glide.e_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

class InputDialogFragment : DialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and DialogClickListener dereferences it
     * with !!, so it can be read only while the view exists.
     */
    var binding: FragmentBodyInfoBinding? = null

    override fun getTheme(): Int = R.style.FullScreenDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val viewInflated: View = inflater.inflate(R.layout.fragment_body_info, container, false)

        val cancel = e_2.o(viewInflated, R.id.cancel) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.cancel))
        val confirmButton = e_2.o(viewInflated, R.id.confirmButton) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.confirmButton))
        // The input layout and the title are looked up only so that a layout without them fails at
        // once; their results are discarded.
        e_2.o(viewInflated, R.id.inputTil) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.inputTil))
        val input = e_2.o(viewInflated, R.id.input) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.input))
        e_2.o(viewInflated, R.id.title) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(R.id.title))

        binding = FragmentBodyInfoBinding(viewInflated as ConstraintLayout, cancel, confirmButton, input, 29)
        // With action 0 the listener dismisses at once; with 1 it checks the input for a whole
        // number first.
        cancel.setOnClickListener(DialogClickListener(this, 0))
        binding!!.confirmButton.setOnClickListener(DialogClickListener(this, 1))
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val displaymetrics = resources.displayMetrics
        val displayWidth = displaymetrics.widthPixels

        // For example, a 1080-pixel-wide screen gives 1026 pixels; toInt drops any fraction.
        val desiredWidth = (displayWidth * 0.95).toInt()

        // If the dialog has no window the safe call skips the resize; the height wraps the
        // content.
        dialog!!.window?.setLayout(
            desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
