package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class FragmentOnboardingBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var btnNextStepFragment: View
    lateinit var listTrainingPeriod: View
    lateinit var titleFragment: View
    lateinit var titleView: MaterialTextView
    lateinit var recyclerView: RecyclerView
    lateinit var ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

    /** The root, under the name the training-days screen returns it by. */
    val rootView: View get() = root

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault)?.let { ctaButton = it }
        (views.getOrNull(2) as? RecyclerView)?.let { recyclerView = it }
        (views.getOrNull(3) as? MaterialTextView)?.let { titleView = it }
        (views.getOrNull(1) as? View)?.let { btnNextStepFragment = it }
        (views.getOrNull(2) as? View)?.let { listTrainingPeriod = it }
        (views.getOrNull(3) as? View)?.let { titleFragment = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
