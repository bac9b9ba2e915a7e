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
    lateinit var cta: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
    lateinit var bubbleMessage: MaterialTextView

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        // The muscle-selection screen passes root, CTA, list and title.
        (views.getOrNull(1) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault)?.let { cta = it }
        (views.getOrNull(2) as? RecyclerView)?.let { recyclerView = it }
        (views.getOrNull(3) as? MaterialTextView)?.let { bubbleMessage = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
