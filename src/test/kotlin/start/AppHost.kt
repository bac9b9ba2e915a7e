package start

import android.content.ContentProvider
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.MenuItem
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.widget.ActionMenuView
import android.widget.TextView
import android.content.pm.PackageManager
import org.junit.Assert.assertTrue
import app.evrotix.fragment.EvroTixFragment
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import org.robolectric.android.controller.ActivityController
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.screens.WorkoutDayListFragment
import app.workout.exercises.PlanViewHolder
import app.workout.exercises.WorkoutDayViewHolder
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import app.historic.ui.HistoricFragment
import com.galdeVik.pedro.gymWorkoutPlan.feature.mybody.MyBodyActivity
import com.google.android.material.tabs.TabLayout
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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

    /** The device is online: its active network has internet (sign-in and the backup check for it first). */
    fun goOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /** A returning user (the splash's pref versao_antiga, as the app sets it) opens the app from the launcher. */
    fun openAsReturningUser() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** A returning user opens the app from the launcher: the main screen, from the Intent the splash sent. */
    fun openMain(): MainActivity {
        openAsReturningUser()
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .last { it.component?.className == MainActivity::class.java.name }
        return Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
    }

    /** A returning user's main screen, from the launcher, with its bottom item [item] tapped. */
    fun openMainTab(item: Int): MainActivity {
        val main = openMain()
        tap(main.findViewById(item))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return main
    }

    /** The statistics tab's history page, its tab tapped: the page's fragment. */
    fun openHistoryPage(): HistoricFragment {
        val tabs = openStatisticsTab()
        tap(tabs.requireView().findViewById<TabLayout>(R.id.helper).getTabAt(1)!!.view)
        return tabs.childFragmentManager.fragments.filterIsInstance<HistoricFragment>().single()
    }

    /**
     * A returning user's exercises tab: the muscle picker's [label]th muscle (the first label is 0) is
     * tapped, and the catalogue opens with the Intent the picker sent. The picker's body image loads
     * on Glide's own threads, and its muscle labels are laid over it once it shows.
     */
    fun openExerciseCatalog(label: Int = 0): ExerciseFilterActivity = openExerciseCatalogController(label).get()

    /** The word of the exercises-tab label that [openExerciseCatalog] tapped last. */
    var tappedLabel = ""

    /** Runs the main looper (what other threads post to it) until [done] holds, for at most about 5 s. */
    fun awaitMain(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    /** The catalogue as [openExerciseCatalog] opens it, by its controller: screens opened over it stop it, and closing them restarts it. */
    fun openExerciseCatalogController(label: Int = 0): ActivityController<ExerciseFilterActivity> {
        val main = openMainTab(R.id.menu_item_exercises)
        val picker = main.findViewById<ViewGroup>(R.id.container_5)
        awaitMain { picker.childCount > 1 + label }
        tappedLabel = (picker.getChildAt(1 + label) as TextView).text.toString()
        tap(picker.getChildAt(1 + label))
        val catalog = Robolectric.buildActivity(ExerciseFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return catalog
    }

    /** A returning user's main screen on the workout-list tab, its pager on [page]: the pager's fragments. */
    fun openWorkoutListPage(page: Int): List<Fragment> {
        val main = openMainTab(R.id.menu_item_workout_list)
        val tab = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        tap(tab.requireView().findViewById<TabLayout>(R.id.planWorkoutTabs).getTabAt(page)!!.view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return tab.childFragmentManager.fragments
    }

    /**
     * A returning user's first plan day, opened as a user does: workout-list tab, My workouts (its second page),
     * the plan's row, then the day's row: the day's exercise list, from the Intent the day list sent.
     */
    fun openFirstPlanDay(): ActivityController<WorkoutExerciseListActivity> {
        val myWorkouts = openWorkoutListPage(1).filterIsInstance<WorkoutDayListFragment>().single()
        tap((myWorkouts.binding.recyclerView.findViewHolderForAdapterPosition(0) as PlanViewHolder).root)
        val days = Robolectric.buildActivity(WorkoutDayListActivity::class.java, shadowOf(myWorkouts.requireActivity()).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tap(((days.binding.recyclerList as RecyclerView).findViewHolderForAdapterPosition(0) as WorkoutDayViewHolder).itemContainer)
        return Robolectric.buildActivity(WorkoutExerciseListActivity::class.java, shadowOf(days).nextStartedActivity).setup()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
    }

    /** A returning user taps the settings icon of the main screen's plan tab: the settings screen it opens. */
    fun openSettings(): ActivityController<MoreSettingsActivity> {
        val plan = openWorkoutListPage(0).filterIsInstance<EvroTixFragment>().single()
        tap(plan.binding!!.rightIcon as View)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val opened = shadowOf(plan.requireActivity()).nextStartedActivityForResult
        check(opened.requestCode == 31)
        return Robolectric.buildActivity(MoreSettingsActivity::class.java, opened.intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
    }

    /** A returning user taps the settings entry [id]: the settings screen, kept open, and the Intent the entry sent. */
    fun openSettingsEntry(id: Int): Pair<ActivityController<MoreSettingsActivity>, android.content.Intent> {
        val settings = openSettings()
        generateSequence { shadowOf(settings.get()).nextStartedActivity }.count() // the screens started before it
        tap(settings.get().findViewById(id))
        return settings to shadowOf(settings.get()).nextStartedActivity
    }

    /** A returning user's main screen on the statistics tab: the tab's fragment (WorkoutTabsFragment). */
    fun openStatisticsTab(): Fragment {
        val main = openMainTab(R.id.menu_item_graphic)
        return main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
    }

    /** The body screen as a returning user opens it: statistics tab, its history page, the page menu's body button. */
    fun openBodyScreen(): MyBodyActivity {
        val historic = openHistoryPage()
        tap(historic.binding.fabMenu)
        tap(historic.binding.fabBodyInfo)
        val opened = shadowOf(historic.requireActivity()).nextStartedActivity
        val body = Robolectric.buildActivity(MyBodyActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return body
    }

    /**
     * Taps [view] as a user does: its window laid out at 1080x1920, the view shown with a size and a
     * word or an icon.
     */
    fun tap(view: View) {
        layOut(view)
        start.tap(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row of the latest popup menu whose item [which] picks; the row shows its title. */
    fun choose(which: (MenuItem) -> Boolean) {
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? ListView ?: it.findViewById(android.R.id.list) }
        layOut(list)
        val index = (0 until list.count).first { which(list.adapter.getItem(it) as MenuItem) }
        val row = list.getChildAt(index - list.firstVisiblePosition)
        assertShows(row)
        list.performItemClick(row, index, list.adapter.getItemId(index))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [toolbar]'s overflow button (the "more options" icon of its menu) and the popup's item titled [title]. */
    fun chooseFromOverflow(toolbar: ViewGroup, title: String) {
        layOut(toolbar)
        val menu = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ActionMenuView>().single()
        tap(menu.getChildAt(menu.childCount - 1) as ImageView)
        choose { it.title == title }
    }

    /** Lays out the window of [view] at 1080x1920, as a phone's screen. */
    fun layOut(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        view.rootView.measure(exactly(1080), exactly(1920))
        view.rootView.layout(0, 0, 1080, 1920)
    }
}

/**
 * A user's tap: after the looper has idled, [view] is laid out with a size, shown, and shows a word or an icon
 * (itself or a shown child); then it is clicked.
 */
fun tap(view: View) {
    assertShows(view)
    view.performClick()
}

/** A tap on a CTA button (CompCtaButtonDefault) that shows its label: the button's card takes the click. */
fun tapCta(button: View) {
    assertShows(button)
    button.findViewById<View>(R.id.card).performClick()
}

fun assertShows(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    fun showsWordOrIcon(v: View): Boolean = (v is TextView && (v.text.isNotBlank() || v.compoundDrawables.any { it != null })) || (v is ImageView && v.drawable != null) ||
        (v is androidx.appcompat.widget.SwitchCompat && v.thumbDrawable != null) || (v is android.widget.CompoundButton && v.buttonDrawable != null) ||
        (v is androidx.compose.ui.platform.ViewRootForTest && v.semanticsOwner.getAllSemanticsNodes(true)
            .any { !it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).isNullOrEmpty() }) ||
        (v is ViewGroup && (0 until v.childCount).any { v.getChildAt(it).isShown && showsWordOrIcon(v.getChildAt(it)) })
    assertTrue("$view does not show", view.isShown && view.width > 0 && view.height > 0 && showsWordOrIcon(view))
}
