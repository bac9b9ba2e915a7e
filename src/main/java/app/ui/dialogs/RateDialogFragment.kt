/*
 * Shows a rating prompt with a checkbox row, a not-now button and a rate button. onCreateView
 * inflates the layout and checks that each required child exists by ID, throwing a
 * NullPointerException that names any missing one. It then stores the views in binding, logs a
 * rate_app_screen event to both injected loggers and attaches RateClickListener actions 0, 1 and 2
 * to the row, the not-now button and the rate button. Those listeners read binding and
 * onRateCallback back from this fragment. binding is cleared in onDestroyView, and onStart sizes
 * the window to 95% of the screen width.
 */
package app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.exercise.listeners.SwitchedFunction0
import app.holder3.ViewModelLazy
import com.bumptech.glide.e_2
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateDialogFragment : DialogFragment() {
    /**
     * Read when the rate button is clicked; if set, it runs in place of opening the store page and
     * writing the flag.
     */
    var onRateCallback: SwitchedFunction0? = null

    /**
     * Field-injected by Hilt when the fragment attaches, so it is ready by onCreateView; Hilt also
     * requires the host activity to be an entry point.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Valid only between onCreateView and onDestroyView; RateClickListener dereferences it with
     * !!.
     */
    var binding: ViewModelLazy? = null

    override fun getTheme(): Int = R.style.FullScreenDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_ratejdialog, container, false)

        // checkBox, cancel, rateButton and toggleRow are kept, while icon, descriptionRate,
        // subtitle and title are checked for presence only.
        val checkBox = e_2.o(view, R.id.checkBox) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.checkBox)}")
        val cancel = e_2.o(view, R.id.cancel) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancel)}")
        val rateButton = e_2.o(view, R.id.rateButton) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rateButton)}")
        e_2.o(view, R.id.icon) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.icon)}")
        val toggleRow = e_2.o(view, R.id.toggleRow) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toggleRow)}")
        e_2.o(view, R.id.descriptionRate) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.descriptionRate)}")
        e_2.o(view, R.id.subtitle) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.subtitle)}")
        e_2.o(view, R.id.title) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")

        // Assigned before the listeners below are attached, since they reach the views through
        // this field.
        this.binding = ViewModelLazy(view as ConstraintLayout, checkBox, cancel, rateButton, toggleRow, 13)

        // Runs on each view creation, so a recreated view logs the screen again.
        registerFirebaseEvents.registerSimpleEvent("rate_app_screen")
        registerMetaEvents.logScreenEvent("rate_app_screen")

        val rateDialogBinding = binding!!
        (rateDialogBinding.toggleRow as LinearLayoutCompat).setOnClickListener(RateClickListener(this, 0))
        val rateDialogBinding2 = binding!!
        (rateDialogBinding2.notNowButton as MaterialTextView).setOnClickListener(RateClickListener(this, 1))
        val rateDialogBinding3 = binding!!
        (rateDialogBinding3.rateButton as MaterialTextView).setOnClickListener(RateClickListener(this, 2))

        // rateDialogBinding3 is the same object as binding, so this returns the inflated root
        // layout.
        return rateDialogBinding3.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val widthDialog = (screenWidth * 0.95).toInt()
        // Same sizing as the input dialog: a 720-pixel-wide screen gives 684 pixels, with the
        // height wrapping the content.
        dialog!!.window?.setLayout(widthDialog, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Set onRateCallback before the user can click rate if the store page should not open.
     */
    fun showRateDialog(manager: FragmentManager) {
        // Adds this dialog to the fragment manager under its tag
        val transaction = a_2(manager)
        transaction.p = true
        transaction.e(0, this, "rate_dialog_tag", 1)
        transaction.k(true, true)
    }
}
