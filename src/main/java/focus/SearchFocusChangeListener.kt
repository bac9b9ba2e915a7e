package focus

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity

/** Keeps the exercise filter screen's searchFocused flag in step with its search field's focus; kind tells which field. */
class SearchFocusChangeListener(val activity: ExerciseFilterActivity, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        activity.searchFocused = hasFocus
    }
}
