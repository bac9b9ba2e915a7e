package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/** A view binding that hands out its root view (also as ViewBinding's root). */
interface RootViewHolder : ViewBinding {
    fun rootView(): View

    override fun getRoot(): View = rootView()
}
