/*
 * Binds the onboarding screen's views from the databinding_activity_onboarding layout, whose
 * resource name differs from the class name. The views are a back button, a resources heading,
 * three feature rows, a page indicator, a title and the start card with its label. inflate builds
 * the tree and bind resolves each view by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout databinding_activity_onboarding. */
class ActivityOnboardingBinding(
    private val rootView: View,
    @JvmField val buttonBack: View,
    @JvmField val textViewResources: View,
    @JvmField val linearLayoutFeature1: View,
    @JvmField val linearLayoutFeature2: View,
    @JvmField val linearLayoutFeature3: View,
    @JvmField val textViewPageIndicator: View,
    @JvmField val textViewTitle: View,
    @JvmField val cardViewStart: View,
    @JvmField val textViewStart: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityOnboardingBinding {
            // Inflating against the parent with attachToParent false keeps its layout params
            // without adding the view; the next line adds it only when asked and a parent exists.
            val view = inflater.inflate(R.layout.databinding_activity_onboarding, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Only textViewStart is cast to MaterialTextView; the other ids accept any View, so
         * changing their element types in the layout cannot break bind.
         */
        @JvmStatic
        fun bind(view: View): ActivityOnboardingBinding = ActivityOnboardingBinding(
            view,
            view.findViewById(R.id.buttonBack),
            view.findViewById(R.id.textViewResources),
            view.findViewById(R.id.linearLayoutFeature1),
            view.findViewById(R.id.linearLayoutFeature2),
            view.findViewById(R.id.linearLayoutFeature3),
            view.findViewById(R.id.textViewPageIndicator),
            view.findViewById(R.id.textViewTitle),
            view.findViewById(R.id.cardViewStart),
            view.findViewById(R.id.textViewStart),
        )
    }
}
