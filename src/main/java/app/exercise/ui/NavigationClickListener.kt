/*
 * Handles a click by its type code: 0 opens the exercise filter screen, and any other code opens
 * the landing page. Both start from the fragment through the application context and do nothing if
 * the fragment has no activity.
 */
package app.exercise.ui

import android.content.Intent
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.io.Serializable

class NavigationClickListener(
    private val fragment: SearchExerciseFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Opens the exercise filter with no muscle preselected
                fragment.activity?.applicationContext?.let { context ->
                    val i = Intent(context, ExerciseFilterActivity::class.java)
                    // Casting null to Serializable picks the Serializable overload of putExtra, so
                    // the key is present with a null value.
                    i.putExtra("MUSCLE_TAG", null as Serializable?)
                    fragment.startActivity(i)
                }
            }
            else -> {
                fragment.activity?.applicationContext?.let { context ->
                    fragment.startActivity(Intent(context, LandingPageActivity::class.java))
                }
            }
        }
    }
}
