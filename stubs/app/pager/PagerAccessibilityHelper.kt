// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (ViewPager2's accessibility helper: the pager it moves).
package app.pager

import androidx.viewpager2.widget.ViewPager2

class PagerAccessibilityHelper(@JvmField val viewPager: ViewPager2)
