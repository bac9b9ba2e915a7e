package app.analytics

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class LayoutBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var toolbar: View
    lateinit var secondary: MaterialToolbar

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(2) as? View)?.let { toolbar = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
