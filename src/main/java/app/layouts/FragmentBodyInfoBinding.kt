/*
 * Holds typed references to the views of layouts_fragment_body_info, so callers need no lookups of
 * their own. inflate builds the layout from an inflater and hands the root to bind. bind looks up
 * each child by its id and passes them, with the root, to the constructor in declaration order. A
 * view inflated elsewhere can go straight to bind.
 */
package app.layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/** View binding of layout layouts_fragment_body_info. */
class FragmentBodyInfoBinding(
    private val rootView: View,
    @JvmField val title: TextView,
    @JvmField val image: ShapeableImageView,
    @JvmField val card: CardView,
    @JvmField val checkBox: MaterialCheckBox,
    @JvmField val text: MaterialTextView,
    @JvmField val icon: ImageView,
    @JvmField val viewPremium: AppCompatImageView,
    @JvmField val store: RecyclerView,
    @JvmField val target: ConstraintLayout,
    @JvmField val extra: MaterialTextView,
    @JvmField val helper: TextView,
    @JvmField val description: MaterialTextView,
    @JvmField val titleText: TextView,
    @JvmField val valueText: TextView,
    @JvmField val unitText: TextView,
    @JvmField val lineChart: LineChart,
    @JvmField val premiumIcon: ImageView,
    @JvmField val constraintPaiBlur: ConstraintLayout,
    @JvmField val constraintBlurInfo: ConstraintLayout,
) : ViewBinding {

    /**
     * The root is the inflated or bound view itself, not one of the fields.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentBodyInfoBinding {
            // The view is always inflated detached, with parent only supplying layout parameters,
            // so the next step can attach it at most once.
            val view = inflater.inflate(R.layout.layouts_fragment_body_info, parent, false)
            // With attachToParent true but a null parent, nothing is attached and the view stays
            // free.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each field is found by the id of the same name, searched in view and its descendants.
         */
        @JvmStatic
        fun bind(view: View): FragmentBodyInfoBinding = FragmentBodyInfoBinding(
            view,
            view.findViewById(R.id.title),
            view.findViewById(R.id.image),
            view.findViewById(R.id.card),
            view.findViewById(R.id.checkBox),
            view.findViewById(R.id.text),
            view.findViewById(R.id.icon),
            view.findViewById(R.id.viewPremium),
            view.findViewById(R.id.store),
            view.findViewById(R.id.target),
            view.findViewById(R.id.extra),
            view.findViewById(R.id.helper),
            view.findViewById(R.id.description),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.valueText),
            view.findViewById(R.id.unitText),
            view.findViewById(R.id.lineChart),
            view.findViewById(R.id.premiumIcon),
            view.findViewById(R.id.constraintPaiBlur),
            view.findViewById(R.id.constraintBlurInfo),
        )
    }
}
