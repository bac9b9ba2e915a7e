package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

/** When the main exercise card's animation ends, the card shows [model]: its name and note (an empty note hides the note block). */
class ExerciseListener(val activity: WorkoutAssistantActivity, val model: WorkoutExerciseModel?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val model = model ?: return
        activity.exerciseNameText.text = when (val info = model.objInfoExercise) {
            is UserExercise -> info.name
            is InternalExerciseInfo -> info.nome
            else -> ""
        }
        val note = model.note ?: ""
        activity.noteLayout.visibility = if (note == "") View.GONE else View.VISIBLE
        activity.noteText.text = note
    }
}
