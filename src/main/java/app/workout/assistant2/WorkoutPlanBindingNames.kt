package app.workout.assistant2

import androidx.core.widget.NestedScrollView
import app.binding2.WorkoutPlanBinding

/** The 1RM screen's scroll view and its scroll call under the names ScrollHelper uses. */
val WorkoutPlanBinding.nestedScrollView: NestedScrollView get() = scrollView

/** Scrolls smoothly to (x, y) over durationMs (the nested-scrolling flag is the library's own). */
fun NestedScrollView.u(x: Int, y: Int, durationMs: Int, withNestedScrolling: Boolean) = smoothScrollTo(x, y, durationMs)
