package dranenia

import android.content.Intent
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity

/**
 * Receives the Intent of the option picked in the image-source choice dialog; [kind] selects the
 * screen [receiver] belongs to.
 */
class ChoiceSelectionCallback(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        when (kind) {
            // Exercise details: the picker (camera or gallery) opens for the exercise photo.
            21 -> (receiver as ExerciseDetailsActivity).pickImageLauncher.launch(intent)
        }
    }
}
