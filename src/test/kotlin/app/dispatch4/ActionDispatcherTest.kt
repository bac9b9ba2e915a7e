/*
 * Builds an ActionMenuView whose listener records the ids of picked items, then wraps it in
 * ActionDispatcher with kind 28. The menu's selection callback is routed to the dispatcher's
 * onMenuItem. A direct call for an added item must return true and deliver id 7 to the listener
 * exactly once.
 */
package app.dispatch4

import android.app.Application
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import app.menu.ActivityComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Kind 28 is an action menu view's menu callback: an item picked in that menu goes to the view's item-click listener.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionDispatcherTest {
    @Test
    fun actionMenuItemReachesTheViewsListenerOnce() {
        val context = RuntimeEnvironment.getApplication()
        val view = ActionMenuView(context)
        val picked = ArrayList<Int>()
        view.setOnMenuItemClickListener { picked.add(it.itemId); true }
        val dispatcher = ActionDispatcher(view, 28)
        // An ActivityComponent with no overrides serves as the shown component.
        val shown = object : ActivityComponent {}
        val menu = MenuBuilder(context)
        // Selections made through the menu itself reach the same dispatcher through this callback.
        menu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(m: MenuBuilder, item: MenuItem) = dispatcher.onMenuItem(shown, item)
            override fun onMenuModeChange(m: MenuBuilder) {}
        })
        view.initialize(menu)
        val share = menu.add(0, 7, 0, "Share")

        assertTrue(dispatcher.onMenuItem(shown, share))
        // A second delivery of the item would add a second 7 and fail this equality.
        assertEquals(listOf(7), picked)
    }
}
