package lifecycle

import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity

/**
 * Follows a screen's list adapter. Kind 1: ExerciseDetailsActivity's history list; whenever the
 * list behind it is redrawn, the screen's empty state follows it (updateEmptyState).
 */
class LifecycleCallback(private val activity: ExerciseDetailsActivity, private val kind: Int) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        if (kind == 1) activity.updateEmptyState()
    }
}
