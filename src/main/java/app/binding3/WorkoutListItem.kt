package app.binding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/**
 * View binding of layout activity_freestyle_workout_list, the freestyle workout screen: the
 * exercise list (titleView), the header list (listFirst), the empty hint (labelFirst), the
 * settings and save actions (labelSecond, subtitleView) and the paywall button (primaryButton).
 */
class WorkoutListItem(
    private val rootView: View,
    @JvmField val contentLayout: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val title: TextView,
    @JvmField val listFirst: RecyclerView,
    @JvmField val labelFirst: TextView,
    @JvmField val titleView: RecyclerView,
    @JvmField val labelSecond: TextView,
    @JvmField val subtitleView: TextView,
    @JvmField val primaryButton: CompCtaButtonDefault,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {

    /** The scroll container around the content, which the drag-to-reorder auto-scroll moves. */
    @JvmField val nestedScrollViewContainer: NestedScrollView = rootView.findViewById(R.id.nestedScrollViewContainer)

    /** The error footer that the retry (com.google.firebase.firestore.core.a_2 kind 25) hides. */
    val footerView: View get() = rootView.findViewById(R.id.footerView)

    /** The anchors of the freestyle tutorial's menu and start-workout steps (app.freestyle.ui.TutorialStepListener). */
    val viewTutorialMenuFlow: View get() = rootView.findViewById(R.id.viewTutorialMenuFlow)
    val viewTutorialStartWorkoutFlow: View get() = rootView.findViewById(R.id.viewTutorialStartWorkoutFlow)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WorkoutListItem {
            val view = inflater.inflate(R.layout.activity_freestyle_workout_list, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): WorkoutListItem = WorkoutListItem(
            view,
            view.findViewById(R.id.contentLayout),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.title),
            view.findViewById(R.id.listFirst),
            view.findViewById(R.id.labelFirst),
            view.findViewById(R.id.titleView),
            view.findViewById(R.id.labelSecond),
            view.findViewById(R.id.subtitleView),
            view.findViewById(R.id.primaryButton),
            view.findViewById(R.id.progressBar),
        )
    }
}
