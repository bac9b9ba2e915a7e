/*
 * Builds a bare ViewPager in a plain FragmentActivity and fills SwitcherPagerAdapter's titles and
 * fragments lists with three Page fragments. After layout it checks which pages got views and
 * which one has nested scrolling on.
 */
package app.pager

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

// The pager keeps only the shown page and its neighbours attached: with three pages on the first one,
// the third has no view, and the shown page still takes the nested scrolling alone.
@RunWith(RobolectricTestRunner::class)
class SwitcherPagerAdapterTest {
    @get:Rule
    val host = AppHost()

    class Page : Fragment() {
        // Each page's root is a NestedScrollView, whose nested scrolling flag is what the test
        // reads.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = NestedScrollView(requireContext())
    }

    @Test
    fun threePagesOnTheFirstGiveItAloneNestedScrolling() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The pager needs an id because fragment pages are added into a container that is found by
        // that id.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val adapter = SwitcherPagerAdapter(activity.supportFragmentManager)
        repeat(3) { adapter.titles.add("Page $it"); adapter.fragments.add(Page()) }
        pager.adapter = adapter
        host.layOut(pager)
        // A second layout pass after requestLayout, followed by idling the main looper, lets
        // queued fragment transactions and layout finish before anything is counted.
        pager.requestLayout()
        host.layOut(pager)
        shadowOf(Looper.getMainLooper()).idle()
        // Two children means the first page and its one neighbour; the third page is not attached.
        assertEquals(2, pager.childCount)
        val pages = adapter.fragments.map { (it as Fragment).view }
        assertTrue(pages[0]!!.isNestedScrollingEnabled)
        assertFalse(pages[1]!!.isNestedScrollingEnabled)
    }
}
