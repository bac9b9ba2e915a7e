package ui.statistics

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton

/** Keeps the period buttons in step with the pager: the page shown checks its button. */
class ApplyClickListener(
    private val fragment: StatisticsFragment,
    private val first: MaterialButton,
    private val second: MaterialButton,
    private val third: MaterialButton,
    private val fourth: MaterialButton
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val button = when (position) {
            0 -> first
            1 -> second
            2 -> third
            else -> fourth
        }
        fragment.binding.sectionI.c(button.id, true)
    }
}
