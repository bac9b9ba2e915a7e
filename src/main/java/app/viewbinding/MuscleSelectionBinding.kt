package app.viewbinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class MuscleSelectionBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var recyclerView: RecyclerView
    lateinit var cta: View
    lateinit var bubbleMessage: MaterialTextView

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
    }

    override fun getRoot(): View = views.first { it is View } as View
}
