package display

import android.content.Context
import download.WorkoutUiUtils

/** dp to whole pixels for the context's display (WorkoutUiUtils.dpToPx). */
fun dpToPx(context: Context, dp: Float): Int = WorkoutUiUtils.dpToPx(context, dp)
