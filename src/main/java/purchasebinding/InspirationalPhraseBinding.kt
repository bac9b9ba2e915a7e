/*
 * Inflates or binds layout inspirational_phrase and holds its close and purchase buttons, title,
 * call-to-action text and background, and image as fields. Inflate hands its new view to bind, so
 * every binding is built the same way.
 */
package purchasebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout inspirational_phrase. */
class InspirationalPhraseBinding(
    private val rootView: View,
    @JvmField val closeButton: View,
    @JvmField val purchaseButton: View,
    @JvmField val title: MaterialTextView,
    @JvmField val ctaText: MaterialTextView,
    @JvmField val ctaBackground: View,
    @JvmField val image: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): InspirationalPhraseBinding {
            // The parent only lends layout params here; attaching happens next, and only when
            // attachToParent is true and a parent exists.
            val view = inflater.inflate(R.layout.inspirational_phrase, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The views are looked up by id in the order of the constructor's parameters; a missing id
         * fails here, because every field is non-null.
         */
        @JvmStatic
        fun bind(view: View): InspirationalPhraseBinding = InspirationalPhraseBinding(
            view,
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.purchaseButton),
            view.findViewById(R.id.title),
            view.findViewById(R.id.ctaText),
            view.findViewById(R.id.ctaBackground),
            view.findViewById(R.id.image),
        )
    }
}
