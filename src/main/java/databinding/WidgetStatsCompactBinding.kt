/*
 * Binds layout widget_stats_compact: back and front muscle frame layouts, the workout name, date
 * and time, and the exercise, set, volume, rep and record values. inflate produces the view and
 * passes it to bind, which casts the root to ConstraintLayout and finds each of the ten children
 * by id once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout widget_stats_compact. */
class WidgetStatsCompactBinding(
    private val rootView: ConstraintLayout,
    @JvmField val frameLayoutBackMuscles: FrameLayout,
    @JvmField val frameLayoutFrontMuscles: FrameLayout,
    @JvmField val textViewWorkoutName: MaterialTextView,
    @JvmField val textViewExercisesValue: MaterialTextView,
    @JvmField val textViewSetsValue: MaterialTextView,
    @JvmField val editTextWorkoutTimeValue: View,
    @JvmField val editTextWorkoutDate: MaterialTextView,
    @JvmField val textViewVolumeValue: MaterialTextView,
    @JvmField val textViewRepsValue: MaterialTextView,
    @JvmField val textViewRecordsValue: MaterialTextView,
) : ViewBinding {

    /**
     * The covariant return type gives callers the root as a ConstraintLayout with no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WidgetStatsCompactBinding {
            // The parent is used for layout params only; attaching here would make inflate return
            // the parent, and bind would then treat the parent as the root.
            val view = inflater.inflate(R.layout.widget_stats_compact, parent, false)
            // A null parent means nothing is added, whatever attachToParent says.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The cast below throws ClassCastException for any root that is not a ConstraintLayout.
         * Because editTextWorkoutTimeValue is typed View, any view class may hold that id.
         */
        @JvmStatic
        fun bind(view: View): WidgetStatsCompactBinding = WidgetStatsCompactBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.frameLayoutBackMuscles),
            view.findViewById(R.id.frameLayoutFrontMuscles),
            view.findViewById(R.id.textViewWorkoutName),
            view.findViewById(R.id.textViewExercisesValue),
            view.findViewById(R.id.textViewSetsValue),
            view.findViewById(R.id.editTextWorkoutTimeValue),
            view.findViewById(R.id.editTextWorkoutDate),
            view.findViewById(R.id.textViewVolumeValue),
            view.findViewById(R.id.textViewRepsValue),
            view.findViewById(R.id.textViewRecordsValue),
        )
    }
}
