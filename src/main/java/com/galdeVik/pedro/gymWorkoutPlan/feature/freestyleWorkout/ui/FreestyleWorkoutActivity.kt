/*
 * Shows a freestyle workout as two lists: header chips on listFirst, through ExerciseListAdapter,
 * and a reorderable exercise list on titleView, through FreestyleWorkoutAdapter wrapped for drag
 * and drop. The view model publishes state and one-off events through LiveData, and handleState
 * and handleEvent turn them into views, dialogs, bottom sheets and screen launches. User input
 * goes back to the view model: clicks, popup menu choices, finished drags and radio or equipment
 * selections. Each drawn state writes its model into viewModel.freestyleData, so later copies and
 * fallbacks start from the last drawn data. Results from the exercise picker return through
 * onActivityResult by request code, and a swap relies on editPosition being set before the picker
 * opens.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui

import dranenia.BaseActivityInjector
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.os.Handler
import android.os.Looper
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.analytics2.FirebaseEventLogger
import app.binding3.WorkoutListItem
import app.editexercise.EditWorkoutExerciseDialog
import app.equipment.EquipmentPickerDialog
import app.equipment.HeaderWorkoutFragment
import app.radio.RadioListModel
import app.events2.AppEventTracker
import app.freestyle.ui.DragScrollListener
import app.freestyle2.FreestyleWorkoutViewModel2
import app.billing2.AppHelpers.readLongPref
import app.billing2.AppHelpers.applyStatusBarColor
import kotlinx.coroutines.Job
import app.workout5.ExerciseListAdapter
import app.workout5.FreestyleWorkoutAdapter
import appsflyer.AppsFlyerEventTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import workout.freestyle.ui.OpenEditExerciseDialog
import workout.freestyle.ui.OpenSwapExerciseDialog
import workout.freestyle.ui.ShowBottomSheetEquipment
import workout.freestyle.ui.ShowBottomSheetHeader
import workout.freestyle.ui.ShowLoadingEvent
import workout.freestyle.ui.ShowToast
import workout.freestyle.ui.StartWorkout
import workout.freestyle.ui.StateFreestyleWorkoutLiveData
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import app.billing2.AppHelpers as BillingAppHelpers

@AndroidEntryPoint
class FreestyleWorkoutActivity : BaseActivityInjector(9) {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    val viewModel: FreestyleWorkoutViewModel2 by viewModels()

    lateinit var exerciseAdapter: FreestyleWorkoutAdapter

    val adapter by lazy<ExerciseListAdapter> {
        ExerciseListAdapter()
    }

    /**
     * Row position saved by openSwapExercise; onActivityResult for request 2 writes it onto the
     * returned exercise so the replacement lands on the row that was swapped.
     */
    var editPosition = 0

    var dialogHelper: Job? = null

    var counter = 0

    lateinit var binding: WorkoutListItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarColor(R.color.bluePrimary)

        binding = WorkoutListItem.inflate(layoutInflater)
        setContentView(binding.root)

        // The open animation is paired with the close animation applied in onBackPressed.
        overridePendingTransition(R.anim.open_slide_in, R.anim.slide_out)

        // The same screen name is logged to each of the three trackers.
        registerFirebaseEvents.registerSimpleEvent("freestyle_workout_screen")
        registerMetaEvents.logScreenEvent(
            "freestyle_workout_screen",
        )
        registerAppFlyerEvents.registerOpenScreenEvent("freestyle_workout_screen")

        setSupportActionBar(binding.toolbar)
        binding.listFirst.adapter = adapter

        val mRecyclerViewDragDropManager = RecyclerViewDragDropManager()

        // A drag starts only after a long press on a row, never on a plain move, so normal
        // scrolling and taps still work.
        mRecyclerViewDragDropManager.setInitiateOnMove(false)
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true)

        // Pro while the activation code has not expired or when a pro purchase flag is set
        val sharedPreferences =
            applicationContext.getSharedPreferences(applicationContext.packageName, 0)
        // With no stored activation time the default of -1 makes the time comparison false, so
        // only the two boolean flags can then grant pro.
        val isPro =
            Calendar.getInstance().timeInMillis < applicationContext.readLongPref(
                0,
                "data_codigo_ativacao",
                -1L
            )
                    || sharedPreferences.getBoolean("isLifetimePro", false) ||
                    sharedPreferences.getBoolean("isPRO", false)
        val isUserOldPro = BillingAppHelpers.getBooleanPreference(this, "IS_USER_OLD_PRO", false)
        val oldPremiumAppBlockVersion = remoteConfig.getString("old_premium_app_block_version")
        // The adapter gets the pro flags and the remote block version, plus four callbacks for the
        // row menu, the edit dialog, the end of a drag and taps on locked rows.
        exerciseAdapter = FreestyleWorkoutAdapter(
            isPro,
            isUserOldPro,
            oldPremiumAppBlockVersion,
            ::openPopupMenu,
            ::openEditExerciseDialog,
            ::updatePositionsList,
            ::itemLockedClicked,
        )

        // Stable ids are set on the inner adapter before it is wrapped and attached, so the
        // drag-and-drop wrapper can follow rows by id while they move.
        exerciseAdapter.setHasStableIds(true)
        // The wrapped adapter, not exerciseAdapter itself, goes on the RecyclerView, and the
        // manager is attached afterwards to that same view.
        binding.titleView.adapter = mRecyclerViewDragDropManager.createWrappedAdapter(exerciseAdapter)
        mRecyclerViewDragDropManager.attachRecyclerView(binding.titleView)

        mRecyclerViewDragDropManager.setOnItemDragEventListener(DragScrollListener(this))

        binding.labelSecond.setOnClickListener {
            handleAction(FreestyleWorkoutAction.SettingsClicked)
        }

        binding.contentLayout.setOnClickListener {
            handleAction(FreestyleWorkoutAction.LayoutClicked)
        }

        adapter.onActionListener = { handleExerciseAction(it) }
        binding.subtitleView.setOnClickListener {
            handleAction(FreestyleWorkoutAction.SaveClicked)
        }
        // The primary button reports clicks from several components; only the plan banner CTA
        // leads to the landing page.
        binding.primaryButton.setOnCompCtaClickListener { _, event ->
            if (event.component == AnalyticsEvents.PLAN_BANNER_CTA) {
                handleAction(FreestyleWorkoutAction.BannerButtonClicked)
            }
        }

        viewModel.workoutState.observe(this) {
            handleState(it)
        }

        viewModel.eventLiveData.observe(this) {
            handleEvent(it)
        }

        // Loading starts only after both observers are registered, so the state and events it
        // produces reach the handlers.
        viewModel.loadProfileData(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back key, which keeps the closing animation;
            // super is still called afterwards.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun openEditExerciseDialog(model: FreestyleWorkoutModel) {
        // Untagged exercises carry their id in the third field
        var workoutExercise = if (model.exerciseTag != -1) {
            WorkoutExercise(
                model.id, "", "", model.exerciseTag, model.restTime,
                model.flagSuperSeries, model.notes, model.position, model.typeSeries,
                model.listSeries
            )
        } else {
            WorkoutExercise(
                "", "", model.id, model.exerciseTag, model.restTime,
                model.flagSuperSeries, model.notes, model.position, model.typeSeries,
                model.listSeries
            )
        }

        val dialog = EditWorkoutExerciseDialog()
        dialog.workoutExercise = workoutExercise
        dialog.isFreestyle = true
        dialog.setEndDialog { editedExercise ->
            workoutExercise = editedExercise
            val exerciseModel = viewModel.toFreestyleWorkoutModel(workoutExercise)
            exerciseAdapter.updateItem(exerciseModel.position, exerciseModel)
        }
        dialog.show(supportFragmentManager, "")
        model.idKey
    }

    /**
     * Draws one screen state. The model is stored back into the view model first, so
     * RefreshSettings and the fallback in the list handler copy from what was last drawn.
     */
    private fun handleState(nullableState: FreestyleWorkoutState) {
        val currentState = nullableState

        viewModel.freestyleData = currentState.freestyleWorkoutModel
        binding.title.text = currentState.freestyleWorkoutModel.title

        when (val dataState = currentState.dataState) {
            DataState.Idle -> {}
            // Each Loading state flips the spinner: if it was hidden it becomes visible and the
            // content hides, and if it was visible the content comes back.
            DataState.Loading -> {
                val isVisible = binding.progressBar.isVisible
                binding.progressBar.isVisible = !isVisible
                binding.contentLayout.isVisible = isVisible
            }

            is DataState.Error -> {
                Log.e("FreestyleWorkoutVM", dataState.throwable.message.orEmpty())
            }

            is DataState.Success -> {
                binding.progressBar.isVisible = false
                binding.contentLayout.isVisible = true

                // The lock flag tells the adapter to draw rows as locked when the plan needs
                // premium; notifyDataSetChanged then redraws every row.
                exerciseAdapter.setWorkout(
                    currentState.freestyleWorkoutModel.WorkoutListModel.freestyleWorkoutList,
                    isLock = currentState.freestyleWorkoutModel
                        .requirePremium(this)
                )
                exerciseAdapter.notifyDataSetChanged()

                // With exercises, the settings and save controls show and the empty label hides.
                // With an empty list, the label reads "plan not available" when premium is needed
                // and otherwise asks to add exercises.
                if (dataState.data.freestyleWorkoutList.isNotEmpty()) {
                    binding.labelSecond.isVisible = true
                    binding.subtitleView.isVisible = true
                    binding.labelFirst.isVisible = false

                } else {
                    binding.labelFirst.text =
                        if (currentState.freestyleWorkoutModel.requirePremium(this)) getString(R.string.plan_not_available)
                        else getString(R.string.add_exercises)

                    binding.labelSecond.isVisible = false
                    binding.subtitleView.isVisible = false
                    binding.labelFirst.isVisible = true
                }

                // The paywall CTA appears only for plans that need premium; tapping it reaches
                // itemLockedClicked through BannerButtonClicked.
                if (currentState.freestyleWorkoutModel.requirePremium(this)) {
                    binding.primaryButton.isVisible = true
                    binding.primaryButton.setText(getString(R.string.check_paywall_cta_text))
                } else {
                    binding.primaryButton.isVisible = false
                }
            }
        }

        when (val settingsState = currentState.settingsState) {
            SettingsState.Idle -> {}
            is SettingsState.Succeed -> {
                // A settings change that needs a fresh screen relaunches the activity instead of
                // redrawing in place.
                if (settingsState.restartScreen) restartScreen()
            }
        }

        when (currentState.bannerState) {
            BannerState.Dismissed -> {}
            is BannerState.Requested -> {}
        }
    }

    private fun handleEvent(nullableEvent: FreestyleWorkoutEvent) {
        when (nullableEvent) {
            FreestyleWorkoutEvent.None -> {}

            is FreestyleWorkoutEvent.ShowMessage -> {
                // The message is cleared in the view model once the toast has been shown.
                Toast.makeText(this, nullableEvent.message, Toast.LENGTH_SHORT).show()
                viewModel.clearEvent()
            }

            FreestyleWorkoutEvent.RefreshScreen -> {
                restartScreen()
            }
        }
    }

    fun handleExerciseAction(action: WorkoutAction) {
        when (action) {
            is RouteAction -> {
                handleRouteAction(action.route)
            }
            is WorkoutAction.LoadExerciseData -> {}
            is WorkoutAction.RefreshExercises -> {
                // The header chip list is replaced as a whole, with the lock flag passed through
                // as isCRMShowing.
                adapter.setExerciseList(
                    action.exerciseList,
                    isCRMShowing = action.isLocked
                )
                adapter.notifyDataSetChanged()
            }

            is WorkoutAction.RefreshSettings -> {
                // Only title, rest and timer are changed; if no data has been drawn yet,
                // freestyleData stays null.
                viewModel.freestyleData = viewModel.freestyleData?.copy(
                    title = action.title,
                    rest = action.rest,
                    isTimerEnabled = action.isTimerEnabled,
                )
            }
        }
    }

    /** The row's options: edit, swap (request 2 comes back to onActivityResult) or delete. */
    fun openPopupMenu(model: FreestyleWorkoutModel, anchor: View, exerciseList: List<FreestyleWorkoutModel>) {
        popupMenu = PopupMenu(this, anchor).apply {
            menu.add(0, R.id.switch_dispatcher_4, 0, R.string.edit)
            menu.add(0, R.id.switch_dispatcher_2, 1, R.string.trocar_exercicio)
            menu.add(0, R.id.switch_dispatcher_3, 2, R.string.delete)
            setOnMenuItemClickListener {
                // Any item id other than edit or swap falls through to removing the exercise;
                // returning true marks the click as handled.
                when (it.itemId) {
                    R.id.switch_dispatcher_4 -> openEditExerciseDialog(model)
                    R.id.switch_dispatcher_2 -> openSwapExercise(model)
                    else -> viewModel.removeExercise(model)
                }
                true
            }
            show()
        }
    }

    /**
     * Holds the last shown menu so a tap on the content layout can dismiss it.
     */
    var popupMenu: PopupMenu? = null

    /**
     * Builds the exercise with the same rule for the id field as the edit dialog, but with the
     * superset flag cleared, and opens the picker for request code 2.
     */
    private fun openSwapExercise(model: FreestyleWorkoutModel) {
        editPosition = model.position
        startActivityForResult(
            DialogAddExerciseActivity.createIntent(
                applicationContext,
                WorkoutExercise(if (model.exerciseTag != -1) model.id else "", "", if (model.exerciseTag != -1) "" else model.id, model.exerciseTag, model.restTime, 0, model.notes,
                    model.position, model.typeSeries, model.listSeries),
                false, false, true
            ), 2
        )
    }

    /** A drag ended: the view model keeps the list in its new order. */
    fun updatePositionsList(list: List<FreestyleWorkoutModel>) {
        // Receives the whole list in its new order from the adapter.
        viewModel.refreshWorkouts(list)
    }

    /** A locked row was tapped: the landing page sells the plan. */
    fun itemLockedClicked() {
        startActivity(Intent(this, LandingPageActivity::class.java))
    }

    private fun handleAction(action: FreestyleWorkoutAction) {
        when (action) {
            // The workout is generated again from the header settings.
            FreestyleWorkoutAction.SettingsClicked -> viewModel.generateWorkout(this)
            FreestyleWorkoutAction.LayoutClicked -> popupMenu?.dismiss()
            // Saving stores the day and its exercises; the view model then posts StartWorkout.
            FreestyleWorkoutAction.SaveClicked -> viewModel.saveWorkoutDay(this)
            FreestyleWorkoutAction.BannerButtonClicked -> itemLockedClicked()
        }
    }

    /**
     * Relaunches the activity with the intent it was started with, so every list and header is
     * rebuilt from scratch.
     */
    private fun restartScreen() {
        finish()
        startActivity(intent)
    }

    /** A header chip was tapped: its sheet opens through the view model. */
    private fun handleRouteAction(route: ItemHeaderFreestyleWorkoutModel) {
        viewModel.onHeaderClicked(route)
    }

    /**
     * The view model's lists, drawn through the screen's state: the headers go to the header
     * list, the exercises (with the muscle focus for the chips) to the workout list.
     */
    private fun handleState(state: StateFreestyleWorkoutLiveData) {
        // Without drawn data, a new model with the default freestyle title is used; copy replaces
        // only its exercise list.
        val model = (viewModel.freestyleData ?: FreestyleWorkoutData(getString(R.string.freestyle_workout)))
            .copy(WorkoutListModel = FreestyleWorkoutList(state.exerciseList))
        // The lock flag comes from the rebuilt model, so the header chips and the exercise rows
        // agree on premium.
        handleExerciseAction(WorkoutAction.RefreshExercises(state.workoutFreestyleHeaderList, model.requirePremium(this)))
        // The adapter's muscle focus list is refilled in place, so the adapter keeps the same list
        // instance.
        exerciseAdapter.muscleFocusList.apply { clear(); addAll(state.musclesTags) }
        // Wrapping the list in Success sends it through the main handleState, which saves the
        // model, fills the adapter and sets the labels and buttons.
        handleState(FreestyleWorkoutState(model, DataState.Success(model.WorkoutListModel)))
    }

    /** The view model's one-off events. */
    private fun handleEvent(event: Any) {
        when (event) {
            is FreestyleWorkoutEvent -> handleEvent(event)
            is ShowToast -> handleEvent(FreestyleWorkoutEvent.ShowMessage(event.message))
            is OpenEditExerciseDialog -> openEditExerciseDialog(event.freestyleWorkoutModel)
            is OpenSwapExerciseDialog -> openSwapExercise(event.freestyleWorkoutModel)
            is ShowLoadingEvent -> {
                // Two Loading states flip the spinner on and, a second later, off again.
                val loading = FreestyleWorkoutState(viewModel.freestyleData ?: FreestyleWorkoutData(), DataState.Loading)
                handleState(loading)
                Handler(Looper.getMainLooper()).postDelayed({
                    // The second Loading is applied only if the spinner is still showing, so it
                    // hides the spinner and restores the content.
                    if (binding.progressBar.isVisible) handleState(FreestyleWorkoutState(viewModel.freestyleData ?: FreestyleWorkoutData(), DataState.Loading))
                }, 1000L)
            }
            is ShowBottomSheetHeader -> {
                val item = event.itemHeaderFreestyleWorkoutModel
                // The local copy makes the name inside the fragment's apply block refer to the
                // activity's view model.
                val viewModel = viewModel
                HeaderWorkoutFragment().apply {
                    headerWorkout = item.tag
                    // The sheet title is the current choice for goal, duration or level; any other
                    // tag gets an empty title.
                    screenTitle = when (item.tag) {
                        HeaderWorkout.GOAL_WORKOUT -> viewModel.workoutGoal.name
                        HeaderWorkout.DURATION_WORKOUT -> viewModel.durationWorkout.name
                        HeaderWorkout.LEVEL_WORKOUT -> viewModel.workoutLevel.name
                        else -> ""
                    }
                    // The selection is cast to RadioListModel and handed to the view model
                    // together with the tapped header item.
                    callback = { viewModel.onRadioOptionSelected(this@FreestyleWorkoutActivity, it as RadioListModel, item) }
                }.show(supportFragmentManager, "bottom_sheet")
            }
            is ShowBottomSheetEquipment -> EquipmentPickerDialog().apply {
                screen = "equipments"
                equipmentList = event.equipmentList
                // The activity's view model is named explicitly because the code runs inside the
                // dialog's apply block.
                selectionCallback = { list, changed ->
                    this@FreestyleWorkoutActivity.viewModel.onSelectedEquipmentList(list, changed)
                }
            }.show(supportFragmentManager, "")
            is StartWorkout -> {
                // The old premium users' block opens the landing page instead of the workout.
                if (FreestyleWorkoutData().requirePremium(this)) return itemLockedClicked()
                // A remote config flag chooses between the 1RM workout assistant and the standard
                // one; both get the workout day under the extra "workoutDay".
                val screen = if (remoteConfig.getBoolean("show_1rm_workout_assistant")) WorkoutAssistant1RMActivity::class.java
                else WorkoutAssistantActivity::class.java
                startActivity(Intent(this, screen).putExtra("workoutDay", event.freestyleWorkoutDay))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results with an exercise under "exercicio" are used. Request 1 redraws the
        // edited row at the position the exercise carries.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val exercise = data?.getSerializableExtra("exercicio") as WorkoutExercise?
            if (exercise != null) {
                val exerciseModel = viewModel.toFreestyleWorkoutModel(exercise!!)
                exerciseAdapter.updateItem(exerciseModel.position, exerciseModel)
            }
        }

        // Request 3 hands the picked exercise to the view model to add it to a group, instead of
        // redrawing a row.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            val exercise = data?.getSerializableExtra("exercicio") as WorkoutExercise?
            if (exercise != null) {
                exercise?.let { viewModel.addExerciseToGroup(it) }
            }
        }

        // Request 2 is the swap: the saved editPosition overrides the returned position. For
        // example, a swap opened from row 4 updates row 4.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val exercise = data?.getSerializableExtra("exercicio") as WorkoutExercise?
            if (exercise != null) {
                exercise.position = editPosition
                val exerciseModel = viewModel.toFreestyleWorkoutModel(exercise!!)
                exerciseAdapter.updateItem(exerciseModel.position, exerciseModel)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The closing animation is set right after super finishes the activity, so it replaces the
        // default exit transition.
        overridePendingTransition(R.anim.hold, R.anim.close_slide_out)
    }
}
