package start

import android.content.ContentProvider
import android.content.Context
import android.os.Looper
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import java.time.Duration

/**
 * What Android does around an app's process and Robolectric leaves out: before the screens, the manifest's
 * content providers start (the Facebook SDK starts itself from one); after a test, the process ends, so the
 * WorkManager that ApplicationClass initialises once per process, and AppCompat's live activities, are
 * forgotten for the next test's app.
 */
class AppHost : ExternalResource() {
    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    override fun after() {
        WorkManagerImpl.setDelegate(null)
        // AppCompat's static list of live activities is forgotten too: else the next test's first
        // night-mode change (the splash sets it) recreates this test's activities.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }

    /** A returning user (the splash's pref versao_antiga, as the app sets it) opens the app from the launcher. */
    fun openAsReturningUser() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** A returning user's main screen on the workout-list tab, its pager on [page]: the pager's fragments. */
    fun openWorkoutListPage(page: Int): List<Fragment> {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_workout_list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val tab = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        tab.requireView().findViewById<ViewPager2>(R.id.planWorkoutPager).currentItem = page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return tab.childFragmentManager.fragments
    }
}
