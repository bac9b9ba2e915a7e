package uiutils

import android.content.Context
import android.widget.FrameLayout
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import download.WorkoutUiUtils

/**
 * View helpers of the share screen. The two muscle maps draw the given muscles' fatigue on the
 * body outlines WorkoutUiUtils builds (each outline has its own set of muscles).
 */
object ViewUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = WorkoutUiUtils.dpToPx(context, dp)

    @JvmStatic
    fun showMuscleMapBack(context: Context, layout: FrameLayout, muscles: List<MuscleFatigue>) =
        WorkoutUiUtils.fillMuscleViews(context, layout, ArrayList(muscles))

    @JvmStatic
    fun showMuscleMapFront(context: Context, layout: FrameLayout, muscles: List<MuscleFatigue>) =
        WorkoutUiUtils.fillMuscleViewsAlt(context, layout, ArrayList(muscles))
}
