package update

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class UpdateModuleBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var ctaButton: View
    lateinit var recyclerView: View
    lateinit var tabLayout: View
    lateinit var viewPager: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /** The pages and the CTA under the names the update screen's handlers use. */
    val viewPager2: androidx.viewpager2.widget.ViewPager2 get() = viewPager as androidx.viewpager2.widget.ViewPager2
    val button: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
        get() = ctaButton as com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

    init {
        (views.getOrNull(1) as? View)?.let { ctaButton = it }
        (views.getOrNull(2) as? View)?.let { recyclerView = it }
        (views.getOrNull(3) as? View)?.let { tabLayout = it }
        (views.getOrNull(4) as? View)?.let { viewPager = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
