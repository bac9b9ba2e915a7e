package binding

import android.view.View

/** A view binding that names its root view rootView(); getRoot() hands on to it. */
interface RootViewProvider : androidx.viewbinding.ViewBinding {
    fun rootView(): View

    override fun getRoot(): View = rootView()
}
