package ui.statistics

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.tabs.TabLayout

// Library calls the statistics tabs make under their short names.

fun TabLayout.a(listener: TabLayout.OnTabSelectedListener) = addOnTabSelectedListener(listener)

fun ViewPager2.c(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)

fun ViewPager2.a(callback: ViewPager2.OnPageChangeCallback) = registerOnPageChangeCallback(callback)

/** Brings the hidden bottom bar back into view. */
fun <V : View?> HideBottomViewOnScrollBehavior<V>.t(child: V & Any) = slideUp(child)

fun MaterialButtonToggleGroup.a(listener: MaterialButtonToggleGroup.OnButtonCheckedListener) = addOnButtonCheckedListener(listener)

/** Checks (or unchecks) the button with this id. */
fun MaterialButtonToggleGroup.c(id: Int, checked: Boolean) {
    if (checked) check(id) else uncheck(id)
}

/** Leaves exactly the buttons with these ids checked. */
fun MaterialButtonToggleGroup.e(checkedIds: Set<Int>) {
    clearChecked()
    for (id in checkedIds) check(id)
}
