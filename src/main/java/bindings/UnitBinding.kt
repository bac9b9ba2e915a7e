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
    lateinit var metricButton: View
    lateinit var imperialButton: View
    lateinit var ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
    lateinit var unitToggleGroup: com.google.android.material.button.MaterialButtonToggleGroup
    lateinit var doublePicker: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker

    /** The weight picker under the name the CTA handler (app.dispatch4.ActionDispatcher) reads. */
    val weightPicker get() = doublePicker

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /** The root, under the name the weight screen returns it by. */
    val rootView: View get() = root

    init {
        // The weight screen passes metric button, imperial button, CTA, picker, title, toggle group.
        (views.getOrNull(1) as? View)?.let { metricButton = it }
        (views.getOrNull(2) as? View)?.let { imperialButton = it }
        (views.getOrNull(3) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault)?.let { ctaButton = it }
        (views.getOrNull(4) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker)?.let { doublePicker = it }
        (views.getOrNull(5) as? MaterialTextView)?.let { titleView = it }
        (views.getOrNull(6) as? com.google.android.material.button.MaterialButtonToggleGroup)?.let { unitToggleGroup = it }
        (views.getOrNull(1) as? View)?.let { prevStepFragment = it }
        (views.getOrNull(2) as? View)?.let { btnImperial = it }
        (views.getOrNull(3) as? View)?.let { btnSelectWeightInfo = it }
        (views.getOrNull(4) as? View)?.let { picker = it }
        (views.getOrNull(5) as? View)?.let { textView = it }
        (views.getOrNull(6) as? View)?.let { tabLayout = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
