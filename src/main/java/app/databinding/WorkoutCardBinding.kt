/*
 * Binds layout workout_card by finding its nine views by id once, in bind. It adds an item
 * property that fills the title and subtitle texts from a TagTitleDescModel whenever it is
 * assigned. inflate creates the view, attaches it only when asked and defers to bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.workout.ui3.TagTitleDescModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/** View binding of layout workout_card. */
class WorkoutCardBinding(
    private val rootView: View,
    @JvmField val second: LinearLayout,
    @JvmField val owner: MaterialCardView,
    @JvmField val first: MaterialCardView,
    @JvmField val third: MaterialTextView,
    @JvmField val cardView: MaterialCardView,
    @JvmField val titleText: MaterialTextView,
    @JvmField val subtitleText: MaterialTextView,
    @JvmField val selectArea: View,
) : ViewBinding {

    /** The card's option: setting it fills the title and the description, as its data binding did. */
    var item: TagTitleDescModel? = null
        set(value) {
            // The value is stored before the texts change, so a later read returns exactly what
            // was assigned, including null.
            field = value
            // A null item is stored but leaves both texts as they were, so clearing the item does
            // not blank the card.
            if (value != null) {
                // Both texts are set again on every assignment, even when the same model is
                // assigned twice.
                titleText.setText(value.resTitle)
                subtitleText.setText(value.resDescription)
            }
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WorkoutCardBinding {
            // The view is inflated detached; the addView below attaches it only when
            // attachToParent is true.
            val view = inflater.inflate(R.layout.workout_card, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments go in constructor order. owner, first and cardView are all MaterialCardView,
         * so swapping them would still compile but bind the wrong cards.
         */
        @JvmStatic
        fun bind(view: View): WorkoutCardBinding = WorkoutCardBinding(
            view,
            view.findViewById(R.id.second),
            view.findViewById(R.id.owner),
            view.findViewById(R.id.first),
            view.findViewById(R.id.third),
            view.findViewById(R.id.cardView),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.subtitleText),
            view.findViewById(R.id.selectArea),
        )
    }
}
