/*
 * Moves the period buttons along with the pager: when a swipe settles on page 0 to 3, the button
 * for that period is set checked.
 */
package ui.statistics

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton

/** Keeps the period buttons (pages 0-3: 7, 14, 28, 90 days) checked in step with the swiped page. */
class PeriodPageChangeCallback(
    val button7days: MaterialButton,
    val button14days: MaterialButton,
    val button28days: MaterialButton,
    val button90days: MaterialButton
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // A position above 3 matches no branch, so no button changes.
        when (position) {
            0 -> button7days.isChecked = true
            1 -> button14days.isChecked = true
            2 -> button28days.isChecked = true
            3 -> button90days.isChecked = true
        }
    }
}
