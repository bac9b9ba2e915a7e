package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class FragmentBodyInfoBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var cancel: View
    lateinit var view1: View
    lateinit var confirmButton: View
    lateinit var toolbar: MaterialToolbar
    lateinit var input: View
    lateinit var textView: MaterialTextView

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { cancel = it }
        (views.getOrNull(1) as? View)?.let { view1 = it }
        (views.getOrNull(1) as? MaterialTextView)?.let { textView = it }
        (views.getOrNull(2) as? View)?.let { confirmButton = it }
        (views.getOrNull(2) as? MaterialToolbar)?.let { toolbar = it }
        (views.getOrNull(3) as? View)?.let { input = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
