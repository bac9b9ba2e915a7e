package app.exercise.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of the exercise search screen (layout "layout"): its buttons, panels and the included filter bar. */
class LayoutBinding(
    private val rootView: View,
    @JvmField val auxView: View,
    @JvmField val primaryView: View,
    @JvmField val secondaryView: View,
    @JvmField val tertiaryView: Included,
    @JvmField val quaternaryView: View,
) : ViewBinding {

    /** The included bar: its root and the view faded while a filter is open. */
    class Included(@JvmField val root: View, @JvmField val tertiary: View)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutBinding = LayoutBinding(
            view,
            view.findViewById(R.id.auxView),
            view.findViewById(R.id.primaryView),
            view.findViewById(R.id.secondaryView),
            Included(view.findViewById(R.id.tertiaryView), view.findViewById(R.id.tertiary)),
            view.findViewById(R.id.quaternaryView),
        )
    }
}
