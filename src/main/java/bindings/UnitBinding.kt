package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class UnitBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var prevStepFragment: View
    lateinit var btnImperial: View
    lateinit var btnSelectWeightInfo: View
    lateinit var picker: View
    lateinit var textView: View
    lateinit var tabLayout: View
    lateinit var titleView: MaterialTextView
    lateinit var ctaButton: View
    lateinit var unitToggleGroup: View
    lateinit var doublePicker: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { prevStepFragment = it }
        (views.getOrNull(2) as? View)?.let { btnImperial = it }
        (views.getOrNull(3) as? View)?.let { btnSelectWeightInfo = it }
        (views.getOrNull(4) as? View)?.let { picker = it }
        (views.getOrNull(5) as? View)?.let { textView = it }
        (views.getOrNull(6) as? View)?.let { tabLayout = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
