// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt and download/WorkoutUiUtils.kt.
package scrolling

class ScrollFling

enum class ScrollOrientation { Vertical, Horizontal }

object ScrollDefaults {
    @JvmStatic
    fun defaultBehavior(composer: androidx.compose.runtime.p_2): chart.ChartValueFormatter2 = chart.ChartValueFormatter2()
}
