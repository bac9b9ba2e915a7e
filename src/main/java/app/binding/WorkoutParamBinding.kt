/*
 * Binds the five views of a share-list header or footer row. inflateHeader and inflateFooter
 * differ only in the layout they inflate, and both go through bind, so each layout must hold all
 * five ids.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView

/** View binding of the share list's header and footer rows (layouts item_share_header, item_share_footer). */
class WorkoutParamBinding(
    private val rootView: View,
    @JvmField val mainPhoto: View,
    @JvmField val tvSerie: TextView,
    @JvmField val txtIntensity: TextView,
    @JvmField val bgCard: MaterialCardView,
    @JvmField val time: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflateHeader(inflater: LayoutInflater, parent: ViewGroup?): WorkoutParamBinding =
            bind(inflater.inflate(R.layout.item_share_header, parent, false))

        @JvmStatic
        fun inflateFooter(inflater: LayoutInflater, parent: ViewGroup?): WorkoutParamBinding =
            bind(inflater.inflate(R.layout.item_share_footer, parent, false))

        /**
         * Each id is looked up once under the given root. A view whose type differs from its
         * field's type, for example a non-card at bgCard, fails with a cast error when bound.
         */
        @JvmStatic
        fun bind(view: View): WorkoutParamBinding = WorkoutParamBinding(
            view,
            view.findViewById(R.id.mainPhoto),
            view.findViewById(R.id.tvSerie),
            view.findViewById(R.id.txtIntensity),
            view.findViewById(R.id.bgCard),
            view.findViewById(R.id.time),
        )
    }
}
