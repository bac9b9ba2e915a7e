package workoutday

import android.content.Intent
import androidx.fragment.app.Fragment
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * A workout day and its exercises; its start button runs TaggedListener's StartWorkoutListener, which
 * copies the day into the history through [historicRepository] and opens the workout assistant.
 */
class WorkoutDayFragment : Fragment() {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    lateinit var workoutDay: WorkoutDay
    var exercises = ArrayList<WorkoutExercise>()
    val historicRepository by lazy { HistoricRepository(HistoricRepository.DataSource(DatabaseHelper(requireContext()))) }

    fun showLandingPage() {
        startActivity(Intent(requireContext(), LandingPageActivity::class.java))
    }

    /** Reads the day's exercises as stored, so the started workout gets the current list. */
    fun prepareWorkout() {
        exercises = DatabaseHelper(requireContext()).getWorkoutExercisesByDay(workoutDay.id)
    }

    /** The workout history store: its data source holds the database. */
    class HistoricRepository(val dataSource: DataSource) {
        class DataSource(val database: Any)
    }
}
