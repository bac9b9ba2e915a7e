package start

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.historic.ui.HistoricFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The walk from the start on a phone of 360 x 740 dp: each control that a user touches within three touches
 * of the first screen shows with a size and a word or an icon, lies whole on the screen (above the main
 * screen's bottom bar), and a finger's touch at its centre, dispatched to its window, reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenWalkTest {
    @get:Rule
    val host = AppHost()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun everyControlWithinThreeTouchesOfTheStartIsOnTheScreenAndReachedByATouch() {
        // A new user, online, from the launcher: the intro, its sign-in, the e-mail sign-in's fields.
        host.goOnline()
        val intro = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }, SplashOnboardingActivity::class.java)
        touch(intro.findViewById(R.id.loginButton))
        val signIn = next(intro, MainIntroLoginActivity::class.java)
        touch(signIn.findViewById(R.id.view_login_email))
        val email = next(signIn, LoginEmailActivity::class.java)
        for (field in listOf(email.binding.emailEditText, email.binding.passwordEditText)) {
            onScreen(field)
            assertTrue("$field shows no word", !(field as EditText).hint.isNullOrBlank())
        }

        // A returning user: each bottom tab, then the pages and controls behind them.
        val main = host.openMain()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val tab = { main.supportFragmentManager.findFragmentById(R.id.frameTelas) }
        for (item in listOf(R.id.menu_item_plan, R.id.menu_item_workout, R.id.menu_item_exercises, R.id.menu_item_graphic, R.id.menu_item_workout_list)) {
            val before = tab()
            touch(bar.findViewById(item))
            assertEquals(item, bar.selectedItemId)
            assertTrue("tab $item shows no page of its own", tab() !== before && tab()!!.isVisible)
        }

        val plan = tab()!!
        touch(plan.requireView().findViewById(R.id.icon_list_binding_impl_2), bar)
        assertEquals(MoreSettingsActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        val planTabs = plan.requireView().findViewById<TabLayout>(R.id.planWorkoutTabs)
        touch(planTabs.getTabAt(1)!!.view)
        assertEquals(1, planTabs.selectedTabPosition)
        touch(main.findViewById(R.id.newWorkoutButton), bar)
        val newWorkout = ShadowDialog.getLatestDialog()
        assertTrue(newWorkout.isShowing)
        onScreen(newWorkout.findViewById(R.id.name))
        assertShows(newWorkout.findViewById(android.R.id.button1))
        onScreen(newWorkout.findViewById(android.R.id.button1))
        newWorkout.dismiss()

        touch(bar.findViewById(R.id.menu_item_exercises))
        val picker = main.findViewById<ViewGroup>(R.id.container_5)
        host.awaitMain { picker.childCount > 1 }
        touch(picker.getChildAt(1), bar)
        assertEquals(ExerciseFilterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        touch(bar.findViewById(R.id.menu_item_graphic))
        touch(main.findViewById<TabLayout>(R.id.helper).getTabAt(1)!!.view)
        val history = tab()!!.childFragmentManager.fragments.filterIsInstance<HistoricFragment>().single()
        touch(history.binding.fabMenu, bar)
        onScreen(history.binding.fabCalendar, bar)
        onScreen(history.binding.fabBodyInfo, bar)
    }

    /** The screen that [from] opened, of [type], built from the Intent it sent. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component != null }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** [view] shows with a size and lies whole on its window's screen, above [bar] if given. */
    private fun onScreen(view: View, bar: View? = null) {
        assertTrue("$view does not show", view.isShown && view.width > 0 && view.height > 0)
        val metrics = view.resources.displayMetrics
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        assertTrue("$view lies off the screen at ${at.toList()}", at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= metrics.widthPixels && at[1] + view.height <= metrics.heightPixels)
        if (bar != null && bar.isShown) {
            val top = IntArray(2).also { bar.getLocationOnScreen(it) }[1]
            assertTrue("$view lies under the bottom bar", at[1] + view.height <= top)
        }
    }

    /** A finger's touch at the centre of [view], shown on the screen with a word or an icon, dispatched to its window. */
    private fun touch(view: View, bar: View? = null) {
        assertShows(view)
        onScreen(view, bar)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }
}
