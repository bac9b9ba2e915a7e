package goals

import android.content.Context
import workouttags.UserGoalTag

/**
 * The plan's goals as text: goalTagList is the stored text naming the user goal tags
 * (BUILD_MUSCLE, TONE_MUSCLE, LOSE_WEIGHT); each one found is shown by its label, in tag order.
 */
object GoalTagFormatter {

    @JvmStatic
    fun format(context: Context?, goalTagList: String?): String {
        if (context == null || goalTagList.isNullOrEmpty()) return ""
        return UserGoalTag.values()
            .filter { goalTagList.contains(it.name) }
            .joinToString(", ") { context.getString(labelOf(it)) }
    }

    @JvmStatic
    fun formatGoalTags(context: Context?, goalTagList: String?): String = format(context, goalTagList)

    /** The same goal labels the plan summary shows (DispatchFunction). */
    private fun labelOf(tag: UserGoalTag): Int = when (tag) {
        UserGoalTag.LOSE_WEIGHT -> 2132024383
        UserGoalTag.TONE_MUSCLE -> 2132024379
        UserGoalTag.BUILD_MUSCLE -> 2132024381
    }

    /** Shows a workout's length in minutes ("45 min"); zero or less shows "--", like the share rows' other fields. */
    @JvmStatic
    fun formatDuration(textView: android.widget.TextView, minutes: Int) {
        textView.text = if (minutes > 0) minutes.toString() + " " + textView.context.getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.unit_minutes) else "--"
    }

    /** The default fling behaviour of a scrollable list, remembered in the composition. */
    @JvmStatic
    fun rememberFling(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.gestures.FlingBehavior =
        androidx.compose.runtime.p_2.of(composer).call { androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior() }
}
