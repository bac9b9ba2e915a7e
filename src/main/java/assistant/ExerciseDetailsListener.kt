package assistant

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

/** When the exercise details' animation ends, the series list shows the series of [model]. */
class ExerciseDetailsListener(val activity: WorkoutAssistantActivity, val model: WorkoutExerciseModel?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val model = model ?: return
        activity.seriesList.clear()
        activity.seriesList.addAll(model.listSeries)
        activity.seriesAdapter?.notifyDataSetChanged()
    }
}
