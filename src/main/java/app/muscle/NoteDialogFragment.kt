/*
 * Shows a dialog for creating, editing or deleting one note, and reports the outcome through the
 * callbacks passed to the constructor. onCreateView logs the screen to both trackers, titles the
 * dialog by NoteType, prefills the capitalized text, limits it to 300 characters and to a line
 * count enforced by LineLimitWatcher, and wires the buttons to DialogButtonListener with codes 0,
 * 1 and 2. The binding exists only between onCreateView and onDestroyView, and both helper classes
 * dereference it with `!!`.
 */
package app.muscle

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.analytics2.FirebaseEventLogger
import app.muscle.NoteDialogBinding as LayoutBinding
import app.events2.AppEventTracker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import com.galdeVik.pedro.gymWorkoutPlan.R

@AndroidEntryPoint
internal class NoteDialogFragment(
    val onSave: (String) -> Unit = {},
    @JvmField val onDelete: (() -> Unit)? = null,
    val initialText: String = "",
    val allowDelete: Boolean = false,
    val noteDialogAction: NoteType = NoteType.CREATE_NOTE,
    @JvmField val onCancel: (() -> Unit)? = null,
) : DialogFragment() {

    @Inject lateinit var registerFirebaseEvents: FirebaseEventLogger
    @Inject lateinit var registerMetaEvents: AppEventTracker

    // No Hilt processor runs here: the trackers come from the application's component, as Hilt's
    // generated base would fill them before the view is made.
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The application context must implement GeneratedComponentHolder and return an
        // AppComponent2, otherwise these casts throw during attach.
        val root = (context.applicationContext as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    // Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
    // hierarchy after its view is gone.
    var binding: LayoutBinding? = null

    override fun getTheme(): Int = R.style.NoteDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = LayoutBinding.inflate(inflater, container, false).also { this.binding = it }

        registerFirebaseEvents.registerSimpleEvent("note_screen")
        registerMetaEvents.logScreenEvent("note_screen")

        when (noteDialogAction) {
            NoteType.CREATE_NOTE -> binding.quaternaryView.text = getString(R.string.new_note)
            NoteType.EDIT_NOTE -> binding.quaternaryView.text = getString(R.string.edit_note)
            NoteType.DELETE_NOTE -> binding.quaternaryView.text = getString(R.string.delete_confirmation_title)
        }

        // Only the first character changes: "buy milk" becomes "Buy milk", while "9 sets" and
        // "Bench" stay as they are; Locale.ROOT makes the result the same on every device locale.
        val capitalized = initialText.replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
        }

        binding.tertiaryView.setText(capitalized)
        binding.tertiaryView.setSelection(capitalized.length)
        binding.tertiaryView.filters = arrayOf(InputFilter.LengthFilter(300))

        // Editing keeps at least as many lines as the existing note has
        val maxLines = if (noteDialogAction == NoteType.EDIT_NOTE)
            // An existing note with 6 lines may keep 6 lines, while one with 2 lines still gets 4;
            // new notes always get 4.
            capitalized.lines().size.coerceAtLeast(4) else 4
        // The watcher is added after setText, so the prefill does not trigger it, and the
        // prefilled text becomes the first accepted state.
        binding.tertiaryView.addTextChangedListener(LineLimitWatcher(capitalized, this, maxLines))

        if (noteDialogAction == NoteType.CREATE_NOTE) {
            binding.tertiaryView.setHint(getString(R.string.toast_save))
            binding.tertiaryView.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            binding.tertiaryView.setTextAppearance(requireContext(), R.style.AppTheme_TextAppearance_BodyMedium)
        }

        binding.auxView.setOnClickListener(DialogButtonListener(this, 0))
        binding.secondaryView.setOnClickListener(DialogButtonListener(this, 1))

        if (allowDelete && onDelete != null) {
            binding.primaryView.visibility = View.VISIBLE
            // Code 2 takes DialogButtonListener's fallback branch, which opens the delete
            // confirmation; the button appears only when deletion is allowed and a delete callback
            // exists.
            binding.primaryView.setOnClickListener(DialogButtonListener(this, 2))
        } else {
            binding.primaryView.visibility = View.GONE
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any click or text callback that runs after this point would throw on the helpers' `!!`.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // On a screen 1080 px wide this gives 1026 px; -2 is WRAP_CONTENT for the height, and the
        // layout is set in onStart because the dialog window exists by then.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog?.window?.setLayout(width, -2)
    }
}
