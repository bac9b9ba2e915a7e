/*
 * Checks where the launcher splash routes. Each test builds SplashActivity, lets ten seconds of
 * looper time pass, and keeps the last Activity it started. A returning user is marked by writing
 * versao_antiga into the package-named preferences before the splash is built. That Intent then
 * builds MainActivity, whose bottom navigation items are tapped one at a time. Each tap is mapped
 * to the fragment found in frameTelas afterwards.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash

import android.content.Context
import android.os.Looper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// The start: the launcher splash sends a first-time user to onboarding and a returning
// user (pref versao_antiga) to the main screen with its bottom tabs.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val host = AppHost()

    /**
     * Ten seconds of looper time let delayed navigation run. generateSequence drains
     * nextStartedActivity until it returns null, and the last start is returned; the result is
     * null when nothing started.
     */
    private fun splashNext(): android.content.Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return generateSequence { shadowOf(splash).nextStartedActivity }.toList().lastOrNull()
    }

    @Test
    fun freshInstallOpensOnboarding() {
        assertEquals(SplashOnboardingActivity::class.java.name, splashNext()!!.component!!.className)
    }

    @Test
    fun returningUserOpensMainWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        // Written before the splash is built, so its check sees a returning user.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val toMain = splashNext()!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs: BottomNavigationView = main.getBottomNavigationView()
        // Each menu item id is tapped through the view with that id. The map pairs the id with the
        // simple class name of the fragment in frameTelas, or null when there is none.
        val opened = (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId }.associateWith { id ->
            host.tap(main.findViewById(id))
            shadowOf(Looper.getMainLooper()).idle()
            main.supportFragmentManager.findFragmentById(R.id.frameTelas)?.javaClass?.simpleName
        }
        // The whole map is compared at once, so a failure shows every tab's pairing.
        assertEquals(
            mapOf(
                R.id.menu_item_workout_list to "PlanWorkoutFragment", R.id.menu_item_plan to "DiscoveryFragment",
                R.id.menu_item_workout to "TrainingFragment", R.id.menu_item_exercises to "SearchExerciseFragment",
                R.id.menu_item_graphic to "WorkoutTabsFragment",
            ),
            opened,
        )
    }
}
