/*
 * Holds only the root of layout item_tag_title. Its four views are looked up by id on each
 * property read rather than stored, so bind does no lookup.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView

/** View binding of layout item_tag_title. */
class ItemTagTitleBinding(
    private val rootView: View,
) : ViewBinding {

    /**
     * Every read walks the view tree again, so keep the result in a local when reading it more
     * than once.
     */
    val container: View get() = rootView.findViewById(R.id.container)
    val card: MaterialCardView get() = rootView.findViewById(R.id.card)
    val tvName: TextView get() = rootView.findViewById(R.id.tvName)
    val tvBalanced: TextView get() = rootView.findViewById(R.id.tvBalanced)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemTagTitleBinding {
            val view = inflater.inflate(R.layout.item_tag_title, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * A root missing one of the ids does not fail here; the problem only shows when that
         * property is read.
         */
        @JvmStatic
        fun bind(view: View): ItemTagTitleBinding = ItemTagTitleBinding(
            view,
        )
    }
}
