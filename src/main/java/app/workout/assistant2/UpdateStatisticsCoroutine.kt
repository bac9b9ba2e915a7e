package app.workout.assistant2

import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import time.TimeFormatter

/** Shows the workout's total time (ready, execution and rest, in ms) in the dialog's duration text. */
internal suspend fun WorkoutStatisticsDialog.UpdateStatisticsCoroutine(total: Long) {
    val text = TimeFormatter.formatDuration(total)
    withContext(Dispatchers.Main) {
        (binding?.statsCard as? TextView)?.text = text
    }
}
