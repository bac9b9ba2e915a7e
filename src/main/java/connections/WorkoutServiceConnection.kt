/*
 * Connects the 1RM assistant activity to the live-workout service. On connect, the binder yields
 * the service, the activity stores it and the service refreshes the exercise UI. On disconnect,
 * the activity's reference is cleared.
 */
package connections

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

/** Binds the live-workout screen to its service; [kind] 1 is the 1RM assistant screen. */
class WorkoutServiceConnection(val activity: WorkoutAssistant1RMActivity, val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast assumes the bound service returns its LocalBinder; any other binder, or a null
        // one, throws here.
        val service = (binder as RealTimeWorkoutAssistantService.LocalBinder).service
        activity.workoutService = service
        service.refreshExerciseUI()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Set to null so the activity holds no reference to a service whose connection is gone;
        // readers of workoutService must allow null.
        activity.workoutService = null
    }
}
