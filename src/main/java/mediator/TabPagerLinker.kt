package mediator

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links a TabLayout to a ViewPager2 (Material's TabLayoutMediator): each tab is set up by the
 * strategy, which writes its text into the stand-in tab it is given.
 */
class TabPagerLinker(val tabLayout: TabLayout, val viewPager: ViewPager2, val strategy: o6.k_2) {
    fun attach() = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        val configured = o6.g_2(tabLayout.context)
        strategy.b(configured, position)
        tab.text = configured.a
        tab.contentDescription = configured.e.contentDescription ?: configured.a
    }.attach()
}
