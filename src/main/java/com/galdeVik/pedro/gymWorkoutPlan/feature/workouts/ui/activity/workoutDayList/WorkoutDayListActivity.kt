/*
 * Shows the days of one workout plan, passed in the intent, as a drag-sortable list, and lets the
 * user edit or delete the plan and edit, copy, duplicate or delete a day. initLayout fills the
 * tracker, config and database fields once. onCreate then builds the header and an adapter over
 * the shared workoutDays and dayItems lists. onResume rebuilds those lists from the database and
 * trims them for free users. showDayMenu records selectedWorkoutDay, which invoke and the
 * menu-action getters read. Interstitial and banner ads and the first-run tutorial are each gated
 * by a stored or remote flag.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList

import dranenia.AllowClickListener
import app.dranenia.ResultCallback
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.billing2.StatusBarHelper
import app.binding2.DayListScreenBinding as HomeScreenBinding
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import app.model4.DayOfWeekModel
import app.popup.PopupMenus
import kotlinx.coroutines.Job
import app.tutorial.TutorialOverlayBuilder
import app.ui.adapters.MultiClickListener
import app.ui.callbacks.ActivityObserver
import app.ui.callbacks.InterstitialLoadCallback
import app.ui.dialogs.ConfirmDialogFragment
import app.workout.exercises.WorkoutDayAdapter
import app.workout.listeners.TaggedListener
import app.workout.viewmodel.DayListEvent
import app.workout.viewmodel.WorkoutPlansViewModel
import app.workouts.actions.AdLoadListener
import app.workouts.actions.EllipsisLayoutListener
import app.workouts.actions.WorkoutDayActions
import app.workouts.actions.WorkoutDayClickListener
import app.workouts.actions.WorkoutDragListener
import app.workouts.actions.WorkoutMenuBuilder
import app.teldavex.EditWorkoutDayDialog
import app.teldavex.EditWorkoutPlanDialog
import appsflyer.AppsFlyerEventTracker
import androidx.compose.runtime.l_2
import androidx.work.G_2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import base.BaseActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
class WorkoutDayListActivity : BaseActivity(), Function0<Unit> {
    init {
        addOnContextAvailableListener(dranenia.ActivityInjector(this, 23))
    }

    /** ActivityInjector index 23: the @Inject fields, from the application component (no annotation processor runs). */
    override fun initLayout() {
        // Guards against a second call: once the database field is set, every field here has
        // already been filled from the same component, so they are never replaced.
        if (::workoutDatabase.isInitialized) return
        val root = (getComponent() as app.di.AppComponent).appModule
        eventLogger = root.analyticsTracker.get() as EventTracker
        eventTracker = root.preferenceRepository.get() as AppEventTracker
        screenTracker = root.attributionTracker.get() as AppsFlyerEventTracker
        remoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
        workoutDatabase = root.createDatabaseHelper()
    }

    /**
     * Null until an ad loads; InterstitialLoadCallback in onCreate receives the load result.
     */
    var interstitialAd: InterstitialAd? = null
    @Inject
    lateinit var eventLogger: EventTracker
    @Inject
    lateinit var eventTracker: AppEventTracker
    @Inject
    lateinit var screenTracker: AppsFlyerEventTracker

    lateinit var workoutDayViewModel: WorkoutPlansViewModel
    /**
     * Read from the launching intent; when true, finish brings MainActivity back to the front
     * instead of only closing.
     */
    var recreateMainActivity: Boolean = false
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    lateinit var binding: HomeScreenBinding
    lateinit var workoutPlan: WorkoutPlan
    /**
     * workoutDays and dayItems are handed to the adapter in onCreate. reloadWorkoutDays clears and
     * refills these same instances rather than assigning new lists, then notifies the adapter.
     */
    val workoutDays = ArrayList<WorkoutDay>()
    val dayItems = ArrayList<DayOfWeekModel>()
    val selectedDays = ArrayList<Int>()
    @Inject
    lateinit var workoutDatabase: DatabaseHelper
    lateinit var adapter: WorkoutDayAdapter
    var pendingTask: Job? = null
    @JvmField var pendingCount: Int = 0

    /**
     * Set only by showDayMenu. Reading it before any menu was opened throws, because it is
     * lateinit.
     */
    lateinit var selectedWorkoutDay: WorkoutDay

    /** The day the menu was opened on, the view model and the analytics, under the names the menu actions (WorkoutDayActions) use. */
    val workoutDay: WorkoutDay get() = selectedWorkoutDay
    val viewModel: WorkoutPlansViewModel get() = workoutDayViewModel
    val analytics: EventTracker get() = eventLogger

    /** The day's edit dialog; weekDay -1 for an existing day. */
    fun openWorkoutDay(workoutDay: WorkoutDay, weekDay: Int) = showDayPickerDialog(workoutDay, weekDay)

    /** A free user's pro-only action opens the landing page. */
    fun showProScreen() = openLandingPage()

    /**
     * Builds the screen once. The list is empty here and only gets data in onResume, which always
     * follows onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.applyStatusBarColor(this, R.color.black_76)

        // ✅ APLICA ANIMAÇÃO NA ABERTURA
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)

        binding = HomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        workoutDayViewModel = ViewModelProvider(this).get(WorkoutPlansViewModel::class.java)
        (eventLogger as FirebaseEventLogger).registerSimpleEvent("workout_day_list_screen")
        eventTracker.logScreenEvent("workout_day_list_screen")

        // The interstitial is requested only when this flag check returns true; otherwise
        // interstitialAd stays null.
        val adDisplay = G_2.s(this, "DIA_TREINO_INTERSTITIAL_KEY")
        if (adDisplay) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                getString(R.string.dynamic_interstitial_ad_unit_id),
                adRequest,
                InterstitialLoadCallback(this, 1))
        }

        // Carrega o plano de treino do Intent
        workoutPlan = intent.getSerializableExtra("planoTreino") as WorkoutPlan
        recreateMainActivity = intent.getBooleanExtra("flag_recreate_main_activity", false)

        setSupportActionBar(binding.toolbarView)

        bindPlanHeader()

        binding.tagImage.setOnClickListener(WorkoutDayClickListener(this, 1))
        binding.titleText.setOnClickListener(WorkoutDayClickListener(this, 2))

        // Configura RecyclerView
        binding.recyclerList.layoutManager = LinearLayoutManager(this)

        val recyclerViewDragDropManager = RecyclerViewDragDropManager()

        // A drag starts as soon as the finger moves on a draggable area, not after a long press;
        // WorkoutDragListener gets the drag events.
        recyclerViewDragDropManager.setInitiateOnLongPress(false)
        recyclerViewDragDropManager.setInitiateOnMove(true)
        recyclerViewDragDropManager.setOnItemDragEventListener(WorkoutDragListener(this))

        adapter = WorkoutDayAdapter(workoutDays, dayItems, this, this)
        adapter.setHasStableIds(true)
        // The wrapped adapter, not adapter itself, is set on the list so the manager can draw and
        // move the dragged row. Stable ids let it follow an item while positions change.
        binding.recyclerList.adapter = recyclerViewDragDropManager.createWrappedAdapter(adapter)
        // The list hands its vertical moves to the scroll view as nested scrolls: with that off, the scroll view took
        // every move before the drag-and-drop manager saw it pass its slop, and no day could be dragged.
        binding.recyclerList.isNestedScrollingEnabled = true

        recyclerViewDragDropManager.attachRecyclerView(binding.recyclerList)

        val adapterItems = adapter.workoutDays
        adapterItems.clear()
        adapterItems.addAll(workoutDays)
        adapter.notifyDataSetChanged()

        // Disable item animations.
        binding.recyclerList.itemAnimator = null

        workoutDayViewModel.viewEvent.observe(this, ActivityObserver(this, 1))
        val repository = workoutDayViewModel.evroTixRepository
        val showInTimesTutorial = repository.remoteConfig.getBoolean("show_exercises_screen_tutorial_multiple_times")
        // && binds tighter than ||, so the tutorial is queued if the multiple-times flag is on, or
        // if both the stored flag (default true) and the remote flag are on. showTutorial stores
        // false, so without the first flag it appears only once.
        if (showInTimesTutorial || AppHelpers.getBooleanPreference(repository.application, "SHOW_WORKOUT_DAY_LIST_TUTORIAL", true)
            && repository.remoteConfig.getBoolean("show_workout_days_screen_tutorial")) {
            val dayListIntent = DayListEvent.a
            workoutDayViewModel.viewEventSource.k(dayListIntent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = this.menuInflater
        menuInflater.inflate(R.menu.workout_more_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_edit) {
            // A non-negative tag marks a built-in plan, which cannot be edited. For example, a tag
            // of -1 opens the edit dialog, while 0 shows the toast.
            val isDefaultWorkout = workoutPlan.tag_app_workout >= 0
            if (isDefaultWorkout) {
                Toast.makeText(this, getString(R.string.toast_disable_editing_default_workout),
                    Toast.LENGTH_SHORT).show()
            } else {
                val bundle = Bundle()
                bundle.putSerializable("workoutPlan", workoutPlan)
                val editDialog = EditWorkoutPlanDialog()
                editDialog.setArguments(bundle)
                editDialog.show(supportFragmentManager, null)
                // Registers TaggedListener with the fragment manager, with this activity as
                // lifecycle owner, right after the edit dialog is shown.
                supportFragmentManager.d0(this,
                    TaggedListener(this, 9))
            }
        } else if (id == R.id.action_delete) {
            val title = getString(R.string.dialog_delete_workout_title)
            val desc = getString(R.string.dialog_workout_menu_delete_message_desc)
            // The positive button reuses the title string. The actual deletion runs in
            // AllowClickListener when the user confirms.
            val confirmation = getString(R.string.dialog_delete_workout_title)
            val fragmentManager = supportFragmentManager
            val allowClickListener = AllowClickListener(this, 14)
            val confirmDialog = ConfirmDialogFragment()
            val bundle = l_2.f("title", title, "description", desc)
            bundle.putString("positiveButtonText", confirmation)
            confirmDialog.setArguments(bundle)
            confirmDialog.allowClickListener = allowClickListener
            confirmDialog.show(fragmentManager, "DELETE_DIALOG")

            (eventLogger as FirebaseEventLogger).registerSimpleEvent("delete_workout_screen")
            eventTracker.logScreenEvent("delete_workout_screen")
        } else if (id == android.R.id.home) {
            super.onBackPressed()
        }
        // Every item counts as handled, including ids not matched above.
        return true
    }

    fun openLandingPage() {
        val intent = Intent(this, LandingPageActivity::class.java)
        startActivity(intent)
    }

    /**
     * Runs on first start and each time the screen returns to the front, so days changed in
     * dialogs or other screens are reloaded from the database.
     */
    override fun onResume() {
        super.onResume()

        reloadWorkoutDays()

        val adDisplay = G_2.s(this, "DIA_TREINO_KEY")
        if (!adDisplay) {
            // With the banner flag off, the whole toolbar_layout container is hidden and no ad
            // request is made.
            binding.toolbarLayout.visibility = View.GONE
        } else {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
            val container = findViewById<LinearLayout>(R.id.toolbar_layout)
            // The listener gets the same toolbar_layout container, so it can react to the banner's
            // load result.
            binding.adView.adListener = AdLoadListener(container, 0)

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    /** Reloads the plan's days (after the plan was edited). */
    fun refreshWorkoutDays() = reloadWorkoutDays()

    /**
     * Rebuilds all lists from the database in a fixed order: clear, load the days, derive one
     * DayOfWeekModel per day, then toggle the empty and list sections.
     */
    fun reloadWorkoutDays() {
        dayItems.clear()
        selectedDays.clear()
        workoutDays.clear()
        val workoutDaysAllocation = DatabaseHelper(this).getWorkoutDaysByPlan(workoutPlan.id)
        workoutDays.addAll(workoutDaysAllocation)
        // Each model keeps the day's list position and the weekday indexes 0 to 6 whose flag is
        // set. For example, a day flagged on indexes 0 and 3 gives DayOfWeekModel(i, [0, 3]).
        for (i in 0..<workoutDays.size) {
            val days = ArrayList<Int>()
            for (j in 0..6) {
                if (workoutDays[i].getWorkoutDayValue(j)) {
                    days.add(j)
                }
            }
            val daysChosen = DayOfWeekModel(i, days)
            dayItems.add(daysChosen)
        }

        // With no days, only the empty-state section is visible, and this branch never calls the
        // adapter.
        if (workoutDays.size == 0) {
            binding.sectionB.visibility = View.VISIBLE
            binding.sectionE.visibility = View.GONE
            binding.recyclerList.visibility = View.GONE
        } else {
            binding.sectionB.visibility = View.GONE
            binding.sectionE.visibility = View.VISIBLE
            binding.recyclerList.visibility = View.VISIBLE

            val limitType = remoteConfig.getString("workout_day_block_limit_free_users_type")

            val limitDays = remoteConfig.getLong("limit_workout_day_key").toInt()

            val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)

            // A missing value reads as -1, so the time check below is true and the limit applies
            // when nothing is stored.
            val activationDate = getSharedPreferences(packageName, MODE_PRIVATE)
                .getLong("data_codigo_ativacao", -1)

            val nowMillis = Calendar.getInstance().timeInMillis

            // Free users only see the first workout days up to the remote limit.
            if (nowMillis >= activationDate
                && !sharedPreferences.getBoolean("isLifetimePro", false)
                && !sharedPreferences.getBoolean("isPRO", false)
            ) {
                // Trimming happens only for limit type V1. With a limit of 3 and 5 stored days,
                // the first 3 remain; with 2 days nothing changes. dayItems was built before this
                // step and keeps one entry per stored day.
                if (limitType == "V1") {
                    if (workoutDaysAllocation.size >= limitDays) {
                        val limitedWorkoutDays = workoutDaysAllocation.subList(0, limitDays)
                        workoutDays.clear()
                        workoutDays.addAll(limitedWorkoutDays)
                    }
                }

            }

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Chooses between two header layouts: an empty details string shows only the name in sectionF,
     * while otherwise the card shows the name and the details.
     */
    fun bindPlanHeader() {
        if (workoutPlan.details == "") {
            binding.bottomCard.visibility = View.GONE
            binding.sectionA.visibility = View.VISIBLE
            binding.sectionF.text = workoutPlan.name
        } else {
            binding.sectionD.text = workoutPlan.name
            binding.bottomCard.visibility = View.VISIBLE
            binding.sectionA.visibility = View.GONE
            binding.subtitleText.text = workoutPlan.details
        }

        binding.contentLayout.setOnClickListener(
            WorkoutDayClickListener(this, 0))

        val descriptionTextView = binding.subtitleText
        val targetLayout = binding.contentLayout

        // The listener runs on layout passes, after the description text has been measured, and it
        // gets both the text view and the clickable layout.
        descriptionTextView.viewTreeObserver.addOnGlobalLayoutListener(
            EllipsisLayoutListener(this, descriptionTextView, targetLayout))

    }

    /**
     * Stores the tapped day first, because the four WorkoutDayActions and invoke read it through
     * workoutDay and selectedWorkoutDay after the menu closes.
     */
    fun showDayMenu(anchor: AppCompatImageView, workoutDay: WorkoutDay) {
        selectedWorkoutDay = workoutDay

        val onEditClick = WorkoutDayActions(this, 0)
        val onCopyClick = WorkoutDayActions(this, 1)
        val onDuplicateClick = WorkoutDayActions(this, 2)
        val onDeleteClick = WorkoutDayActions(this, 3)

        val menuBuilder = WorkoutMenuBuilder(
            this, onEditClick, onCopyClick, onDuplicateClick, onDeleteClick, 0)

        PopupMenus.popupMenu(menuBuilder).show(this, anchor)
    }

    /**
     * Any RuntimeException while building or showing the dialog is caught and ignored, so the
     * dialog simply does not appear. ResultCallback receives the dialog's result.
     */
    fun showDayPickerDialog(workoutDay: WorkoutDay, weekDay: Int) {
        try {
            val callback = ResultCallback(this, 16)
            val bundle = Bundle()
            bundle.putSerializable("workoutDay", workoutDay)
            bundle.putInt("weekDay", weekDay)
            val newInstance = EditWorkoutDayDialog()
            newInstance.callback = callback
            newInstance.setArguments(bundle)
            newInstance.show(supportFragmentManager, "")
        } catch (_: RuntimeException) {
        }
    }

    fun showTutorial() {
        // Writes false before the overlay is built, so the stored flag stays cleared even if the
        // overlay is left unfinished.
        AppHelpers.saveBooleanPreference(
            workoutDayViewModel.evroTixRepository.application, "SHOW_WORKOUT_DAY_LIST_TUTORIAL", false)
        val builder =
            TutorialOverlayBuilder(this@WorkoutDayListActivity).apply {
                anchorView = binding.tagImage
                padding = 48
                // Not cancelable and not closing on outside touches, so only the overlay's own
                // buttons dismiss it.
                cancelable = false
                outsideTouchable = false
                highlightAnchor = true
                arrowPosition = 2
                // validate is called before the later settings, so showArrow, animated, radius and
                // colors are assigned after it runs.
                validate()
                showArrow = true
                animated = false
                highlightRadius = 40F
                backgroundColor = resources.getColor(R.color.blue_b6)
                textColor = resources.getColor(R.color.blue_b6)
            }

        val tutorialOverlay = builder.build()

        val tutorialTitle: TextView =
            tutorialOverlay.overlayView.findViewById(R.id.tutorialTitle)
        val tutorialDescription: TextView =
            tutorialOverlay.overlayView.findViewById(R.id.tutorialDescription)

        val gotItButton: TextView =
            tutorialOverlay.overlayView.findViewById(R.id.button)

        val skipTutorialButton: TextView =
            tutorialOverlay.overlayView.findViewById(R.id.skipButton)
        tutorialTitle.text = this.getString(R.string.tutorial_title_workout_day)
        tutorialDescription.text = this.getString(R.string.tutorial_desc_workout_day)
        gotItButton.text = this.getString(R.string.dismiss)

        // The skip button is hidden, which leaves one dismiss button on a one-step tutorial.
        skipTutorialButton.visibility = View.GONE
        tutorialOverlay.overlayView.findViewById<View>(2131362419).setOnClickListener(MultiClickListener(9,
            this@WorkoutDayListActivity, tutorialOverlay))

        tutorialOverlay.show()
    }

    // Reopens MainActivity when this screen was launched with the recreate flag.
    override fun finish() {
        super.finish()
        if (recreateMainActivity) {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes
            // the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // This slide runs in the opposite direction to the opening slide in onCreate.
            overridePendingTransition(R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right)
            return
        }
        super.finish()
        overridePendingTransition(R.anim.anim_slide_in_left,
            R.anim.anim_slide_out_right)
    }

    /**
     * Deletes selectedWorkoutDay through a new DatabaseHelper: each of its exercises is removed
     * one by one, then the day itself, so none of its exercises stay stored after the day is gone.
     */
    override fun invoke() {
        val workoutDay = selectedWorkoutDay
        val exercisesPlan = DatabaseHelper(this)
        val list = exercisesPlan.getWorkoutExercisesByDay(workoutDay.id)

        for (workoutExercise in list) {
            exercisesPlan.deleteWorkoutExercise(workoutExercise)
        }

        exercisesPlan.deleteWorkoutDay(workoutDay)

        // Reloads from the database so the list, the empty state and the free-user limit reflect
        // the deletion.
        reloadWorkoutDays() // Atualiza a lista após remoção

        (eventLogger as FirebaseEventLogger).registerSimpleEvent("delete_workout_day")
        eventTracker.logSimpleEvent("delete_workout_day")

        // The toast is shown after both analytics events are logged.
        Toast.makeText(this, getString(R.string.toast_workout_day_deleted),
            Toast.LENGTH_SHORT).show()
    }

}
