package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class UnitBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var metricButton: View
    lateinit var imperialButton: View
    lateinit var ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
    lateinit var doublePicker: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker

    /** The weight picker under the name the CTA handler (app.dispatch4.ActionDispatcher) reads. */
    val weightPicker get() = doublePicker
    lateinit var titleText: MaterialTextView
    lateinit var unitToggleGroup: com.google.android.material.button.MaterialButtonToggleGroup

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { metricButton = it }
        (views.getOrNull(2) as? View)?.let { imperialButton = it }
        (views.getOrNull(3) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault)?.let { ctaButton = it }
        (views.getOrNull(4) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker)?.let { doublePicker = it }
        (views.getOrNull(5) as? MaterialTextView)?.let { titleText = it }
        (views.getOrNull(6) as? com.google.android.material.button.MaterialButtonToggleGroup)?.let { unitToggleGroup = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
