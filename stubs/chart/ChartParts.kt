// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package chart

/** The fling behaviour of a scrolling grid. */
class ChartValueFormatter2
