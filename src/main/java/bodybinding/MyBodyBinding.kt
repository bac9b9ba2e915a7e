/*
 * Binds layout my_body, keeping its root and the myBodyContainer frame, either by inflating it or
 * through bind on an existing view.
 */
package bodybinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout my_body: the frame that holds the body screen. */
class MyBodyBinding(
    private val rootView: View,
    val container: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): MyBodyBinding {
            // Inflating with attach false means bind always gets the layout's own root, while a
            // given parent still supplies its layout params; the view is added to the parent
            // afterwards only when asked.
            val view = inflater.inflate(R.layout.my_body, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): MyBodyBinding = MyBodyBinding(
            view,
            view.findViewById(R.id.myBodyContainer),
        )
    }
}
