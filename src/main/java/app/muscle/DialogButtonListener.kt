/*
 * Handles clicks on the note dialog's buttons, with the action code choosing the behaviour: 0
 * closes the dialog, 1 saves or deletes according to the dialog's note type and current text, and
 * any other value opens a delete confirmation and closes the note dialog. It reads the editor text
 * through the dialog's binding with `!!`, so it must only run while the dialog's view exists.
 */
package app.muscle

import android.os.Bundle
import android.view.View
import app.ui.dialogs.ConfirmDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R

internal class DialogButtonListener(
    private val dialog: NoteDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> {
                val dialog1 = dialog
                val text = dialog1.binding!!.tertiaryView.text.toString()
                when (dialog1.noteDialogAction) {
                    NoteType.CREATE_NOTE -> {
                        // In create mode an empty editor saves nothing, but the dialog still
                        // closes.
                        if (text.isNotEmpty()) dialog1.onSave(text)
                        dialog1.dismiss()
                    }
                    NoteType.EDIT_NOTE -> {
                        // Clearing an existing note's text deletes it rather than saving an empty
                        // note; if onDelete is null, nothing is stored.
                        if (text.isNotEmpty()) dialog1.onSave(text)
                        else dialog1.onDelete?.invoke()
                        dialog1.dismiss()
                    }
                    NoteType.DELETE_NOTE -> {
                        dialog1.onDelete?.invoke()
                        dialog1.dismiss()
                    }
                }
            }
            else -> {
                // The confirmation strings are resolved here, while the note dialog is still
                // attached, because dismissing it below would leave it without a context.
                val dialog1 = dialog
                val title = dialog1.getString(R.string.delete_confirmation_title)
                val description = dialog1.getString(R.string.delete_confirmation_description)
                val positiveButtonText = dialog1.getString(R.string.text_delete)
                val negativeButtonText = dialog1.getString(R.string.don_t_delete)
                val requireFragmentManager = dialog1.parentFragmentManager
                // The confirmation gets two InvokeCallback objects bound to this dialog, with
                // codes 0 and 1, as its allow-click hook and its listener.
                val callback = InvokeCallback(dialog1, 0)
                val listener = InvokeCallback(dialog1, 1)
                val confirmDialogFragment = ConfirmDialogFragment()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("description", description)
                bundle.putString("positiveButtonText", positiveButtonText)
                bundle.putString("negativeButtonText", negativeButtonText)
                confirmDialogFragment.arguments = bundle
                confirmDialogFragment.allowClickListener = callback
                confirmDialogFragment.listener = listener
                // Showing through the parent fragment manager keeps the confirmation from being a
                // child of the dialog, so dismissing the dialog on the next line does not remove
                // it.
                confirmDialogFragment.show(requireFragmentManager, "DELETE_DIALOG")
                dialog1.dismiss()
            }
        }
    }
}
