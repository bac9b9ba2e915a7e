package app.bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class FragmentBodyInfoBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var cancel: View
    lateinit var confirmButton: MaterialTextView
    lateinit var input: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /** A catalogue category row's image (its shared element when the row opens the category). */
    val imageViewMuscleFocus: View get() = root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.imageViewMuscleFocus)

    init {
        (views.getOrNull(1) as? View)?.let { cancel = it }
        (views.getOrNull(2) as? MaterialTextView)?.let { confirmButton = it }
        (views.getOrNull(3) as? View)?.let { input = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
