/*
 * Gives typed references to the question, answer, expandable container and arrow of one FAQ entry.
 * LandingPage3Binding makes nine of these, one per include root, so each entry's views stay
 * separate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import net.cachapa.expandablelayout.ExpandableLayout

/** View binding of layout landing_faq_item (an include of landing_page3). */
class LandingFaqItemBinding(
    private val rootView: View,
    @JvmField val questionText: TextView,
    @JvmField val answerText: TextView,
    @JvmField val expandableLayout: ExpandableLayout,
    @JvmField val arrowImage: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandingFaqItemBinding {
            val view = inflater.inflate(R.layout.landing_faq_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The layout must hold an ExpandableLayout under expandableLayout and an ImageView under
         * arrowImage, or the typed parameters make bind fail with a cast error.
         */
        @JvmStatic
        fun bind(view: View): LandingFaqItemBinding = LandingFaqItemBinding(
            view,
            view.findViewById(R.id.questionText),
            view.findViewById(R.id.answerText),
            view.findViewById(R.id.expandableLayout),
            view.findViewById(R.id.arrowImage),
        )
    }
}
