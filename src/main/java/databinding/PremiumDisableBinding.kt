/*
 * Wraps an inflated premium_disable view and keeps its benefits list, CTA button and toolbar as
 * fields. inflate builds the view and hands it to bind, which looks up each child by id once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout premium_disable. */
class PremiumDisableBinding(
    private val rootView: View,
    @JvmField val benefitsList: RecyclerView,
    @JvmField val ctaButton: CompCtaButtonDefault,
    @JvmField val toolbar: MaterialToolbar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PremiumDisableBinding {
            // The parent is passed with attachToRoot false, so the inflater can build layout
            // params from it without adding the view.
            val view = inflater.inflate(R.layout.premium_disable, parent, false)
            // With a null parent this flag has no effect, and the view comes back detached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): PremiumDisableBinding = PremiumDisableBinding(
            view,
            view.findViewById(R.id.benefitsList),
            view.findViewById(R.id.ctaButton),
            view.findViewById(R.id.toolbar),
        )
    }
}
