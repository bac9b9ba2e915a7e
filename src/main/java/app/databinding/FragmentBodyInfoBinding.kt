/*
 * Binds layout app_databinding_fragment_body_info, holding its list found by id and a nested
 * LayoutBinding built from the child view with id layout. inflate creates the view, attaches it
 * only when asked and defers to bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout app_databinding_fragment_body_info. */
class FragmentBodyInfoBinding(
    private val rootView: View,
    @JvmField val layout: app.binding.LayoutBinding,
    @JvmField val recyclerView: androidx.recyclerview.widget.RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentBodyInfoBinding {
            // The view is inflated detached; the addView below attaches it only when
            // attachToParent is true.
            val view = inflater.inflate(R.layout.app_databinding_fragment_body_info, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The nested binding is built from the view under R.id.layout, so that child must be
         * present when bind runs.
         */
        @JvmStatic
        fun bind(view: View): FragmentBodyInfoBinding = FragmentBodyInfoBinding(
            view,
            app.binding.LayoutBinding.bind(view.findViewById(R.id.layout)),
            view.findViewById(R.id.recyclerView),
        )
    }
}
