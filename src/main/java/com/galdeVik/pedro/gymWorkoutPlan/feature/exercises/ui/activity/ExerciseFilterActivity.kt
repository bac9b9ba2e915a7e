/*
 * Shows a searchable, filterable exercise list and passes the user's actions on it to
 * ExerciseSearchViewModel. onCreate either preselects a muscle filter from the "MUSCLE_TAG" extra
 * or focuses the search field, then wires the search text, filter buttons and spinner to listener
 * objects, observes the view model's LiveData, and attaches ExerciseListAdapter, which reports row
 * actions back through onEdit and onRemove. needsRefresh is the shared state: opening the create
 * sheet or a user exercise sets it, and reloadUserExercises, run from onRestart or the create
 * sheet's callback, reloads user exercises from the database only while it is set, then clears it.
 * setLayoutType switches between a two-column grid and a single list and needs exerciseAdapter to
 * exist first.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import dranenia.BaseActivityInjector

import app.ui.actions.FunctionObserver

import app.billing2.AppHelpers

import app.exercise.listeners.SpinnerSelectionListener
import app.exercise.listeners.FocusKeyboardRunnable
import app.exercise.listeners.ExerciseFilterEventHandler
import app.exercise.listeners.ExerciseFilterClickListener
import app.exercise.listeners.ExerciseFilterCoroutine

import app.exercise.tabs.MyBodyScrollListener

import app.workout.ui.MenuOptionAdapter
import app.workout.ui.ItemActionListener
import app.workout.ui.ExerciseListAdapter

import app.workout3.ExerciseModel
import app.workout3.ItemKey
import app.workout3.ItemFilter

import app.editexercise.CreateExerciseFragment

import app.equipment.ActionDispatcher

import app.analytics2.FirebaseEventLogger
import app.analytics2.EventTracker

import app.events2.AppEventTracker

import app.exercise2.ExerciseSearchViewModel

import app.catalog2.ExerciseHelper

import callbacks.ActivityCallback

import focus.SearchFocusChangeListener

import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils

import ui.binding.ExerciseFilterBinding

import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExerciseFilterActivity : BaseActivityInjector(5), ItemActionListener {

    /**
     * Inflated on first access. onCreate hands its root to setContentView, so every view reference
     * below goes through this one instance.
     */
    val binding: ExerciseFilterBinding by lazy {
        ExerciseFilterBinding.inflate(
            layoutInflater,
        )
    }

    /**
     * Its onOptionSelected handler is set in onCreate.
     */
    val itemClickHolder by lazy { MenuOptionAdapter() }

    /**
     * Scoped to this activity, so search text, filter state and the repository outlive a
     * configuration change, while the activity's own fields are rebuilt.
     */
    val viewModel: ExerciseSearchViewModel by viewModels()

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Tells reloadUserExercises whether a reload is due. showCreateExerciseDialog and onRemove set
     * it, and a reload clears it.
     */
    var needsRefresh = false
    var backPressedCallback: ActionDispatcher? = null
    /** Follows the connection state (observeConnectivity). */
    val connectivityObserver by lazy { ActionDispatcher(this, 0) }

    var searchFocused = true
    /**
     * Passed to setLayoutType, where any value other than 0 picks the single-column
     * LinearLayoutManager.
     */
    val defaultLayoutType = 1
    /**
     * Read once from the view model in onCreate. Only the exact value "GRID" selects the grid
     * layout there.
     */
    lateinit var typeVisualization: String
    lateinit var exerciseAdapter: ExerciseListAdapter
    var searchHelper: Job? = null

    companion object {
        /**
         * Passed as the flags of hideSoftInputFromWindow, meaning no extra hide flags.
         */
        const val DEFAULT_FLAG = 0
    }

    @Suppress("REDUNDANT_VISIBILITY_MODIFIER")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup UI
        StatusBarUtils.applyStatusBarColor(this, R.color.action_bar)
        // The returned object is kept in backPressedCallback.
        backPressedCallback = ActionDispatcher(this, 8)

        setContentView(binding.root)

        // Must run before the layout block further down, which branches on this value.
        typeVisualization = viewModel.visualizationType

        val muscleTag = intent.getIntExtra("MUSCLE_TAG", -1)
        // -1 is the default when the caller passed no extra, so only a supplied tag preselects a
        // muscle.
        if (muscleTag != -1) {
            // Preselect the muscle filter passed by the caller
            val muscleKey = when (muscleTag) {
                0 -> ItemKey.GM_SHOULDERS
                1 -> ItemKey.GM_CHEST
                2 -> ItemKey.GM_BICEPS
                3 -> ItemKey.GM_FOREARM
                4 -> ItemKey.GM_ABDOMEN
                5 -> ItemKey.GM_OBLIQUES
                6 -> ItemKey.GM_QUADS
                7 -> ItemKey.GM_ADDUCTORS
                8 -> ItemKey.GM_ABDUCTORS
                9 -> ItemKey.GM_TRAPS
                10 -> ItemKey.GM_TRICEPS
                11 -> ItemKey.GM_LATS
                12 -> ItemKey.GM_LOWER_BACK
                13 -> ItemKey.GM_GLUTES
                14 -> ItemKey.GM_HAMSTRINGS
                15 -> ItemKey.GM_CALVES
                16 -> ItemKey.GM_CARDIO

                else -> ItemKey.ALL
            }
            // Only the first ItemFilter with a matching key is checked, and the other filters keep
            // their state. If none matches, nothing is checked, but the list is still refreshed.
            for (filter in viewModel.muscleFilters) {
                if (filter is ItemFilter && filter.key == muscleKey) {
                    filter.checked = true
                    break
                }
            }
            viewModel.refreshList()
        } else {
            // Without a preselected muscle the screen opens in search mode: the field is made
            // focusable and visible, and the runnable is posted so it runs after the view is in
            // the layout.
            binding.textInputEditTextSearchExercises.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                visibility = View.VISIBLE
                isEnabled = true
                isCursorVisible = true
                post(FocusKeyboardRunnable(this, 0))
            }
            searchFocused = true
            // Runs the initial query through the same entry point that typed text uses below.
            viewModel.onSearchTextChanged("")
        }

        binding.textInputEditTextSearchExercises.setOnFocusChangeListener(SearchFocusChangeListener(this, 1))

        // Every text change goes straight to the view model. Nothing in this code delays or
        // batches the calls.
        binding.textInputEditTextSearchExercises.addTextChangedListener(
            onTextChanged = { s, _, _, _ ->
                viewModel.onSearchTextChanged(s.toString())
            },
        )

        // Initialize filters
        binding.imageButtonMuscleFilter.setOnClickListener(ExerciseFilterClickListener(this, 0))
        binding.imageButtonTypeFilter.setOnClickListener(ExerciseFilterClickListener(this, 1))
        itemClickHolder.onOptionSelected = ExerciseFilterEventHandler(this, 1)
        binding.imageButtonEquipmentFilter.setOnClickListener(ExerciseFilterClickListener(this, 2))
        binding.buttonApplyFilters.setOnClickListener(ExerciseFilterClickListener(this, 3))

        lifecycleScope.launch(block = ExerciseFilterCoroutine(this, null))

        // Observe ViewModel
        viewModel.exercisesLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 2)))
        viewModel.uiStateLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 3)))
        viewModel.filteredExercisesLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 4)))
        viewModel.selectedExerciseLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 5)))
        viewModel.defaultHeaderItems.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 6)))
        viewModel.filterResultsLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 7)))
        viewModel.selectedTypeLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 8)))
        viewModel.selectedMuscleCountLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 9)))
        viewModel.selectedEquipmentCountLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 10)))
        viewModel.loadedLiveData.observe(this, FunctionObserver(17, ExerciseFilterEventHandler(this, 0)))

        // Setup RecyclerView
        exerciseAdapter = ExerciseListAdapter(
            viewModel,
            registerFirebaseEvents,
            registerMetaEvents,
            this,
            this,
        )
        binding.recyclerViewExercisesFilter.adapter = exerciseAdapter
        // Its rows are bound as never recycled, so an item animation would leave a changed or removed row on screen.
        binding.recyclerViewExercisesFilter.itemAnimator = null

        // Set layout type based on typeVisualization
        if (typeVisualization == "GRID") {
            // In grid mode the button shows the list drawable. In list mode it shows the grid
            // drawable.
            Glide
                .with(this)
                .load(R.drawable.a_layout_list_vector)
                .fitCenter()
                .into(binding.imageViewTypeVisualizationExercisesFilter as android.widget.ImageView)
            setLayoutType(0)
        } else {
            Glide
                .with(this)
                .load(R.drawable.ic_grid_on_vector)
                .fitCenter()
                .into(binding.imageViewTypeVisualizationExercisesFilter as android.widget.ImageView)
            setLayoutType(defaultLayoutType)
        }

        binding.recyclerViewExercisesFilter.addOnScrollListener(MyBodyScrollListener(this, 4))

        binding.imageViewTypeVisualizationExercisesFilter.setOnClickListener(ExerciseFilterClickListener(this, 4))

        // Initialize spinner
        val equipmentFilterList = resources.getStringArray(R.array.GA_Exercises_Equipment_Filter)
        val equipmentAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            equipmentFilterList,
        )
        equipmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFiltrarEquipamentos.adapter = equipmentAdapter
        // The first entry is selected before the listener is attached below.
        binding.spinnerFiltrarEquipamentos.setSelection(0, false)
        binding.spinnerFiltrarEquipamentos.onItemSelectedListener = SpinnerSelectionListener(this, 0)

        // Log search event
        if (viewModel.useOnlineSearch &&
            FirebaseRemoteConfig.getInstance().getString("search_exercises_version") == "ONLINE"
        ) {
            (registerFirebaseEvents as EventTracker).logEvent("search_online_exercise")
            registerMetaEvents.logEvent("search_online_exercise")
        } else {
            (registerFirebaseEvents as EventTracker).logEvent("search_offline_exercise")
            registerMetaEvents.logEvent("search_offline_exercise")
        }
    }

    fun setLayoutType(layoutType: Int) {
        // Layout type 0 gives a two-column grid. Any other value, including defaultLayoutType,
        // gives a vertical list.
        binding.recyclerViewExercisesFilter.layoutManager = if (layoutType == 0) {
            GridLayoutManager(this, 2)
        } else {
            LinearLayoutManager(this)
        }
        // Setting the adapter again makes the RecyclerView drop its current rows and bind them
        // anew under the new layout manager.
        binding.recyclerViewExercisesFilter.adapter = exerciseAdapter
    }

    /** The connection is back: searches go online again (the screen has no separate chip view). */
    fun showFilterChip() {
        // Only the flag changes here. Nothing in this method re-runs the current search.
        viewModel.useOnlineSearch = true
    }

    /** The filter sheet is up: the search field's keyboard goes away. */
    fun onFilterDialogShown() = hideKeyboard()

    fun hideKeyboard() {
        // The keyboard is hidden only when the input method is taking text and this field holds
        // focus. Clearing focus afterwards leaves the field unfocused once the keyboard is gone.
        val hasFocus = binding.edittextPesquisarNomeExercicio.hasFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText && hasFocus) {
            imm.hideSoftInputFromWindow(binding.edittextPesquisarNomeExercicio.windowToken, DEFAULT_FLAG)
            binding.edittextPesquisarNomeExercicio.clearFocus()
        }
    }

    fun showCreateExerciseDialog() {
        val userProIsPurchased =
            AppHelpers.getBooleanPreference(this, "IS_USER_OLD_PRO", false)
        val versaoPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        val activationCodeLong =
            getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao", -1L)

        // Premium counts as active if the current time is before the stored activation millis or
        // either stored boolean is true. With the default -1 no time is earlier, so a missing
        // value never counts.
        val userHasActivePremium = (Calendar.getInstance().timeInMillis < activationCodeLong || versaoPreferences.getBoolean("isLifetimePro", false) || versaoPreferences.getBoolean("isPRO", false))
        val versaoVantagens =
            FirebaseRemoteConfig.getInstance().getString("old_premium_create_exercise_version")
        // Only a user with the old pro flag, no active premium and the remote value "V1" is sent
        // to the landing page. For example, an old pro whose activation time has passed, with both
        // booleans false and config "V1", is redirected. Everyone else gets the create sheet.
        if (userProIsPurchased && !userHasActivePremium && versaoVantagens == "V1") {
            startActivity(Intent(this, LandingPageActivity::class.java))
        } else {
            // Set before the sheet opens, so returning through onRestart, or the sheet's callback,
            // reloads the user exercises.
            needsRefresh = true
            // The sheet receives a blank UserExercise under the "userExercise" key.
            val userExercise = UserExercise("", "", "", "00000000000000000", false, "")
            val createExerciseFragment = CreateExerciseFragment()
            val bundle = Bundle()
            bundle.putSerializable("userExercise", userExercise)

            createExerciseFragment.arguments = bundle
            createExerciseFragment.showErrorMsg = ActivityCallback(this, 15)
            createExerciseFragment.show(supportFragmentManager, createExerciseFragment.tag)
            hideKeyboard()
        }
    }

    override fun onPause() {
        // Hides the keyboard before the activity leaves the foreground.
        hideKeyboard()
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs when the activity comes back after being stopped, for example after the
        // details or landing screen. The reload does nothing unless needsRefresh is set.
        reloadUserExercises()
    }

    /** Reloads the user exercises when a dialog asked for it; the create sheet's callback (ActivityCallback kind 15) runs it once the sheet has saved. */
    fun reloadUserExercises() {
        if (needsRefresh) {
            val repository = viewModel.repository
            // The list is emptied and filled in place rather than replaced, so any code that holds
            // this same list object sees the new contents.
            repository.userExercises.clear()
            repository.userExercises.addAll(repository.dbHelper.getUserExercises())

            // Reset the filter selection to ALL when refreshing
            viewModel.typeFilters.forEach { filter ->
                (filter as? ItemFilter)?.let { it.checked = it.key == ItemKey.ALL }
            }

            // Refreshes only after both the exercises and the filters are reset. needsRefresh is
            // cleared last, so a repeated call does nothing until a flag is set again.
            viewModel.refreshList()
            needsRefresh = false
        }
    }

    override fun onEdit(item: ExerciseModel) {
        // The adapter's edit action toggles the favourite state in the view model.
        viewModel.toggleFavorite(item)
    }

    override fun onRemove(item: ExerciseModel) {
        val tag = item.tag
        val id = item.id
        // A tag other than -1 marks a catalogue exercise and no reload is needed. Otherwise a
        // non-empty id marks a user exercise, which may change on its details screen, so a reload
        // is requested for the return through onRestart.
        if (tag != -1) {
            viewModel.firstRun = false
            needsRefresh = false
        } else if (id != "") {
            needsRefresh = true
        }

        // Open the exercise details screen
        val exerciseTag = item.tag
        if (exerciseTag != -1) {
            val context = viewModel.context
            // Catalogue exercises are looked up by tag through ExerciseHelper. User exercises are
            // read from the database by id. Both are sent with "indice" 0. When the tag is -1 and
            // the id is empty, no screen opens.
            val info = ExerciseHelper.getExerciseInfo(exerciseTag, viewModel.context)
            val intent = Intent(context, ExerciseInfoActivity::class.java)
            intent.putExtra("exercicio", info)
            intent.putExtra("indice", 0)
            startActivity(intent)
        } else if (id != "") {
            val context = viewModel.context
            val exercise = viewModel.repository.dbHelper.getUserExercise(id)
            val intent = Intent(context, ExerciseInfoActivity::class.java)
            intent.putExtra("exercicio", exercise)
            intent.putExtra("indice", 0)
            startActivity(intent)
        }
    }
}
