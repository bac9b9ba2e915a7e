/*
 * Wraps the inflated root of binding_included_layout and looks up no child views; inflate builds
 * the tree, then bind wraps it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout binding_included_layout. */
class IncludedLayoutBinding(
    private val rootView: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): IncludedLayoutBinding {
            val view = inflater.inflate(R.layout.binding_included_layout, parent, false)
            // Attaching happens only when asked and a parent exists, so a null parent with
            // attachToParent true leaves the view detached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): IncludedLayoutBinding = IncludedLayoutBinding(
            view,
        )
    }
}
