package app.setheader.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class SetHeaderBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var icon: ImageView
    lateinit var subtitle: TextView
    lateinit var title: TextView

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? ImageView)?.let { icon = it }
        (views.getOrNull(2) as? TextView)?.let { subtitle = it }
        (views.getOrNull(3) as? TextView)?.let { title = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
