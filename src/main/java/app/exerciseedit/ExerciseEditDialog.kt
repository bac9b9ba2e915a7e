package app.exerciseedit

import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics2.EventTracker
import app.events2.AppEventTracker
import app.holder.MultiHolder
import app.teldavex.EditWorkoutExerciseFragment
import app.teldavex.noteEditText
import app.ui.bindings.ScreenBinding
import app.workout.assistant2.WorkoutAssistantListener
import appsflyer.AppsFlyerEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import java.io.Serializable

/**
 * The exercise editor sheet (app.teldavex.EditWorkoutExerciseFragment) under the names its save
 * action, SwitchDelegate type 19, reads.
 */
class ExerciseEditDialog(val fragment: EditWorkoutExerciseFragment) {
    /** Set once the sheet has read its "workoutExercise" argument. */
    val workoutExercise: WorkoutExercise get() = fragment.workoutExercise!!
    val context: Context? get() = fragment.context
    val seriesAdapter: MultiHolder get() = fragment.seriesAdapter
    /** The series flagged as extra ("positionExtraSerie" argument), -1 for none. */
    val selectedSeriePosition: Int get() = fragment.serieExtraPosition
    /** A UserExercise or an InternalExerciseInfo. */
    val exercise: Serializable? get() = fragment.exerciseInfo
    val binding: ScreenBinding get() = fragment.binding
    val serieType: Int get() = fragment.serieType
    val isDuringWorkout: Boolean get() = fragment.isWorkoutRunning
    val analytics: EventTracker get() = fragment.analyticsTracker
    val eventLogger: AppEventTracker get() = fragment.screenLogger
    val funnelLogger: AppsFlyerEventTracker get() = fragment.viewModelFactory
    /** Present when the sheet was opened over a running workout. */
    val assistantListener: WorkoutAssistantListener?
        get() = (fragment.activity as? WorkoutAssistant1RMActivity)?.let { WorkoutAssistantListener(it) }

    fun startActivity(intent: Intent) = fragment.startActivity(intent)

    fun dismiss() = fragment.dismiss()
}

/** The note input. */
val ScreenBinding.noteInput: View get() = noteEditText
