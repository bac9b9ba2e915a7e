/*
 * Binds layout fragment_discovery for the explore screen. bind finds by id, once, its three lists,
 * page indicator, two CTA buttons, three cards, profile image and two layouts, and keeps them as
 * fields. inflate creates the view, attaches it to the parent only when asked and then defers to
 * bind.
 */
package app.discovery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.external.easyviewindicator.RecyclerViewIndicator
import com.google.android.material.card.MaterialCardView

/** View binding of layout fragment_discovery. */
class FragmentDiscoveryBinding(
    private val rootView: View,
    @JvmField val topRecycler: RecyclerView,
    @JvmField val indicator: RecyclerViewIndicator,
    @JvmField val recyclerGrid: RecyclerView,
    @JvmField val recyclerMuscle: RecyclerView,
    @JvmField val ctaFirst: CompCtaButtonDefault,
    @JvmField val cardFirst: MaterialCardView,
    @JvmField val cardSecond: MaterialCardView,
    @JvmField val cardThird: MaterialCardView,
    @JvmField val imageViewProfile: ImageView,
    @JvmField val ctaSecond: CompCtaButtonDefault,
    @JvmField val layoutFirst: View,
    @JvmField val layoutSecond: View,
) : ViewBinding {

    /**
     * The root is the inflated view itself, not one of the children looked up in bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentDiscoveryBinding {
            // parent is passed so the inflater can build layout params, but it does not attach the
            // view.
            val view = inflater.inflate(R.layout.fragment_discovery, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments go in constructor order, and ctaFirst and ctaSecond, the three cards and the
         * two layouts share types. A swap among them would compile but bind the wrong view. A
         * missing id gives null, which the non-null constructor parameters reject at construction.
         */
        @JvmStatic
        fun bind(view: View): FragmentDiscoveryBinding = FragmentDiscoveryBinding(
            view,
            view.findViewById(R.id.topRecycler),
            view.findViewById(R.id.indicator),
            view.findViewById(R.id.recyclerGrid),
            view.findViewById(R.id.recyclerMuscle),
            view.findViewById(R.id.ctaFirst),
            view.findViewById(R.id.cardFirst),
            view.findViewById(R.id.cardSecond),
            view.findViewById(R.id.cardThird),
            view.findViewById(R.id.imageViewProfile),
            view.findViewById(R.id.ctaSecond),
            view.findViewById(R.id.layoutFirst),
            view.findViewById(R.id.layoutSecond),
        )
    }
}
