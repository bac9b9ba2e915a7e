/*
 * Runs the workouts home screen. onAttach takes the analytics logger, the event tracker, remote
 * config and a database helper from the host's component. onCreateView wraps the inflated layout
 * in WorkoutsBinding, and every view getter here reads through that binding. onViewCreated works
 * out the pro status, wires the day strip and the plan list, observes the view model shared with
 * the activity, and then starts the loads. The plan list is rebuilt from the database, both at
 * start and after the edit dialog reports an update.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.FirebaseEventLogger
import app.db.DatabaseHelper
import app.di.SubComponent
import app.evrotix.fragment.BaseFragment
import app.events2.AppEventTracker
import app.model4.CalendarDay
import app.teldavex.EditWorkoutPlanDialog
import app.workout.exercises.WorkoutPlanAdapter2
import app.workout.viewmodel.WorkoutHomeViewModel
import billing.PurchaseHelper
import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.Intent
import java.util.Calendar

/**
 * The workouts home: the current plan's card, a strip of the days around today, the goal line and
 * the user's plans. Its observers are HomeObserver (kinds 0-4), its clicks HomeClickListener.
 */
class WorkoutsFragment : BaseFragment() {
    var bannerPromotionModel: PromotionModel? = null
    var bannerFloatingModel: PromotionModel? = null
    /**
     * This is set only by newInstance, so a fragment built any other way leaves it null.
     */
    var workoutListener: TutorialCallbacks? = null
    val tutorialCallbacks get() = workoutListener

    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var dbHelper: DatabaseHelper
    val screenTracker get() = registerFirebaseEvents
    val eventTracker get() = registerMetaEvents

    lateinit var billingHelper: PurchaseHelper
    lateinit var productDetails: ProductDetails
    var offerIndex = 0
    /**
     * This is recomputed from shared preferences on each onViewCreated, so it is stale before the
     * first view is created.
     */
    @JvmField var isPro = false
    @JvmField var selectedPlan: WorkoutPlan? = null
    /** The plan whose menu is open (WorkoutDayListActions). */
    val selectedWorkoutPlan: WorkoutPlan get() = selectedPlan!!

    lateinit var binding: WorkoutsBinding
    lateinit var homeViewModel: WorkoutHomeViewModel
    /**
     * The day strip shows exactly this adapter's items list, and onBindViewHolder reads that list
     * by position.
     */
    val workoutsAdapter = CalendarDayAdapter()
    var plansList = ArrayList<CalendarDay>()
    /**
     * The entries are nullable because loadWorkoutPlans always ends the list with a null that
     * stands for the create-workout card.
     */
    val plans = ArrayList<WorkoutPlan?>()
    val viewModel get() = homeViewModel
    /**
     * This is the same view as plansRecycler, exposed as nullable for callers that expect that
     * type.
     */
    val recyclerView: RecyclerView? get() = binding.plansRecycler
    val workoutsRecycler get() = binding.calendarRecycler
    val plansRecycler get() = binding.plansRecycler
    val dateView get() = binding.dateText
    val subtitleView get() = binding.subtitleText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws unless the component is a SubComponent. The dependencies are fetched
        // here, before any view exists, because onViewCreated already reads dbHelper.
        val root = (a() as SubComponent).appModule
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
        remoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
        dbHelper = root.createDatabaseHelper()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned only here, so every getter that reads it (dateView, workoutsRecycler
        // and the others) fails if touched before onCreateView.
        binding = WorkoutsBinding(inflater.inflate(R.layout.fragment_home_workouts, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prefs = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        // A stored activation time later than now grants pro. For example, a stored 2000 with now
        // at 1000 gives pro. A missing key gives -1, which is never later than now, so the result
        // then depends on the two boolean flags alone.
        isPro = Calendar.getInstance().timeInMillis < prefs.getLong("data_codigo_ativacao", -1L) ||
                prefs.getBoolean("isLifetimePro", false) || prefs.getBoolean("isPRO", false)
        workoutsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        workoutsRecycler.adapter = workoutsAdapter
        plansRecycler.layoutManager = LinearLayoutManager(context)
        plansRecycler.adapter = WorkoutPlanAdapter2(requireActivity(), plans, this)
        binding.emptyPlanLayout.root.setOnClickListener(HomeClickListener(this, 3))
        // The provider is scoped to the activity, so this view model and its LiveData outlive a
        // rebuilt fragment view and are shared with the activity's other fragments.
        homeViewModel = ViewModelProvider(requireActivity())[WorkoutHomeViewModel::class.java]
        homeViewModel.customPlanLiveData.observe(viewLifecycleOwner, HomeObserver(this, 0))
        homeViewModel.progressLiveData.observe(viewLifecycleOwner, HomeObserver(this, 1))
        homeViewModel.calendarDaysLiveData.observe(viewLifecycleOwner, HomeObserver(this, 2))
        homeViewModel.goalLabelLiveData.observe(viewLifecycleOwner, HomeObserver(this, 3))
        // Null values are dropped here, so the kind 4 observer only ever receives non-null lists.
        homeViewModel.pendingItemsLiveData.observe(viewLifecycleOwner) { if (it != null) HomeObserver(this, 4).onChanged(it) }
        // The observers are registered before these loads so that the results arrive on views that
        // are already wired.
        homeViewModel.loadHomeData()
        homeViewModel.loadCalendarDays()
        loadWorkoutPlans()
    }

    /** The plans, newest first, then the create-workout card (a null entry). */
    fun loadWorkoutPlans() {
        plans.clear()
        plans.addAll(dbHelper.getWorkoutPlans())
        // With two stored plans the list holds three entries, and index 2 (the null) is the create
        // card.
        plans.add(null)
        // The full refresh is needed because the list is cleared and refilled rather than edited
        // item by item.
        plansRecycler.adapter?.notifyDataSetChanged()
    }

    /** Renames a user plan; the app's own plans (tag_app_workout >= 0) can't be edited. */
    fun showWorkoutDialog(workoutPlan: WorkoutPlan) {
        // For example, a plan with tag 0 gets the toast, while a user plan with tag -1 opens the
        // dialog.
        if (workoutPlan.tag_app_workout >= 0) {
            Toast.makeText(context, getString(R.string.dialog_delete_engage_description), Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = EditWorkoutPlanDialog()
        dialog.arguments = Bundle().apply { putSerializable("workoutPlan", workoutPlan) }
        dialog.show(childFragmentManager, null)
        // The listener is tied to viewLifecycleOwner and reloads only when the result's "updated"
        // flag is true. Any other result leaves the list unchanged.
        childFragmentManager.setFragmentResultListener("workoutPlanResult", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("updated", false)) loadWorkoutPlans()
        }
    }

    /**
     * This uses kind 3, the same action as tapping the empty-plan layout.
     */
    fun onCreateWorkoutClick() = HomeClickListener(this, 3).onClick(null)

    fun openLandingPage() = startActivity(Intent(context, LandingPageActivity::class.java))

    companion object {
        @JvmStatic
        fun newInstance(bannerPromotionModel: PromotionModel?, bannerFloatingModel: PromotionModel?, listener: TutorialCallbacks): WorkoutsFragment {
            val fragment = WorkoutsFragment()
            fragment.bannerPromotionModel = bannerPromotionModel
            fragment.bannerFloatingModel = bannerFloatingModel
            fragment.workoutListener = listener
            return fragment
        }

        /** The home's options: rate the app or share it. */
        @JvmStatic
        fun showOptionsMenu(fragment: WorkoutsFragment, view: View?) {
            // The menu anchors to the tapped view, or to the screen root when that view is null.
            val menu = PopupMenu(fragment.requireContext(), view ?: fragment.binding.root, Gravity.END)
            menu.menu.add(0, 1, 0, R.string.avaliar)
            menu.menu.add(0, 2, 1, R.string.title_text_message_share_app)
            // The menu item ids 1 and 2 are passed on as HomeClickListener kinds, and returning
            // true marks the click as handled.
            menu.setOnMenuItemClickListener { HomeClickListener(fragment, it.itemId).onClick(view); true }
            menu.show()
        }
    }

    /** The views of fragment_home_workouts under the names the observers use. */
    class WorkoutsBinding(val root: View) {
        /**
         * This cast throws unless the layout's root element is a NestedScrollView.
         */
        val scrollView: NestedScrollView = root as NestedScrollView
        val dateText: TextView = root.findViewById(R.id.homeDateText)
        val subtitleText: TextView = root.findViewById(R.id.homeSubtitleText)
        val calendarRecycler: RecyclerView = root.findViewById(R.id.homeCalendarRecycler)
        val plansRecycler: RecyclerView = root.findViewById(R.id.homePlansRecycler)
        val streakText: TextView = root.findViewById(R.id.homeStreakText)
        val emptyPlanLayout = EmptyPlan(root.findViewById(R.id.homeEmptyPlanLayout))
        val planCardLayout = PlanCard(root.findViewById(R.id.homePlanCard))
    }

    class EmptyPlan(val root: View)

    /** target: the card; buffer: plan name; scratch: goals; helper: completed count; extra: progress. */
    class PlanCard(val target: View) {
        val buffer: TextView = target.findViewById(R.id.homePlanName)
        val scratch: TextView = target.findViewById(R.id.homePlanGoals)
        val helper: TextView = target.findViewById(R.id.homePlanCompleted)
        val extra: ProgressBar = target.findViewById(R.id.homePlanProgress)
    }

    /** The day strip: each day's date, bold when a workout is planned, checked when finished. */
    class CalendarDayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<CalendarDay>()

        fun refresh() = notifyDataSetChanged()

        override fun getItemCount() = items.size

        /**
         * Each row is a plain TextView built in code, and its padding values are in pixels, not
         * dp.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 8, 16, 8) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val day = items[position]
            // A fresh Calendar is made per bind to turn the day's timestamp into a day of the
            // month.
            val calendar = Calendar.getInstance().apply { timeInMillis = day.timestamp }
            val text = holder.itemView as TextView
            // For example, a finished day on the 5th reads "5 ✓", and an unfinished one reads "5".
            text.text = calendar.get(Calendar.DAY_OF_MONTH).toString() + if (day.isFinished) " \u2713" else ""
            text.setTypeface(null, if (day.hasWorkout) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        }
    }
}
