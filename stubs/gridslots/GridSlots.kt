// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package gridslots

class GridSlotsFactory(@JvmField val contentPadding: Any?, @JvmField val columns: Any?, @JvmField val spacing: Any?, @JvmField val kind: Int)
