package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class WidgetPickerBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var saveBtn: View
    lateinit var widgetList: View
    lateinit var toolbar: MaterialToolbar
    lateinit var recycler: RecyclerView
    lateinit var ctaButton: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { saveBtn = it }
        (views.getOrNull(2) as? View)?.let { widgetList = it }
        // The widget sheet's list (kind 0) is read under both names.
        (views.getOrNull(2) as? RecyclerView)?.let { recycler = it }
        (views.getOrNull(3) as? MaterialToolbar)?.let { toolbar = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
