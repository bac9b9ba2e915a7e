/*
 * Holds the root of serie_exercise_edit_item and twenty-two child views, found once by id so
 * callers read fields instead of searching the tree. inflate creates the layout and passes its
 * root to bind, which looks up each child and passes them to the constructor in parameter order.
 * It uses the same ids and field types as the detail item's binding, so both layouts must share
 * them. rootLayout is a child found by id, not the view getRoot returns.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/** View binding of layout serie_exercise_edit_item. */
class SerieExerciseEditItemBinding(
    private val rootView: View,
    @JvmField val headerLayout: View,
    @JvmField val rootLayout: View,
    @JvmField val leftPanel: View,
    @JvmField val expandableEditLayout: View,
    @JvmField val valueEditText: TextInputEditText,
    @JvmField val underline: View,
    @JvmField val endButton: View,
    @JvmField val menuButton: View,
    @JvmField val saveButton: View,
    @JvmField val cardView: MaterialCardView,
    @JvmField val check: View,
    @JvmField val labelText: MaterialTextView,
    @JvmField val groupOne: View,
    @JvmField val noteInput: TextInputEditText,
    @JvmField val nameInput: TextInputEditText,
    @JvmField val loadUnderline: View,
    @JvmField val repsUnderline: View,
    @JvmField val skipButton: View,
    @JvmField val removeButton: View,
    @JvmField val lineTwo: View,
    @JvmField val lineThree: View,
    @JvmField val subtitleText: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmOverloads gives Java callers inflate(inflater), inflate(inflater, parent) and the
         * full form; with no parent, the root's layout_ attributes are not resolved.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SerieExerciseEditItemBinding {
            val view = inflater.inflate(R.layout.serie_exercise_edit_item, parent, false)
            // Attaching is a separate step after inflating with attachToRoot false, so inflate
            // returns the layout's own root; a null parent with attachToParent true adds nothing.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments are positional and must follow the constructor's order. A child whose type
         * differs from its field's, for example a non-TextInputEditText at valueEditText, fails
         * with a cast error here.
         */
        @JvmStatic
        fun bind(view: View): SerieExerciseEditItemBinding = SerieExerciseEditItemBinding(
            view,
            view.findViewById(R.id.headerLayout),
            view.findViewById(R.id.rootLayout),
            view.findViewById(R.id.leftPanel),
            view.findViewById(R.id.expandableEditLayout),
            view.findViewById(R.id.valueEditText),
            view.findViewById(R.id.underline),
            view.findViewById(R.id.endButton),
            view.findViewById(R.id.menuButton),
            view.findViewById(R.id.saveButton),
            view.findViewById(R.id.cardView),
            view.findViewById(R.id.check),
            view.findViewById(R.id.labelText),
            view.findViewById(R.id.groupOne),
            view.findViewById(R.id.noteInput),
            view.findViewById(R.id.nameInput),
            view.findViewById(R.id.loadUnderline),
            view.findViewById(R.id.repsUnderline),
            view.findViewById(R.id.skipButton),
            view.findViewById(R.id.removeButton),
            view.findViewById(R.id.lineTwo),
            view.findViewById(R.id.lineThree),
            view.findViewById(R.id.subtitleText),
        )
    }
}
