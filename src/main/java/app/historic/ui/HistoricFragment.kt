/*
 * Shows a workout history list under a Compose mini calendar, inside a parent WorkoutTabsFragment,
 * with a floating menu that leads to the calendar and body-info actions. onAttach fills the
 * injected fields from the component graph and takes the parent as the navigation callback.
 * onCreateView inflates the binding, and onViewCreated wires the adapter, listeners and observers.
 * View model events and body-info update events all lead to loadHistoricData, which either clears
 * the rows or pushes a new list into the adapter. Back-press handling is swapped between two
 * callbacks as the menu opens and closes, and onStop shows the host chrome that
 * updateMiniCalendarVisibility hid.
 */
package app.historic.ui

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.historic.ui.FragmentHistoricBinding
import app.history.calendar.HistoricCalendarUiAction
import app.history.calendar.HistoricCalendarViewModel
import app.history.calendar.HistoricMiniCalendar
import history.ui.HistoryAdapter
import ui.statistics.WorkoutTabsFragment
import app.helpers2.dpToPx
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoricFragment : Fragment() {
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, and lazy creates it on first
     * access.
     */
    private val historicViewModel: HistoricCalendarViewModel by lazy {
        ViewModelProvider(this)[HistoricCalendarViewModel::class.java]
    }
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHistoricBinding
    // The history rows' click (MultiClickListener kind 16) reads the calendar view model
    fun historicCalendar() = historicViewModel
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)
    /**
     * viewModels() scopes this to the fragment and builds it through the
     * defaultViewModelProviderFactory override above; its historicUpdatedEvent triggers history
     * reloads.
     */
    val activityViewModel:  app.bodyinfo.BodyInfoViewModel by viewModels()
    /**
     * -1 means no view has been created yet for this fragment instance. onViewCreated reads it to
     * pick the first-load delay, then stores the current time. It is a field, so it keeps its
     * value when the view is recreated.
     */
    private var historicStartTime: Long = -1
    /**
     * Passed to the view model by loadHistoricData; onViewCreated resets it to the current time
     * each time the view is created.
     */
    var historicCutoff: Long = -1

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var firebaseEventLogger: FirebaseEventLogger

    @Inject
    lateinit var appEventTracker: AppEventTracker
    private var fabMenuOpen = false
    val isFabMenuOpen get() = fabMenuOpen
    private lateinit var slideInAnimation: Animation
    private lateinit var slideOutAnimation: Animation
    /**
     * 1000 ms on the first view of this instance and 100 ms afterwards, passed to loadInitialData.
     */
    private var animationDelay: Long = 0L
    var historicCallback: WorkoutTabsFragment? = null
    /**
     * This same list is handed to HistoryAdapter's constructor and is cleared when the history
     * comes back empty.
     */
    private val rows = ArrayList<app.download.DownloadEntry>()
    val historyItems get() = rows
    lateinit var historyAdapter: HistoryAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and exit each get their own Slide from the end edge, both lasting 200 ms.
        val transition: Transition = Slide(Gravity.END)
        transition.duration = 200L
        enterTransition = transition
        val transition2: Transition = Slide(Gravity.END)
        transition2.duration = 200L
        exitTransition = transition2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoricBinding.inflate(inflater, container, false)
        // Disposes the composition when the view tree's lifecycle is destroyed, so the calendar
        // follows the fragment's view rather than the fragment.
        binding.composeCalendar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeCalendar.setContent {
            HistoricMiniCalendar(viewModel = historicViewModel)
        }
        // With the flag on, the calendar gets 8 dp of top padding and the toolbar shows. With it
        // off, the padding is 24 dp and the toolbar is gone.
        if (firebaseRemoteConfig.getBoolean("show_flow_mini_calendar_historic")) {
            binding.composeCalendar.setPadding(0, dpToPx(requireContext(), 8f), 0, 0)
            binding.toolbar.visibility = VISIBLE
        } else {
            binding.composeCalendar.setPadding(0, dpToPx(requireContext(), 24f), 0, 0)
            binding.toolbar.visibility = GONE
        }
        historicCutoff = historicStartTime
        return binding.root
    }

    /**
     * Does nothing unless the remote flag is on. In MainActivity it hides the bottom navigation
     * and the divider. It also hides the activity's mini-calendar container, raises the menu
     * button by a 32 dp bottom margin and pads the list bottom by 120 dp. Called from
     * onViewCreated and again from onResume, because onStop shows these views again.
     */
    private fun updateMiniCalendarVisibility() {
        if (firebaseRemoteConfig.getBoolean("show_flow_mini_calendar_historic")) {
            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                val bottomNavigationView =
                    mainActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation)

                mainActivity.findViewById<View>(R.id.divider_mini_calendar).visibility = View.GONE
                bottomNavigationView.visibility = GONE
            }
            val fadm = binding.fabMenu
            val rvDays = binding.rvHistoric

            (fadm.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = dpToPx(requireContext(), 32f)
            }
            rvDays.setPadding(0, 0, 0, dpToPx(requireContext(), 120f))

            val tabContainer =
                activity?.findViewById<FrameLayout>(R.id.mini_calendar_container)
            tabContainer?.visibility = View.GONE
            // Setting layoutParams again makes the view request a layout, so the changed bottom
            // margin takes effect.
            fadm.layoutParams = (fadm.layoutParams as ViewGroup.MarginLayoutParams)
        }

    }

    /**
     * Brings back the bottom navigation, divider and mini-calendar container that
     * updateMiniCalendarVisibility hid, so other screens get them again.
     */
    override fun onStop() {
        super.onStop()
        if (firebaseRemoteConfig.getBoolean("show_flow_mini_calendar_historic")) {

            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                val bottomNavigationView =
                    mainActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation)

                val miniCalendar = mainActivity.findViewById<FrameLayout>(R.id.mini_calendar_container)
                miniCalendar?.visibility = VISIBLE
                mainActivity.findViewById<View>(R.id.divider_mini_calendar)?.visibility = VISIBLE
                bottomNavigationView.visibility = VISIBLE
            }
        }
    }

    /**
     * Flips the menu state. When opening, it shows the two action buttons with the slide-in
     * animation, sets the close icon, makes them clickable and shows an overlay whose tap closes
     * the menu. Closing reverses each step. It needs the animations loaded in onViewCreated,
     * because the lateinit fields throw before then.
     */
    fun toggleFabMenu() {
        fabMenuOpen = !fabMenuOpen
        if (fabMenuOpen){
            binding.fabCalendar.visibility = VISIBLE
            binding.fabBodyInfo.visibility = VISIBLE
            binding.fabMenu.text = getString(R.string.menu_title)
        } else{
            binding.fabCalendar.visibility = INVISIBLE
            binding.fabBodyInfo.visibility = INVISIBLE
            binding.fabMenu.text = getString(R.string.mode_edit)

        }
        if (fabMenuOpen) {
            binding.fabCalendar.startAnimation(slideInAnimation)
            binding.fabBodyInfo.startAnimation(slideInAnimation)
            binding.fabMenu.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close2)
        } else {
            binding.fabCalendar.startAnimation(slideOutAnimation)
            binding.fabBodyInfo.startAnimation(slideOutAnimation)
            binding.fabMenu.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_add)
        }

        if (fabMenuOpen) {

            binding.fabBodyInfo.isClickable = true
            binding.fabCalendar.isClickable = true

            binding.fabOverlay.visibility = VISIBLE
            binding.fabOverlay.setOnClickListener { toggleFabMenu() }
            // Removing one callback before adding the other keeps only one of the pair registered.
            // Back then closes the menu while it is open and finishes the activity while it is
            // closed. Registering with viewLifecycleOwner drops the callback when the view is
            // destroyed.
            openMenuCallback.remove()
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                closeMenuCallback
            )
        } else {
            binding.fabBodyInfo.isClickable = false
            binding.fabCalendar.isClickable = false

            binding.fabOverlay.visibility = GONE
            binding.fabOverlay.setOnClickListener(null)
            closeMenuCallback.remove()
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                openMenuCallback
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only for the first view this fragment instance creates.
        val firstLoad = historicStartTime == -1L
        historicStartTime = Calendar.getInstance().timeInMillis
        val currentTime = Calendar.getInstance().timeInMillis
        historicCutoff = Calendar.getInstance().timeInMillis
        // The menu starts closed, so back initially finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            openMenuCallback
        )

        animationDelay = if (firstLoad) 1000 else 100


        // The delay passed here is 1000 on first load and 100 otherwise.
        historicViewModel.loadInitialData(animationDelay)
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)


        historyAdapter =
            HistoryAdapter(requireContext(), rows, this)
        binding.rvHistoric.apply { // Use binding explicitly here
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }

        // --- Click Listeners ---

        binding.fabMenu.setOnClickListener { toggleFabMenu() }

        binding.fabCalendar.setOnClickListener {
            // The start time recorded in onViewCreated goes to the parent along with true.
            historicCallback?.onNavigateToCalendar(historicStartTime, true)
        }

        binding.fabBodyInfo.setOnClickListener {
            historicCallback?.onNavigateToAddBodyInfo()
        }
       binding.toolbar.setNavigationOnClickListener {
           historicCallback?.onNavigateToMenu()
        }
        // The progress bar is shown only while the state's carregando flag is set.
        historicViewModel.state.asLiveData().observe(viewLifecycleOwner) { uiState ->
            binding.progressBar.visibility = if (uiState.carregando) VISIBLE else GONE
        }

        // Every event reloads the history. ShowTutorial also launches tutorialDelayLauncher in
        // lifecycleScope.
        historicViewModel.events.observe(viewLifecycleOwner) {
            if (it == HistoricCalendarUiAction.ShowTutorial) lifecycleScope.launch { tutorialDelayLauncher() }
            loadHistoricData()
        }

        // An update from the body-info view model also reloads the history list.
        activityViewModel.historicUpdatedEvent.observe(viewLifecycleOwner) {
            loadHistoricData()
        }
        updateMiniCalendarVisibility()

        // Called last, after the events observer above is attached.
        historicViewModel.checkShowTutorial()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No annotation processor runs: the @Inject fields come from the graph, as WorkoutTabsFragment.inject does.
        val graph = (injection.ComponentManager(this).generatedComponent() as app.di.SubComponent).appModule
        firebaseRemoteConfig = graph.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        firebaseEventLogger = graph.firebaseEventsProvider.get() as FirebaseEventLogger
        appEventTracker = graph.providePreferenceRepository.get() as AppEventTracker
        // Stays null when the parent is not a WorkoutTabsFragment, so the menu and toolbar clicks
        // do nothing.
        historicCallback =
            if (parentFragment is WorkoutTabsFragment) parentFragment as WorkoutTabsFragment else null
    }

    /** Reloads the months of the calendar. */
    fun loadCalendarEvents() = historicViewModel.loadInitialData(0)

    /**
     * The view model loads history against historicCutoff. An empty result clears rows and
     * refreshes the whole adapter; otherwise the list goes to updateAdapterWithRowList.
     */
    fun loadHistoricData() {
        historicViewModel.loadHistoricData(
            historicCutoff,
            inflateEmptyHistoricView = {
                rows.clear()
                historyAdapter.notifyDataSetChanged()
            },
            updateAdapterWithRowList = { list ->
                historyAdapter.updateAdapterWithRowList(list)
            }
        )
    }

    /**
     * A menu left open is closed first, so back-press handling returns to the finish callback. The
     * chrome shown again by onStop is hidden once more, and the history reloads on the main
     * dispatcher.
     */
    override fun onResume() {
        super.onResume()
        if (fabMenuOpen) {
            toggleFabMenu()
        }
        updateMiniCalendarVisibility()
        lifecycleScope.launch(Dispatchers.Main) {
            loadHistoricData()
        }

    }



    /**
     * Enabled from creation; while registered, back closes the menu instead of leaving.
     */
    private val closeMenuCallback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            toggleFabMenu()
        }
    }
    /**
     * Registered while the menu is closed; back finishes the host activity.
     */
    private val openMenuCallback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }




}
