/*
 * Feeds a ViewPager2 from a fragment list supplied by the caller. The item count is the list size,
 * and createFragment returns the list entry at the requested position in both branches of flag, so
 * the list order is the page order.
 */
package ui.statistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.lifecycle.BaseStateAdapter

@Suppress("DEPRECATION")
class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val fragments: ArrayList<Fragment>, private val flag: Int) :
    BaseStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (flag) {
            1 -> {
                fragments[position]
            }
            else -> {
                fragments[position]
            }
        }
    }
}
