/*
 * Holds the views of one settings-style layout, which callers either hand over in order or get
 * from inflate, which looks them up by id. On the vararg path, init copies the entries at
 * positions 1 to 4 into fields by type. An entry that is absent or of another type leaves its
 * lateinit field unset, and reading that field throws. inflate instead passes only the root and
 * then fills every field it knows by id. getRoot and kind both scan the whole vararg list.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class ActivityMoreSettingsBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var cTASection: View
    lateinit var closeButton: View
    lateinit var colorList: RecyclerView
    lateinit var slider: View
    lateinit var applyButton: View
    lateinit var recyclerView: RecyclerView
    lateinit var backButton: View
    lateinit var ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
    /** The plan name on the onboarding profile step (WorkoutDayHandler kind 0). */
    lateinit var tvWorkoutName: android.widget.TextView

    /**
     * This is the first Int among the passed values, or 0 when none is passed, so bindings made by
     * inflate always report 0.
     */
    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /**
     * Position 0 is skipped because it is the root. Position 1 fills both cTASection and
     * applyButton, so on this path the two names refer to one view.
     */
    init {
        (views.getOrNull(1) as? View)?.let { cTASection = it; applyButton = it }
        (views.getOrNull(2) as? View)?.let { closeButton = it }
        (views.getOrNull(3) as? RecyclerView)?.let { colorList = it }
        (views.getOrNull(4) as? View)?.let { slider = it }
    }

    /**
     * The root is the first View in the list, and this throws NoSuchElementException when no View
     * was passed.
     */
    override fun getRoot(): View = views.first { it is View } as View

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityMoreSettingsBinding {
            // The view is inflated detached so it can be added by hand below; passing parent still
            // lets the inflater build layout params for it.
            val view = inflater.inflate(R.layout.databinding_activity_more_settings, parent, false)
            if (attachToParent) parent?.addView(view)
            // Only the root reaches the constructor, so init sets nothing here, and cTASection and
            // the slider's other alias are never set on this path.
            return ActivityMoreSettingsBinding(view).apply {
                slider = view.findViewById(R.id.slider)
                colorList = view.findViewById(R.id.colorList)
                applyButton = view.findViewById(R.id.applyButton)
                closeButton = view.findViewById(R.id.closeButton)
                recyclerView = view.findViewById(R.id.recyclerView)
                backButton = view.findViewById(R.id.backButton)
                ctaButton = view.findViewById(R.id.ctaButton)
                tvWorkoutName = view.findViewById(R.id.tvWorkoutName)
            }
        }
    }
}
