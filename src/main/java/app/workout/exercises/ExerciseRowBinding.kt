/*
 * Wraps one inflated item_workout_exercise_drag row and holds its views as fields, so an adapter
 * can read them without looking them up again. The companion's inflate builds the view, adds it to
 * the parent if asked, and passes its root to the constructor, where every field is filled by id.
 * Returning that root from getRoot lets the class serve as a ViewBinding.
 */
package app.workout.exercises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView

/**
 * The draggable exercise row (layout item_workout_exercise_drag): the exercise card with its image,
 * name, series summary and note, the super-set connectors around it, the locked card and the
 * premium card of the last row.
 */
class ExerciseRowBinding(val rootLayout: ConstraintLayout) : ViewBinding {
    /**
     * All lookups run once, when the binding is built. Each field is declared non-null, so a
     * missing id fails here rather than when the row is bound.
     */
    val cardView: MaterialCardView = rootLayout.findViewById(R.id.cardView)
    val constraintLayoutCardView: ConstraintLayout = rootLayout.findViewById(R.id.constraintLayoutCardView)
    val avatarImage: ImageView = rootLayout.findViewById(R.id.avatarImage)
    val linearLayoutExercise: LinearLayout = rootLayout.findViewById(R.id.linearLayoutExercise)
    val labelText: TextView = rootLayout.findViewById(R.id.labelText)
    val subtitleText: TextView = rootLayout.findViewById(R.id.subtitleText)
    val goalCard: View = rootLayout.findViewById(R.id.goalCard)
    val valueText: TextView = rootLayout.findViewById(R.id.valueText)
    val iconImage: ImageView = rootLayout.findViewById(R.id.iconImage)
    val statsCard: View = rootLayout.findViewById(R.id.statsCard)
    val sectionThree: View = rootLayout.findViewById(R.id.sectionThree)
    val sectionFive: View = rootLayout.findViewById(R.id.sectionFive)
    val detailCard: MaterialCardView = rootLayout.findViewById(R.id.detailCard)
    val cardViewPremium: MaterialCardView = rootLayout.findViewById(R.id.cardViewPremium)
    val captionText: TextView = rootLayout.findViewById(R.id.captionText)
    val titleText: TextView = rootLayout.findViewById(R.id.titleText)
    val sectionCard: MaterialCardView = rootLayout.findViewById(R.id.sectionCard)
    val footerText: TextView = rootLayout.findViewById(R.id.footerText)

    override fun getRoot(): View = rootLayout

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExerciseRowBinding {
            // The view is inflated without attaching, so the parent only supplies layout params;
            // it is added by hand below when asked.
            val view = inflater.inflate(R.layout.item_workout_exercise_drag, parent, false)
            if (attachToParent) parent?.addView(view)
            // The layout's root must be a ConstraintLayout, or this cast throws.
            return ExerciseRowBinding(view as ConstraintLayout)
        }
    }
}
