package binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class ExperienceFragmentBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
    lateinit var recyclerView: RecyclerView
    lateinit var titleText: MaterialTextView

    /** The CTA and the root under the names the experience screen and its callback use. */
    val cta: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault get() = ctaButton
    val rootLayout: View get() = root

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault)?.let { ctaButton = it }
        (views.getOrNull(2) as? RecyclerView)?.let { recyclerView = it }
        (views.getOrNull(3) as? MaterialTextView)?.let { titleText = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
