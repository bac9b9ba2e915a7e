package app.lifetime

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import app.ui.adapter.PlanCardBinding
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/**
 * The annual plan sheet's views (layout fragment_annual_plan_dialog), typed, under the names
 * AnnualPlanFragment and SubsFragmentCallback read them by; scratch is the included plan card.
 */
class AnnualPlanBinding(
    private val rootLayout: CoordinatorLayout,
    val closeLayout: ConstraintLayout,
    val ctaButton: CompCtaButtonDefault,
    val scratch: PlanCardBinding,
    val progressCtaButton: ProgressBar,
    val linkLater: TextView,
    val helper: TextView,
) : ViewBinding {
    val progressBarPlans: ProgressBar get() = progressCtaButton

    override fun getRoot(): View = rootLayout
}
