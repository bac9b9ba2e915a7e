// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt.
package dragging

fun interface DragHelper {
    fun setDragState(state: Int)
}
