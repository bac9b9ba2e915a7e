// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt (Material bottom sheet settling).
package sheet

/** Posts settle steps of [owner] (a BottomSheetBehavior) towards [targetState]. */
abstract class SettlingTracker(@JvmField val owner: Any) {
    @JvmField var runnablePosted: Boolean = false
    @JvmField var targetState: Int = 0
    abstract fun continueSettlingToState(state: Int)
}
