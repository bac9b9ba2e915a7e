/*
 * Shows a statistics detail screen as an expanded bottom-sheet dialog: a toolbar title picked from
 * the model's type and a ViewPager2 with four day-range pages, paired with a toggle group of four
 * range buttons. onCreateView checks the required views and stores them in a ContentBinding.
 * onViewCreated then fills that binding, so statisticsModel and selectedDays must be set before
 * the view is created. Context and injection are lazy: onAttach creates a FragmentContextWrapper
 * and injects the analytics trackers through generatedComponent. Those trackers log the screen
 * event when the view is created.
 */
package ui.statistics

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.FragmentFactories
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.ContentBinding
import app.di.SubComponent
import app.events2.AppEventTracker
import app.exercise.tabs.ExerciseTabListener
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.hilt.GeneratedComponentHolder
import app.pages.StatisticsPages
import app.statistics.StatisticsModel
import app.ui.actions.ClickDispatcher
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.util5.AppUtils
import app.util6.WorkoutUtils

class StatisticsDetailsFragment : BaseDialogFragment(), GeneratedComponentHolder {
    /**
     * Null until onCreateView runs; onViewCreated reads it with !!, so it must already be set by
     * then.
     */
    var binding: ContentBinding? = null
    /**
     * Lateinit: reading it before assignment throws; its type ordinal picks the title and it is
     * passed to every page.
     */
    lateinit var statisticsModel: StatisticsModel
    /**
     * Only 7, 14, 28 or 90 preselect a page and button; any other value leaves the pager on its
     * default page with no button checked.
     */
    var selectedDays = 7

    lateinit var firebaseEvents: EventTracker

    lateinit var metaEvents: AppEventTracker

    /**
     * Builds the sheet dialog, lets WorkoutUtils configure its window, then clears the window
     * background and opens the sheet fully expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(requireContext())
        val window =
            WorkoutUtils.setupBottomSheetWindow(dialog, WorkoutUtils.setupBottomSheetDialog(dialog, "dialog", dialog, "dialog"))
        // The safe call skips the background change when no window is returned.
        window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This is the fragment's own inflater, the one wrapped by onGetLayoutInflater, not the
        // inflater passed in.
        val layoutInflater: LayoutInflater = layoutInflater
        val rootView = layoutInflater.inflate(R.layout.activity_tab_layout, container, false)
        val appBar = rootView.findViewById<AppBarLayout?>(R.id.appBar)
        val button0_1w = rootView.findViewById<MaterialButton?>(R.id.button0_1w)
        val button0_2w = rootView.findViewById<MaterialButton?>(R.id.button0_2w)
        val button0_1m = rootView.findViewById<MaterialButton?>(R.id.button0_1m)
        val button0_3m = rootView.findViewById<MaterialButton?>(R.id.button0_3m)
        val constraintLayout9 = rootView.findViewById<ConstraintLayout?>(R.id.constraintLayout9)
        val toggleGroup = rootView.findViewById<MaterialButtonToggleGroup?>(R.id.toggleGroup)
        val toolbar = rootView.findViewById<MaterialToolbar?>(R.id.toolbar)
        val viewPager = rootView.findViewById<ViewPager2?>(R.id.viewPager)
        // Each view is looked up before any is used; if several are missing, the message names the
        // first in this order, e.g. toggleGroup before toolbar.
        if (appBar == null ||
            button0_1w == null ||
            button0_2w == null ||
            button0_1m == null ||
            button0_3m == null ||
            constraintLayout9 == null ||
            toggleGroup == null ||
            toolbar == null ||
            viewPager == null
        ) {
            throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(
                        when {
                            appBar == null -> R.id.appBar
                            button0_1w == null -> R.id.button0_1w
                            button0_2w == null -> R.id.button0_2w
                            button0_1m == null -> R.id.button0_1m
                            button0_3m == null -> R.id.button0_3m
                            constraintLayout9 == null -> R.id.constraintLayout9
                            toggleGroup == null -> R.id.toggleGroup
                            toolbar == null -> R.id.toolbar
                            viewPager == null -> R.id.viewPager
                            else -> R.id.viewPager
                        }
                    )
                }"
            )
        }

        // The layout's root must be a CoordinatorLayout, or this cast throws.
        binding = ContentBinding(
            rootView as CoordinatorLayout,
            button0_1w,
            button0_2w,
            button0_1m,
            button0_3m,
            toggleGroup,
            toolbar, viewPager
        )
        return rootView
    }

    /**
     * Cloning the inflater into a FragmentContextWrapper makes views inflated by this fragment
     * receive the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    /**
     * Returns the wrapper rather than the raw context; null only when no base context exists and
     * the flag stored by ensureComponentManager is false.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !parentContextAvailable) {
            return null
        } else {
            ensureComponentManager()
            return componentManager
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return FragmentFactories.create(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Both attach overloads run the same steps; the injected flag keeps the trackers from being
     * fetched twice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectDependencies()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // If a wrapper already exists, it must belong to this same activity; a reattach to a
        // different activity fails this check.
        AppUtils.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectDependencies()
    }

    /**
     * Double-checked locking: the unsynchronized first check avoids the lock once the manager
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (firebaseEvents as FirebaseEventLogger).registerSimpleEvent("statistics_details_screen")
        metaEvents.logScreenEvent("statistics_details_screen")
        binding!!.apply {
            // Ordinals 0 to 6 each pick a title string; any other ordinal throws.
            when (statisticsModel.type.ordinal) {
                0 -> (callback as MaterialToolbar).setTitle(getString(2132018010))
                1 -> (callback as MaterialToolbar).setTitle(getString(2132017992))
                2 -> (callback as MaterialToolbar).setTitle(getString(2132017993))
                3 -> (callback as MaterialToolbar).setTitle(getString(2132018013))
                4 -> (callback as MaterialToolbar).setTitle(getString(2132018009))
                5 -> (callback as MaterialToolbar).setTitle(getString(2132018008))
                6 -> (callback as MaterialToolbar).setTitle(getString(2132017996))
                else -> throw NoWhenBranchMatchedException()
            }
            // One page per time range: 7, 14, 28 and 90 days
            val fragments: ArrayList<Fragment> = arrayListOf(
                StatisticsPages.create(7, statisticsModel),
                StatisticsPages.create(14, statisticsModel),
                StatisticsPages.create(28, statisticsModel),
                StatisticsPages.create(90, statisticsModel)
            )
            // Pages are owned by the child fragment manager and this fragment's lifecycle; their
            // list order fixes the page indices 0 to 3 used below.
            val exerciseTabsAdapter = TabPagerAdapter(
                childFragmentManager, lifecycle, fragments, 1
            )
            (store as ViewPager2).adapter = exerciseTabsAdapter

            // The binding's extra, secondary, container and label fields serve as the 7, 14, 28
            // and 90 day buttons.
            val viewpagerMenu = store as ViewPager2
            val button7days = extra as MaterialButton
            val button14days = secondary as MaterialButton
            val button28days = container as MaterialButton
            val button90days = label as MaterialButton

            // Preselect the page and button for the chosen range
            when (selectedDays) {
                // For example, selectedDays = 7 shows page 0, the first in the list, and checks
                // the 7 day button.
                7 -> {
                    viewpagerMenu.setCurrentItem(0)
                    button7days.isChecked = true
                }

                14 -> {
                    viewpagerMenu.setCurrentItem(1)
                    button14days.isChecked = true
                }

                28 -> {
                    viewpagerMenu.setCurrentItem(2)
                    button28days.isChecked = true
                }

                // 90 days is the last page, index 3.
                90 -> {
                    viewpagerMenu.setCurrentItem(3)
                    button90days.isChecked = true
                }
            }
            (listeners as MaterialButtonToggleGroup).addOnButtonCheckedListener(
                ExerciseTabListener(
                    button7days,
                    viewpagerMenu,
                    button14days,
                    button28days,
                    button90days
                )
            )
            (store as ViewPager2).registerOnPageChangeCallback(
                PeriodPageChangeCallback(
                    button7days,
                    button14days,
                    button28days,
                    button90days
                )
            )

            (callback as MaterialToolbar).setNavigationOnClickListener(
                ClickDispatcher(
                    this@StatisticsDetailsFragment,
                    28
                )
            )
        }
    }

    // Pulls the analytics trackers from the generated component once
    fun injectDependencies() {
        // The flag is set before fetching, so the trackers are fetched only once per instance.
        if (!injected) {
            injected = true
            // Reaches the app component through the generated component to get the tracker
            // providers.
            val appComponent = ((generatedComponent() as StatisticsDetailsInjector) as SubComponent).appComponent
            firebaseEvents = appComponent.firebaseEventsProvider.get() as EventTracker
            metaEvents = appComponent.metaEventsProvider.get() as AppEventTracker
        }
    }

    /**
     * Uses super.getContext because the overridden getContext calls this method, which would
     * otherwise recurse while the wrapper is still null.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(super.getContext(), this)
            // Stored for getContext, which uses it to decide whether to return null.
            parentContextAvailable = AppUtils.hasContextFlag(super.getContext())
        }
    }


    /**
     * Volatile, so the unlocked read in generatedComponent sees a manager published by another
     * thread.
     */
    @Volatile
    var generatedComponentManager: ComponentManager? = null

    /**
     * Guards injectDependencies so repeated attach callbacks inject only once.
     */
    var injected = false

    /**
     * Monitor used only when creating the component manager.
     */
    val lock = Any()

    /**
     * Created lazily by ensureComponentManager and returned by getContext.
     */
    var componentManager: FragmentContextWrapper? = null

    var parentContextAvailable = false

}
