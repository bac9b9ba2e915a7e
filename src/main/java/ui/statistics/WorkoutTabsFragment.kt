/*
 * Shows a workout statistics screen in one of two layouts, chosen by the remote config flag
 * show_flow_mini_calendar_historic. One layout is a single fragment container that receives either
 * an activities page or a historic page; the other is a tab strip over a ViewPager2 holding both
 * pages. Two event trackers and remote config are injected from a generated component during
 * onAttach, which must come before onCreateView because the layout choice reads remoteConfig.
 * onCreateView reads the tab position, date and workouts-flow arguments; in container mode,
 * onViewCreated then sets a one-shot flag that onResume turns into a back-stacked fragment
 * transaction. openButton either returns the main activity to its home workouts screen or shows
 * the activities page, and a home-screen widget pin is offered once the configured interval has
 * passed.
 */
package ui.statistics

import statistics.WorkoutTabsType
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.a_2 as BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import core.BodyInfoRepository
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.historic.ui.HistoricFragment
import app.activity.ActivityHostViewModel
import app.di.SubComponent
import app.screens.WorkoutsFragment
import app.main.MainNavigationDirect
import app.workout.listeners.TaggedListener
import injection.ComponentManager
import injection.FragmentContextWrapper
import components.GeneratedComponentHolder
import mediator.TabPagerLinker
import app.billing2.AppHelpers as PreferenceHelper
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import views.ViewPredicate
import views.ViewUtils
import workout.stats.WidgetPinHelper

/**
 * getContext and the layout inflater both return values based on FragmentContextWrapper, and
 * inject reads its dependencies from the component built by componentManager.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class WorkoutTabsFragment : Fragment(), GeneratedComponentHolder {
    /**
     * Set only by inject and also read by TabSelectionHandler kind 0. Reading it before onAttach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseEvents: FirebaseEventLogger

    lateinit var metaEvents: AppEventTracker

    /**
     * Cached by showHistoryTab, so later calls reuse the same instance instead of creating
     * another.
     */
    private var historyFragment: HistoricFragment? = null
    /**
     * Read in onCreateView for the layout flag and the widget interval, so it must already be
     * injected by then.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Set only in onCreateView, once all three required views are found. Its source, auxiliary,
     * extra and target fields hold the container, tab layout, pager and root, in that order.
     */
    private lateinit var binding: BodyInfoRepository

    /**
     * Created on the first showActivitiesTab call and reused afterwards.
     */
    private var activitiesFragment: ActivitiesFragment? = null

    /**
     * Stays -1 when no date argument is given, and is passed unchanged to each HistoricFragment
     * this class creates.
     */
    private var date: Long = -1
    /**
     * Starts from the tab_position argument and is overwritten by TabSelectionHandler on each tab
     * change.
     */
    var tabPosition: Int = 0
    /**
     * Comes from the workoutsFragmentFlow argument. It decides which page container mode opens
     * first and what openButton does.
     */
    private var workoutsFlow = false
    /**
     * A resume flag is armed only on a first creation in container mode, so recreating from saved
     * state adds no second transaction. Example: with workoutsFlow true, the next onResume shows
     * the historic page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null && (binding.source as FragmentContainerView).visibility == View.VISIBLE) {
            if (this.workoutsFlow) {
                this.showHistoricOnResume = true
            } else {
                this.showActivitiesOnResume = true
            }
        }
    }

    /**
     * One-shot flags, set only by onViewCreated and consumed and cleared by onResume.
     */
    private var showHistoricOnResume = false
    private var showActivitiesOnResume = false

    /**
     * Each required view is looked up in turn, and missingId becomes the id of the first one not
     * found. Example: a layout without R.id.helper fails with that resource name, even if
     * R.id.extra is also absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        StatusBarUtils.applyStatusBarColor(activity, R.color.beige)
        val root = inflater.inflate(R.layout.fragment_workout_tabs, container, false)
        val calendarHistoryId = R.id.calendar_history
        val fragmentContainerView = com.bumptech.glide.e_2.o(root, R.id.calendar_history) as FragmentContainerView?
        val missingId = if (fragmentContainerView != null) {
            val helperId = R.id.helper
            val tabs = com.bumptech.glide.e_2.o(root, R.id.helper) as TabLayout?
            if (tabs != null) {
                val extraId = R.id.extra
                val viewPager2 = com.bumptech.glide.e_2.o(root, R.id.extra) as ViewPager2?
                if (viewPager2 != null) {
                    val linearLayoutCompat =
                        root as LinearLayoutCompat
                    binding = BodyInfoRepository(4, linearLayoutCompat, fragmentContainerView, tabs, viewPager2
                    )
                    // Without arguments, the fields keep 0, -1 and false. With arguments, any
                    // missing key falls back to the same default.
                    if (arguments != null) {
                        tabPosition = requireArguments().getInt("tab_position", 0)
                        date = requireArguments().getLong("date", -1)
                        workoutsFlow = requireArguments().getBoolean("workoutsFragmentFlow", false)
                    }
                    // Obtains the ActivityHostViewModel from this fragment's view model store
                    val provider = androidx.compose.runtime.l_2.i(
                        viewModelStore,
                        defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras,
                        ActivityHostViewModel::class.java,
                        "modelClass"
                    )
                    val modelClass = androidx.compose.runtime.l_2.u(
                        ActivityHostViewModel::class.java, "<this>", ActivityHostViewModel::class.java, "modelClass",
                        "modelClass"
                    )
                    // The key is the DefaultKey prefix plus the qualified class name, which is the
                    // key ViewModelProvider uses when get is called without one. Local and
                    // anonymous classes have no qualified name and are rejected.
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    val pair = provider.getViewModel(
                        modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
                    ) as ActivityHostViewModel
                    // When the flag is true, only the container is shown and no pages are created
                    // here; its content arrives later through the resume flags. Otherwise the
                    // pager path below builds both pages.
                    if (remoteConfig.getBoolean("show_flow_mini_calendar_historic")) {
                        (binding.source as FragmentContainerView).visibility = View.VISIBLE
                        (binding.auxiliary as TabLayout).visibility = View.GONE
                        (binding.extra as ViewPager2).visibility = View.GONE
                    } else {
                        (binding.source as FragmentContainerView).visibility = View.GONE
                        (binding.auxiliary as TabLayout).visibility = View.VISIBLE
                        (binding.extra as ViewPager2).visibility = View.VISIBLE
                        val viewPager = binding.extra as ViewPager2
                        val tabLayout = binding.auxiliary as TabLayout
                        // Swiping is turned off, so pages change only through tab selection.
                        viewPager.setUserInputEnabled(false)
                        // Activities is page 0 and historic is page 1. TabSelectionHandler's
                        // position-1 check and the title array given to the linker both depend on
                        // this order.
                        val tabFragments = ArrayList<Fragment>()
                        val activitiesTab = ActivitiesFragment()
                        val activitiesArguments = Bundle()
                        activitiesArguments.putBoolean("workoutsFragmentFlow", workoutsFlow)
                        activitiesTab.setArguments(activitiesArguments)
                        tabFragments.add(activitiesTab)
                        val historicTab = HistoricFragment()
                        val historicArguments = Bundle()
                        historicArguments.putLong("date", date)
                        historicTab.setArguments(historicArguments)
                        tabFragments.add(historicTab)
                        // TabPagerAdapter hands these same instances back from createFragment.
                        val tabPagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, tabFragments, 0)
                        viewPager.setAdapter(tabPagerAdapter)
                        viewPager.c(tabPosition, false)
                        TabPagerLinker(tabLayout, viewPager, TaggedListener(arrayOf(getString(R.string.activities_tab), getString(R.string.historic_tab)), 14)).attach()
                        // Performs the same bottom-bar step as TabSelectionHandler kind 0, once,
                        // when the pager is first set up.
                        if (activity is MainActivity) {
                            val bottomNavigationView =
                                (requireActivity() as MainActivity).findViewById<View>(R.id.bottom_navigation) as BottomNavigationView
                            val coordinatorLayout =
                                (requireActivity() as MainActivity).findViewById<View>(R.id.coordinatorLayout) as CoordinatorLayout

                            if (ViewUtils.hasMatchingParent(ViewPredicate(coordinatorLayout, 7), bottomNavigationView)) {
                                val layoutParams = bottomNavigationView.layoutParams
                                val behavior: CoordinatorLayout.Behavior<*>? =
                                    (layoutParams as CoordinatorLayout.LayoutParams).behavior
                                (behavior as HideBottomViewOnScrollBehavior<View?>).t(
                                    bottomNavigationView
                                )
                            }
                        }
                        // With kind 0, the handler writes tabPosition back into this fragment and
                        // logs the matching screen event on every selection.
                        tabLayout.a(TabSelectionHandler(this, 0))
                    }
                    // Offers to pin the home screen widget once the configured number of days has passed
                    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(
                        context
                    )
                    // The saved time defaults to 0 when it was never stored. The SDK check comes
                    // before isRequestPinAppWidgetSupported, which exists only from API 26, so
                    // short-circuiting keeps older devices from calling it. This check runs in
                    // both layout modes.
                    if (com.bumptech.glide.e_2.k(
                            PreferenceHelper.getLongPreference(
                                0L, context, "PERIOD_WITHOUT_SHOW_WIDGET"
                            ),
                            System.currentTimeMillis()
                        ) >= remoteConfig.getLong("days_to_offer_add_widget") && !WidgetPinHelper.hasWidgetInstalled(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()
                    ) {
                        // Storing the current time restarts the waiting period, so the offer is
                        // not repeated until the configured interval passes again.
                        PreferenceHelper.saveLongPreference(
                            System.currentTimeMillis(),
                            context,
                            "PERIOD_WITHOUT_SHOW_WIDGET"
                        )
                        WidgetPinHelper().requestWidgetPin(context)
                    }
                    val linearLayoutCompat2 = binding.target as LinearLayoutCompat
                    return linearLayoutCompat2
                }
                // Reached only when the pager is missing; the outer branches yield the tab layout
                // and container ids in the same way.
                extraId
            } else {
                helperId
            }
        } else {
            calendarHistoryId
        }
        // Throws NullPointerException naming the first missing view, for example the resource name
        // of R.id.calendar_history when the container is absent.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    /**
     * Historic wins if both flags are set. Each flag is cleared before its transaction, so a later
     * resume adds no duplicate back stack entry. In pager mode neither flag is set and nothing
     * happens.
     */
    override fun onResume() {
        super.onResume()
        if (showHistoricOnResume) {
            showHistoricOnResume = false
            showHistoryTab()
        } else if (showActivitiesOnResume) {
            showActivitiesOnResume = false
            showActivitiesTab()
        }
    }

    /** A statistics card's "see all" click (StatisticsOptionClickListener kind 8) opens the same as openButton. */
    fun onOptionClicked() = openButton()

    /** The historic page's toolbar navigation: the same as openButton. */
    fun onNavigateToMenu() = openButton()

    /**
     * The historic page's calendar button, the second entry of its floating menu beside body info:
     * a past workout is logged by hand, as the menu's own handler opens it (BodyClickListener kind 4).
     */
    fun onNavigateToCalendar(date: Long, fromHistoric: Boolean) {
        // Does nothing when no HistoricFragment is held by the child fragment manager. Otherwise
        // the first one found receives the click on its calendar button.
        val historic = childFragmentManager.fragments.filterIsInstance<HistoricFragment>().firstOrNull() ?: return
        app.historic.ui.BodyClickListener(historic, 4).onClick(historic.binding.fabCalendar)
    }

    /**
     * The historic page's body-info button: opens the body screen (its own activity, whose record
     * sheet closes it after a save).
     */
    fun onNavigateToAddBodyInfo() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        startActivity(Intent(requireContext(), com.galdeVik.pedro.gymWorkoutPlan.feature.mybody.MyBodyActivity::class.java))
    }

    /**
     * In the workouts flow, the host must be MainActivity or the cast throws. The bottom bar
     * switches to home, and a WorkoutsFragment built from the activity's two promotions goes into
     * R.id.fragment_container with slide-up animations. Outside that flow, the activities page is
     * shown inside this fragment.
     */
    fun openButton() {
        if (workoutsFlow) {
            val context = activity as MainActivity
            context.bottomNavigationView.setSelectedItemId(R.id.nav_home)
            val supportFragmentManager = context.supportFragmentManager
            val transaction = BackStackRecord(supportFragmentManager)
            // The two trailing zeros leave the pop enter and pop exit transitions without
            // animation.
            transaction.setCustomAnimations(
                R.anim.slide_in_up, R.anim.slide_out_up, 0,
                0
            )
            transaction.f(
                WorkoutsFragment.newInstance(
                    context.bannerPromotion,
                    context.floatingPromotion,
                    MainNavigationDirect(context)
                ),  R.id.fragment_container, null
            )
            transaction.j()
        } else {
            this.showActivitiesTab()
        }
    }

    /**
     * Targets the container view, not the pager, and pushes a back stack entry named ACTIVITIES on
     * each call. Repeated calls therefore stack up entries that Back pops one at a time; each call
     * also logs the activities screen to both trackers.
     */
    private fun showActivitiesTab() {
        if (activitiesFragment == null) {
            val fragment = ActivitiesFragment()
            val bundle = Bundle()
            bundle.putBoolean("workoutsFragmentFlow", workoutsFlow)
            fragment.setArguments(bundle)
            activitiesFragment = fragment
        }
        val supportFragmentManager = childFragmentManager


        val transaction = androidx.compose.runtime.l_2.g(
            supportFragmentManager, supportFragmentManager
        )
        transaction.f(
            activitiesFragment!!,
            (binding.source as FragmentContainerView).getId() , null
        )
        transaction.addToBackStack("ACTIVITIES")
        transaction.j()
        (this.firebaseEvents as EventTracker).registerSimpleEvent(key = "activities_screen")
        metaEvents.logScreenEvent("activities_screen")
    }

    /**
     * The first call reuses a HistoricFragment already held by the child fragment manager, and
     * creates a new one carrying date only if none is found. Later calls reuse the cached
     * instance.
     */
    private fun showHistoryTab() {
        if (historyFragment == null) {
            val date = date
            val childFragmentManager = this.childFragmentManager
            // Reuse a HistoricFragment that is already attached, if any
            val fragments: List<Fragment> = childFragmentManager.fragments
            val it: Iterator<Fragment> = fragments.iterator()
            var next: Any? = null
            while (true) {
                if (!it.hasNext()) {
                    break
                }
                val candidate = it.next()
                // The loop stops at the first match. With no match, next stays null and the branch
                // below creates a fresh fragment.
                if (candidate as? HistoricFragment != null) {
                    next = candidate
                    break
                }
            }
            if (next !is HistoricFragment) {
                val fragment = HistoricFragment()
                val bundle = Bundle()
                bundle.putLong("date", date)
                fragment.setArguments(bundle)
                next = fragment
            }
            historyFragment = next
        }
        val supportFragmentManager2 = childFragmentManager
        val transaction = androidx.compose.runtime.l_2.g(supportFragmentManager2, supportFragmentManager2)
        transaction.f(historyFragment!!, (binding.source as FragmentContainerView).getId(), null)
        // Each call pushes a HISTORIC entry, which Back pops, and logs the historic screen to both
        // trackers.
        transaction.addToBackStack("HISTORIC")
        transaction.j()
        (this.firebaseEvents as EventTracker).registerSimpleEvent(key = "historic_screen")
        metaEvents.logScreenEvent("historic_screen")
    }



    override fun onAttach(activity: Activity) {
        super.onAttach(activity)


        val contextWrapper = componentContext
        // Fails only when a wrapper from an earlier attach belongs to a different activity.
        // Re-attaching to the same activity passes.
        app.billing2.AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }




    /**
     * Returned by getContext in place of the plain host context, and created once by
     * initComponentContext.
     */
    private var componentContext: FragmentContextWrapper? = null
    private var contextReady = false

    /**
     * In androidx, super.onAttach(context) calls the Activity overload when a host activity
     * exists, so both overloads can run for one attach. The null check in initComponentContext and
     * the injected flag turn the second pass into a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    /**
     * Views inflated through this inflater get a FragmentContextWrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // Returns null only while the base context is null and contextReady is false. Otherwise it
        // makes sure the wrapper exists and returns it, including after detach when the flag is
        // true.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            initComponentContext()
            componentContext
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // This is the factory passed to the view model lookup in onCreateView.
        return android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)
    }

    private fun initComponentContext() {
        // Both values are computed only once; later calls change nothing, even if the base context
        // has changed.
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            contextReady = app.billing2.AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    private var injected = false

    // Fills the dependencies from the generated component, only once
    private fun inject() {
        // The flag is set before the lookups, so a failing provider or cast is not retried on a
        // later attach.
        if (!injected) {
            injected = true
            // The generated component must be a SubComponent, whose appModule supplies the three
            // providers.
            val sub_component = this.generatedComponent() as SubComponent
            val appComponent = sub_component.appModule
            firebaseEvents = appComponent.firebaseEventsProvider.get() as FirebaseEventLogger
            metaEvents = appComponent.providePreferenceRepository.get() as AppEventTracker
            remoteConfig = appComponent.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        }
    }

    override fun generatedComponent(): Any? {
        return this.obtainGeneratedComponent()
    }

    /**
     * Volatile together with the second null check inside the lock means at most one
     * ComponentManager is created, even when several threads call generatedComponent at once.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val lock = Any()

    private fun obtainGeneratedComponent(): Any? {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }





    companion object {
        /**
         * The bundle keys match those read in onCreateView. Example: an ordinal-1 type with true
         * gives tab_position 1, which opens the historic page in pager mode. Container mode
         * ignores the position and shows historic because the flow flag is true.
         */
        fun newInstance(
            tab_position: WorkoutTabsType,
            date: Long,
            workoutsFragmentFlow: Boolean
        ): WorkoutTabsFragment {
            val fragment = WorkoutTabsFragment()
            val bundle = Bundle()
            // Ordinal 0 maps to tab 0 and ordinal 1 to tab 1. Any other WorkoutTabsType throws
            // NoWhenBranchMatchedException.
            val tabIndex = when (tab_position.ordinal) {
                0 -> 0
                1 -> 1
                else -> throw NoWhenBranchMatchedException()
            }
            bundle.putInt("tab_position", tabIndex)
            bundle.putLong("date", date)
            bundle.putBoolean("workoutsFragmentFlow", workoutsFragmentFlow)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
