package com.galdeVik.pedro.gymWorkoutPlan.commonModel

/**
 * A screen queued to show when the app starts, with its priority (higher first). Kept as a Gson
 * list; a data class so that remove(ScreenStartModel(tag, priority)) finds the stored entry.
 */
data class ScreenStartModel(
    val tag: String = "",
    val priority: Int = 0
)
