package pager

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import core.BodyInfoRepository

/** The pager's "next page" accessibility action: smooth-scrolls the ViewPager2 kept in provider.extra one page on. */
class NextPageCommand(private val provider: BodyInfoRepository, private val kind: Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val viewPager = provider.extra as ViewPager2
        if (viewPager.isUserInputEnabled) viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        return true
    }
}
