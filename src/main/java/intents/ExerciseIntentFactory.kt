package intents

import android.content.Context
import android.content.Intent
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import java.io.Serializable

/** The Intent that opens an exercise's info screen, with the extras ExerciseInfoActivity reads. */
object ExerciseIntentFactory {
    @JvmStatic
    fun createIntent(index: Int, context: Context, exerciseInfo: Any?): Intent =
        Intent(context, ExerciseInfoActivity::class.java)
            .putExtra("exercicio", exerciseInfo as Serializable?)
            .putExtra("indice", index)
}
