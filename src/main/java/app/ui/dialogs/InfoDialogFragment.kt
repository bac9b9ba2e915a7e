/*
 * Shows an information dialog with a heading, a message and a close button, sized to 95% of the
 * screen width in onStart. Callers must set heading and message before the view is created,
 * because onCreateView reads them only once.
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

class InfoDialogFragment : DialogFragment() {

    private var binding: TwoTextBinding? = null
    /**
     * A null heading or message leaves the matching text view empty.
     */
    var heading: String? = null
    var message: String? = null

    override fun getTheme(): Int = R.style.Theme_DialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558588, container, false)

        // Every child view the layout needs must be present
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // If e_2.o gives null for any of the three ids, missingView throws with the resource's
        // name.
        val closeButton = e_2.o<MaterialTextView>(view, 2131362512) ?: missingView(2131362512)
        val messageText = e_2.o<MaterialTextView>(view, 2131364124) ?: missingView(2131364124)
        val headingText = e_2.o<MaterialTextView>(view, 2131364320) ?: missingView(2131364320)
        binding = TwoTextBinding(view as ConstraintLayout, closeButton, messageText, headingText, 2)

        headingText.text = heading
        binding!!.message.text = message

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
        // For example, a 720-pixel-wide screen gives a 684-pixel dialog, with the height following
        // the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.setLayout(width, height)
    }

}
