package app.login

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class CreateAccountWithEmailBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var ccbd: View
    lateinit var progress: View
    lateinit var layout: View
    lateinit var layout1: View
    lateinit var layout2: View
    lateinit var view2: View
    lateinit var toolbar: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { ccbd = it }
        (views.getOrNull(2) as? View)?.let { progress = it }
        (views.getOrNull(3) as? View)?.let { layout = it }
        (views.getOrNull(4) as? View)?.let { layout1 = it }
        (views.getOrNull(5) as? View)?.let { layout2 = it }
        (views.getOrNull(6) as? View)?.let { view2 = it }
        (views.getOrNull(7) as? View)?.let { toolbar = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
