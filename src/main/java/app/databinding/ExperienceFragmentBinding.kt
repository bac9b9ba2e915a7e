/*
 * Binds layout databinding_experience_fragment by finding its list, CTA button and title by id
 * once, in bind, and keeping them as fields. inflate creates the view, attaches it only when asked
 * and then defers to bind, so both ways of building give the same fields.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout databinding_experience_fragment. */
class ExperienceFragmentBinding(
    private val rootView: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault,
    @JvmField val titleView: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ExperienceFragmentBinding {
            // The inflater never attaches the view itself; the addView below does so only when
            // attachToParent is true.
            val view = inflater.inflate(R.layout.databinding_experience_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * A missing id yields null from findViewById, which the non-null constructor parameters
         * reject at construction rather than on later use.
         */
        @JvmStatic
        fun bind(view: View): ExperienceFragmentBinding = ExperienceFragmentBinding(
            view,
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.ctaButton),
            view.findViewById(R.id.titleView),
        )
    }
}
