// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package gridstate

import grid.GeneratedComponentHost

/** Builds a new grid state (first visible item [index], [offset]). */
class GridStateFactory(@JvmField val index: Int, @JvmField val offset: Int, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = GeneratedComponentHost()
}
