package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of layout activity_day_list_screen, a plan's workout day list: the compact header
 * (sectionA with the name in sectionF) or the full one (bottomCard: name sectionD, details
 * subtitleText with its show-more toggle tagImage), the day list, the empty-plan button (sectionB)
 * and the banner (adView in toolbarLayout).
 */
class DayListScreenBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val appBar: AppBarLayout,
    @JvmField val toolbarView: MaterialToolbar,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val sectionA: ConstraintLayout,
    @JvmField val sectionF: MaterialTextView,
    @JvmField val bottomCard: ConstraintLayout,
    @JvmField val sectionD: MaterialTextView,
    @JvmField val subtitleText: MaterialTextView,
    @JvmField val tagImage: LinearLayout,
    @JvmField val toggleText: MaterialTextView,
    @JvmField val arrowIcon: AppCompatImageView,
    @JvmField val titleText: MaterialTextView,
    @JvmField val sectionE: MaterialTextView,
    @JvmField val recyclerList: RecyclerView,
    @JvmField val toolbarLayout: LinearLayout,
    @JvmField val adView: AdView,
    @JvmField val sectionB: ExtendedFloatingActionButton,
) : ViewBinding {

    /** The plan details and the day list under the names the layout listeners and posted jobs use. */
    @JvmField val descriptionView: MaterialTextView = subtitleText
    @JvmField val recyclerView: RecyclerView = recyclerList
    /** The full header's plan name and details, as the plan-edit result handler (TaggedListener kind 9) fills them. */
    @JvmField val workoutPlanName: MaterialTextView = sectionD
    @JvmField val workoutPlanDetails: MaterialTextView = subtitleText

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DayListScreenBinding {
            val view = inflater.inflate(R.layout.activity_day_list_screen, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = DayListScreenBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.dayListAppBar),
            view.findViewById(R.id.dayListToolbar),
            view.findViewById(R.id.dayListScroll),
            view.findViewById(R.id.dayListHeader),
            view.findViewById(R.id.dayListCompactHeader),
            view.findViewById(R.id.dayListCompactName),
            view.findViewById(R.id.dayListFullHeader),
            view.findViewById(R.id.dayListPlanName),
            view.findViewById(R.id.dayListPlanDetails),
            view.findViewById(R.id.dayListDetailsToggle),
            view.findViewById(R.id.dayListToggleText),
            view.findViewById(R.id.dayListToggleArrow),
            view.findViewById(R.id.dayListTitle),
            view.findViewById(R.id.dayListDaysLabel),
            view.findViewById(R.id.dayListRecycler),
            view.findViewById(R.id.toolbar_layout),
            view.findViewById(R.id.dayListAdView),
            view.findViewById(R.id.dayListEmptyAdd),
        )
    }
}
