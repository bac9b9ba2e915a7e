/*
 * Shows a rounded dialog with a title, a message and a close button. The companion show puts both
 * strings on a new instance before handing it to the FragmentManager. onCreateView then inflates
 * the layout, checks that each required view exists, builds the binding and writes the strings
 * into it. The strings are also saved to the Bundle, so a recreated instance, whose fields start
 * out null, can read them back in onCreateView.
 */
package app.ui.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import app.holder3.ItemBinding

class InfoDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ItemBinding? = null
    /**
     * Set by show before display, or restored from the saved Bundle; a null value leaves the text
     * view empty.
     */
    var title: String? = null
    var message: String? = null

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_info, container, false)

        // Every looked-up view is required by the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A lookup that returns null goes to missing, which throws with the resource name, so a
        // layout lacking any listed view fails here. Results not kept in vals are only checked for
        // presence.
        val firstText = e_2.o(root, 2131362512) as MaterialTextView? ?: missing(2131362512)
        e_2.o(root, 2131363230) as LinearLayout? ?: missing(2131363230)
        e_2.o(root, 2131364009) as TextView? ?: missing(2131364009)
        e_2.o(root, 2131364014) as TextView? ?: missing(2131364014)
        e_2.o(root, 2131364015) as TextView? ?: missing(2131364015)
        e_2.o(root, 2131364018) as TextView? ?: missing(2131364018)
        val secondText = e_2.o(root, 2131364124) as MaterialTextView? ?: missing(2131364124)
        val titleText = e_2.o(root, 2131364320) as MaterialTextView? ?: missing(2131364320)
        e_2.o(root, 2131364351) as TextView? ?: missing(2131364351)
        e_2.o(root, 2131364370) as TextView? ?: missing(2131364370)
        e_2.o(root, 2131364371) as TextView? ?: missing(2131364371)
        e_2.o(root, 2131364384) as TextView? ?: missing(2131364384)
        val firstView = e_2.o(root, 2131364717) ?: missing(2131364717)
        val secondView = e_2.o(root, 2131364783) ?: missing(2131364783)
        val thirdView = e_2.o(root, 2131364784) ?: missing(2131364784)
        val fourthView = e_2.o(root, 2131364830) ?: missing(2131364830)
        binding = ItemBinding(
            root as ConstraintLayout, firstText, secondText, titleText,
            firstView, secondView, thirdView, fourthView
        )

        // After recreation both fields are null again, so they are read back from the keys written
        // in onSaveInstanceState. On first creation the values set by show are used as they are.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title")
            message = savedInstanceState.getString("message")
        }
        titleText.text = title
        (binding!!.tvMessage as MaterialTextView).text = message

        (binding!!.btClose as MaterialTextView).setOnClickListener { dismiss() }

        return binding!!.root as ConstraintLayout
    }

    /**
     * These keys must match the ones read in onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Uses 95% of the screen width, e.g. 1080 px gives 1026 px, while the height follows the
        // content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /** Shows an info dialog with [title] and [message]. */
        @JvmStatic
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, title: String, message: String) {
            val dialog = InfoDialog()
            dialog.title = title
            dialog.message = message
            dialog.show(fragmentManager, "InfoDialog")
        }
    }
}
