/*
 * Shows the running elapsed time in the dialog's stats card, then moves it forward one second.
 */
package app.workout.assistant2

import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref
import time.TimeFormatter

internal fun elapsedTimeUpdate(
    dialog: WorkoutStatisticsDialog,
    elapsedMillis: Ref.LongRef
) {
    // Throws IllegalStateException if the dialog's binding is null.
    val binding = checkNotNull(dialog.binding)
    (binding.statsCard as MaterialTextView).setText(
        TimeFormatter.formatDuration(
            elapsedMillis.element
        )
    )
    // Advancing after display means a start of 0 shows 0 first, then 1000 on the next tick.
    elapsedMillis.element += 1000L
}
