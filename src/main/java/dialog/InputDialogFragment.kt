/*
 * Shows a single-field text input dialog whose title, prefilled text, hint and analytics event
 * name come from the fragment arguments. onAttach fills both trackers from the host component,
 * onCreate copies the arguments, and onCreateDialog binds the views, logs the event to both
 * trackers and builds the alert dialog. Proceed goes to ControlClickListener and Cancel only
 * dismisses.
 */
package dialog

import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics.WrapperHandler
import app.analytics2.EventTracker
import app.events2.AppEventTracker

import android.app.Dialog
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.e_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import dialogbuilder.AlertDialogBuilder

import javax.inject.Inject

@AndroidEntryPoint
class InputDialogFragment : DialogFragment() {

    /**
     * These are set only in onCreate and only when arguments exist; without arguments,
     * onCreateDialog's reads throw UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    private lateinit var text: String
    private lateinit var editTextHint: String
    private lateinit var event: String
    /** Gets the entered text when the dialog is confirmed. */
    var callback: ((String) -> Unit)? = null
    @Inject lateinit var registerFirebaseEvents: EventTracker
    @Inject lateinit var registerMetaEvents: AppEventTracker

    /** The @Inject fields, from the host's component (no annotation processor runs). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Both casts, here and below, throw ClassCastException if the host component or its
        // providers return other types.
        val root = (injection.f_2(this).a() as app.di.SubComponent).appModule
        registerFirebaseEvents = root.analyticsTracker.get() as EventTracker
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Any missing key falls back to an empty string, so a partial arguments bundle still
            // sets every field.
            title = it.getString("title", "")
            text = it.getString("text", "")
            editTextHint = it.getString("editTextHint", "")
            event = it.getString("event", "")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(2131558579, null, false)
        // Bind the dialog's views; a missing one is reported by its resource name
        val editText = e_2.o(view, 2131362652) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362652))
        val inputLayout = e_2.o(view, 2131363076) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363076))
        val titleView = e_2.o(view, 2131364588) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364588))
        val root = view as ConstraintLayout
        val binding =
            WrapperHandler(root, editText, inputLayout, titleView)

        // The keyboard handler and the proceed listener share the same binding, so both act on
        // this editText.
        titleView.text = title
        editText.setText(this.text)
        inputLayout.hint = editTextHint

        editText.setOnEditorActionListener(EditorActionHandler(this, binding))

        // The event is logged each time the dialog is created, including a re-creation after a
        // configuration change.
        registerFirebaseEvents.registerSimpleEvent(event)
        registerMetaEvents.logScreenEvent(event)

        return AlertDialogBuilder(
            requireContext(),
            R.style.PremiumInputDialog
        )
            .setView(root)
            .setPositiveButton(R.string.proceed, ControlClickListener(this, binding))
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
