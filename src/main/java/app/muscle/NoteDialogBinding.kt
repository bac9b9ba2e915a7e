package app.muscle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * View binding of the note dialog (layout dialog_note), under the view names NoteDialogFragment
 * reads: quaternaryView the title, tertiaryView the note's text, auxView cancel, secondaryView
 * save and primaryView delete.
 */
class NoteDialogBinding(
    private val rootView: View,
    @JvmField val quaternaryView: TextView,
    @JvmField val tertiaryView: EditText,
    @JvmField val auxView: Button,
    @JvmField val secondaryView: Button,
    @JvmField val primaryView: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NoteDialogBinding {
            val view = inflater.inflate(R.layout.dialog_note, parent, false)
            if (attachToParent) parent?.addView(view)
            return NoteDialogBinding(
                view,
                view.findViewById(R.id.noteTitle),
                view.findViewById(R.id.noteText),
                view.findViewById(R.id.noteCancel),
                view.findViewById(R.id.noteSave),
                view.findViewById(R.id.noteDelete),
            )
        }
    }
}
