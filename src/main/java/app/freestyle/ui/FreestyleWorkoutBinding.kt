/*
 * Wraps the inflated progress_screen layout so callers reach its views through typed properties.
 * The eight constructor fields are looked up once, in bind. The remaining properties call
 * findViewById again on every read. So a caller touching one of those views repeatedly may want to
 * hold it in a local. Callers get an instance through inflate, which creates the views, or through
 * bind, which wraps views already inflated.
 */
package app.freestyle.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/** View binding of layout progress_screen. */
class FreestyleWorkoutBinding(
    private val rootView: View,
    @JvmField val sectionTwo: ImageView,
    @JvmField val avatarImage: RecyclerView,
    @JvmField val headerBar: RecyclerView,
    @JvmField val valueText: View,
    @JvmField val statsCard: View,
    @JvmField val titleText: View,
    @JvmField val summaryCard: CompCtaButtonDefault,
) : ViewBinding {

    /**
     * Returns the view the binding was built from, which is the layout's top view when the binding
     * came from inflate.
     */
    override fun getRoot(): View = rootView

    /** The root under the name the premium check (app.dispatch4.ActionDispatcher) reads its context from. */
    val rootLayout: View get() = rootView

    // The screen's other views, as FreestyleEventHandler reads them (looked up in the row by id).
    val captionText: TextView get() = rootView.findViewById(R.id.captionText)
    /**
     * Like captionText, each getter searches the tree from the root again, and the view found is
     * used as the property's declared type.
     */
    val subtitleText: TextView get() = rootView.findViewById(R.id.subtitleText)
    val iconImage: ImageView get() = rootView.findViewById(R.id.iconImage)
    val footerLayout: ImageView get() = rootView.findViewById(R.id.footerLayout)
    val detailCard: ImageView get() = rootView.findViewById(R.id.detailCard)
    val sectionOne: View get() = rootView.findViewById(R.id.sectionOne)
    val sectionFour: View get() = rootView.findViewById(R.id.sectionFour)
    val progressView: View get() = rootView.findViewById(R.id.progressView)
    val footerText: View get() = rootView.findViewById(R.id.footerText)
    val viewTutorialMusclesFlow: View get() = rootView.findViewById(R.id.viewTutorialMusclesFlow)
    val viewTutorialMenuFlow: View get() = rootView.findViewById(R.id.viewTutorialMenuFlow)
    val viewTutorialStartWorkoutFlow: View get() = rootView.findViewById(R.id.viewTutorialStartWorkoutFlow)
    val constraintLayoutEmptyList: View get() = rootView.findViewById(R.id.constraintLayoutEmptyList)
    val recyclerview: View get() = rootView.findViewById(R.id.recyclerview)
    val constraintLayoutLegend: View get() = rootView.findViewById(R.id.constraintLayoutLegend)
    val labelText: androidx.core.widget.NestedScrollView get() = rootView.findViewById(R.id.labelText)

    /**
     * Both factories end in bind, so every instance has its eight constructor fields set from the
     * same ids.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FreestyleWorkoutBinding {
            // Passing false keeps inflate returning the new view rather than the parent, while a
            // non-null parent still supplies the layout params.
            val view = inflater.inflate(R.layout.progress_screen, parent, false)
            // When parent is null, attachToParent has no effect and the view stays detached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        // Every id passed here must be present in the view's tree, because the fields it fills are
        // declared non-null.
        @JvmStatic
        fun bind(view: View): FreestyleWorkoutBinding = FreestyleWorkoutBinding(
            view,
            view.findViewById(R.id.sectionTwo),
            view.findViewById(R.id.avatarImage),
            view.findViewById(R.id.headerBar),
            view.findViewById(R.id.valueText),
            view.findViewById(R.id.statsCard),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.summaryCard),
        )
    }
}
