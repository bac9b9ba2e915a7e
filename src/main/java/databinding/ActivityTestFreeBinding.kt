/*
 * Gives typed references to the ten views of layout activity_test_free. inflate creates the tree
 * detached, optionally adds it to parent, and passes the root to bind. bind finds each child by id
 * in the same order as the constructor's parameters, and nothing is looked up again after
 * construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_test_free. */
class ActivityTestFreeBinding(
    private val rootView: View,
    @JvmField val backButton: View,
    @JvmField val purchaseButton: View,
    @JvmField val titleText: MaterialTextView,
    @JvmField val subtitleText: MaterialTextView,
    @JvmField val firstItemText: MaterialTextView,
    @JvmField val secondItemText: MaterialTextView,
    @JvmField val thirdItemText: MaterialTextView,
    @JvmField val ctaText: MaterialTextView,
    @JvmField val ctaBackground: View,
    @JvmField val headerImage: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmOverloads and JvmStatic let Java call ActivityTestFreeBinding.inflate statically,
         * either with just an inflater or with parent and attachToParent as well.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityTestFreeBinding {
            val view = inflater.inflate(R.layout.activity_test_free, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments are positional. Swapping two of the same type, such as the MaterialTextView
         * items, still compiles but binds the wrong text views.
         */
        @JvmStatic
        fun bind(view: View): ActivityTestFreeBinding = ActivityTestFreeBinding(
            view,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.purchaseButton),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.subtitleText),
            view.findViewById(R.id.firstItemText),
            view.findViewById(R.id.secondItemText),
            view.findViewById(R.id.thirdItemText),
            view.findViewById(R.id.ctaText),
            view.findViewById(R.id.ctaBackground),
            view.findViewById(R.id.headerImage),
        )
    }
}
