/*
 * Shows a bottom sheet for a saved workout plan with two levels: a list of options, and a list of
 * the plan's days, each of which can be started. A tap on an option goes through clickItem, which
 * either calls the caller's callback or rebuilds the shared items list from the plan and animates
 * the sheet to the day list. Starting a day saves it and its exercises through
 * WorkoutDatabaseHelper and opens one of two workout assistant screens, chosen by a remote config
 * flag. The back key and the toolbar icon both go through handleBack, which uses workoutNowVisible
 * to return from the day list to the options or to dismiss the sheet.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.dialog

import analytics.AnalyticsTracker as RegisterFirebaseEvents
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.BottomSheetUtils
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import database.WorkoutDatabaseHelper
import databinding.WorkoutNowBottomSheetBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import java.util.Calendar
import metaevents.MetaEventLogger as RegisterMetaEvents
import workoutnow.WorkoutNowAdapter
import workoutnowitems.WorkoutNowItem
import workoutnowitems.WorkoutNowItemType
import workoutplanmodel.SavedWorkoutPlan
import workoutplanmodel.WorkoutPlanDay
import workoutplanmodel.WorkoutPlanExercise
import workoutplans.SavedWorkoutPlanRepository
import workoutplans.WorkoutPlanItemsLoader

class WorkoutNowBottomSheet : Hilt_WorkoutNowBottomSheet() {

    companion object {

        /**
         * The plan id is set both as a field and as an argument, and the callback only as a field,
         * so the callback must be set through this factory for "copy" to reach the caller.
         */
        @JvmStatic
        fun newInstance(
            planId: Int,
            booleanCallback: (Boolean) -> Unit
        ): WorkoutNowBottomSheet {
            return WorkoutNowBottomSheet().apply {
                this.planId = planId
                // Kept in the arguments too, so a sheet rebuilt after rotation loads the same plan.
                arguments = Bundle().apply { putInt("planId", planId) }
                this.booleanCallback = booleanCallback
            }
        }
    }

    /**
     * Read only in startWorkout to choose the assistant screen, so it must be set in onAttach
     * before any day can be started.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    lateinit var registerFirebaseEvents: RegisterFirebaseEvents
    lateinit var registerMetaEvents: RegisterMetaEvents

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use outside that
     * window throws.
     */
    private var binding: WorkoutNowBottomSheetBinding? = null

    private lateinit var adapter: WorkoutNowAdapter

    private var planId: Int = 0
    /**
     * Set by loadSavedPlan and read only by buildExploreWorkoutDays, which runs after the first
     * tap on "workout_now".
     */
    private lateinit var planoTreinoSalvo: SavedWorkoutPlan
    // A sheet rebuilt by the fragment manager has no caller's callback: copy then does nothing.
    var booleanCallback: (Boolean) -> Unit = {}


    /**
     * True while the options list is shown and false while the day list is shown; handleBack reads
     * it to decide between dismissing and going back a level.
     */
    private var workoutNowVisible = true
    /**
     * One mutable list shared by both levels; populateActionItems and showWorkoutDays clear it and
     * refill it before each submit to the adapter.
     */
    private val items = mutableListOf<WorkoutNowItem>()

    // No Hilt processor runs here: remoteConfig and the trackers come from the application's
    // component before the view is made.
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val root = (context.applicationContext as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        remoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
        registerFirebaseEvents = root.analyticsTracker.get() as RegisterFirebaseEvents
        registerMetaEvents = root.preferenceRepository.get() as RegisterMetaEvents
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expanding and styling apply only to a BottomSheetDialog, but the key listener below is
        // set on any dialog the superclass returns.
        if (dialog is BottomSheetDialog) {
            BottomSheetUtils.expandDialog((dialog as BottomSheetDialog))
            BottomSheetUtils.styleDialog((dialog as BottomSheetDialog))
        }

        dialog.setOnKeyListener { dialog1, keyCode, event ->
            handleKeyEvent(dialog1, keyCode, event)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WorkoutNowBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no reference to the destroyed views is kept after this
        // point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track screen view event
        trackScreenView()

        // The options must be filled before setupRecyclerView makes its first submit; the plan is
        // loaded last because it is first read on a later tap.
        populateActionItems()
        setupRecyclerView()
        setupNavigationClick()
        loadSavedPlan()
    }

    private fun handleKeyEvent(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled on ACTION_UP and that event is consumed, so the dialog does not cancel
        // itself and handleBack decides what happens; ACTION_DOWN returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            handleBack()
            return true
        }
        return false
    }

    private fun trackScreenView() {
        registerFirebaseEvents.logScreenEvent("workout_now_screen")
        registerMetaEvents.logScreenEvent("workout_now_screen")
    }

    private fun setupRecyclerView() {
        // Taps on option rows go to clickItem as an action string, and taps to start a day go to
        // startWorkout.
        adapter = WorkoutNowAdapter(::clickItem, ::startWorkout)

        binding!!.recyclerView.adapter = adapter
        refreshAdapter()
    }

    private fun startWorkout(workoutDay: ExploreWorkoutDay) {
        val db = WorkoutDatabaseHelper(context)

        // Insert the workout day and get its id
        val workoutDayId = db.insertExploreWorkoutDay(workoutDay)!!

        // The generated id is stored on the day before it is put in the intent, so the assistant
        // screen gets the stored day and not the blank id from buildExploreWorkoutDays.
        workoutDay.id = workoutDayId

        // Insert WorkoutExercises one by one and set id_workout_day
        for (exercise in jsonToWorkoutExerciseList(workoutDay.exercises)) {
            exercise.id_workout_day = workoutDayId
            db.insertWorkoutExercise(exercise)
        }

        // If the flag is true the one-rep-max assistant opens; otherwise the standard assistant
        // opens.
        val intent =
            if (remoteConfig.getBoolean("show_1rm_workout_assistant")) {
                Intent(requireContext(), WorkoutAssistant1RMActivity::class.java)
            } else {
                Intent(requireContext(), WorkoutAssistantActivity::class.java)
            }

        intent.putExtra("workoutDay", workoutDay)
        intent.putExtra("showTutorialWithDelay", false)
        startActivity(intent)
    }


    private fun refreshAdapter() {
        adapter.submitList(items)
    }

    /**
     * The action keys "workout_now" and "copy" given here are the strings clickItem matches on.
     */
    private fun populateActionItems() {
        items.clear()
        items.add(
            WorkoutNowItem(
                WorkoutNowItemType.TEXT,
                "workout_now",
                getString(R.string.workout_now),
                getString(R.string.workout_now_description)
            )
        )
        items.add(
            WorkoutNowItem(
                WorkoutNowItemType.TEXT,
                "copy",
                getString(R.string.copy_workout),
                getString(R.string.copy_workout_description)
            )
        )
    }

    private fun clickItem(action: String) {
        // The transition is rooted at the Material bottom sheet container when it exists, so the
        // whole sheet is animated; otherwise it falls back to this fragment's root view.
        val root = (dialog as? BottomSheetDialog)
            ?.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
            ?: binding!!.root

        when (action) {
            "workout_now" -> {
                // The guard stops a second tap from rebuilding the day list when it is already
                // shown.
                if (workoutNowVisible) {
                    binding!!.toolbar.navigationIcon = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_back
                    )
                    binding!!.toolbar.title = getString(R.string.workout_now)

                    showWorkoutDays()

                    val transition = androidx.transition.b_2().apply { duration = 300 }
                    TransitionManager.beginDelayedTransition(root, transition)
                }

                workoutNowVisible = false
            }

            "copy" -> {
                // Called with true; the sheet stays open, and closing it is left to the callback.
                booleanCallback.invoke(true)
            }

            else -> {
                binding!!.toolbar.navigationIcon = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_close
                )
                binding!!.toolbar.title = getString(R.string.workout_options)

                populateActionItems()
                refreshAdapter()
                val transition = androidx.transition.b_2().apply { duration = 300 }
                TransitionManager.beginDelayedTransition(root, transition)
            }
        }
    }

    private fun loadSavedPlan() {
        val controller = SavedWorkoutPlanRepository()
        // The argument wins when present, which lets a sheet rebuilt after rotation recover its
        // id; without the key the field value is kept.
        planId = arguments?.getInt("planId", planId) ?: planId
        planoTreinoSalvo = controller.getPlan(planId)
    }

    private fun showWorkoutDays() {
        items.clear()

        val visualExercises = buildExploreWorkoutDays()

        visualExercises.forEach {
            items.add(WorkoutNowItem(WorkoutNowItemType.EXERCISE, workoutDay = it))
        }

        refreshAdapter()
    }

    private fun buildExploreWorkoutDays(): List<ExploreWorkoutDay> {
        // Only the id of this new day is used, as a placeholder day id for each built exercise.
        val massExploreWorkoutDayString = WorkoutDay.initNewWorkoutDay()
        val massExploreWorkoutDay = ArrayList<ExploreWorkoutDay>()

        val db = WorkoutPlanItemsLoader(requireContext())
        // The loader returns a flat list in which day headers and exercises are mixed; it is
        // copied into an ArrayList before it is grouped.
        val excercises = ArrayList(db.loadPlanItems(planoTreinoSalvo.getPlanContent()))

        // One ExploreWorkoutDay is made for each day in map order, so a day with no exercises
        // still appears, with an empty JSON array.
        for (item in this.groupExercisesByDay(excercises)) {
            val day = item.key
            val exercises = item.value
            val dayTitle = day.getTitle()
            val mapExercises = ArrayList<WorkoutExercise>()
            // The position restarts at 0 for each day, so exercise order counts within a day and
            // not across the plan.
            var position = 0
            for (dbExercise in exercises) {
                val exerciseName = dbExercise.getExerciseId()
                val exerciseGroup = dbExercise.getGroupId()
                // A notes resource id of zero or less counts as no notes and gives an empty
                // string, so getString is never called with such an id.
                val exerciseNotes =
                    if (dbExercise.getNotesResId() > 0) this.getString(dbExercise.getNotesResId()) else ""
                val exerciseRest = dbExercise.getRepetitions()
                val exerciseReps = if (dbExercise.isTimed()) -1 else 60
                val series = ArrayList<WorkoutExerciseSerie>()
                series.add(
                    WorkoutExerciseSerie(
                        dbExercise.getSerie1(),
                        0.0f
                    )
                )
                series.add(
                    WorkoutExerciseSerie(
                        dbExercise.getSerie2(),
                        0.0f
                    )
                )
                series.add(
                    WorkoutExerciseSerie(
                        dbExercise.getSerie3(),
                        0.0f
                    )
                )
                series.add(
                    WorkoutExerciseSerie(
                        dbExercise.getSerie4(),
                        0.0f
                    )
                )
                series.add(
                    WorkoutExerciseSerie(
                        dbExercise.getSerie5(),
                        0.0f
                    )
                )

                // Keep only as many series as the exercise defines
                while (series.size > dbExercise.getSeriesCount()) {
                    // For example, with a series count of 3 the five series built above lose the
                    // last two; with a count of 0 or less all are removed, and with more than 5
                    // all five are kept.
                    series.removeAt(series.size - 1)
                }
                mapExercises.add(
                    WorkoutExercise(
                        "",
                        massExploreWorkoutDayString.id,
                        "",
                        exerciseName,
                        exerciseReps,
                        exerciseRest,
                        exerciseNotes,
                        position++,
                        exerciseGroup,
                        WorkoutExerciseSerie.getJsonStringSeries(series)
                    )
                )
            }

            // The id is left empty here and is only assigned when startWorkout inserts the day;
            // the creation time is the moment the list is built, not when the workout starts.
            massExploreWorkoutDay.add(
                ExploreWorkoutDay(
                    "",
                    dayTitle!!,
                    Calendar.getInstance().timeInMillis,
                    Gson().toJson(mapExercises)!!,
                    "UNINITIALIZED"
                )
            )
        }
        return massExploreWorkoutDay
    }

    // Groups the flat plan list into days, each followed by its exercises
    private fun groupExercisesByDay(items: List<Any?>): Map<WorkoutPlanDay, MutableList<WorkoutPlanExercise>> {
        // A LinkedHashMap keeps days in plan order, which becomes the order of the day list on
        // screen.
        val groupedExercises = LinkedHashMap<WorkoutPlanDay, MutableList<WorkoutPlanExercise>>()
        var currentDay: WorkoutPlanDay? = null

        for (item in items) {
            if (item is WorkoutPlanDay) {
                currentDay = item
                // A day equal to an earlier key gets a fresh empty list, while the key keeps its
                // first position in the map.
                groupedExercises.put(
                    item,
                    ArrayList<WorkoutPlanExercise>()
                )
            } else if (item is WorkoutPlanExercise && currentDay != null) {
                // Exercises are added to the most recent day; any that appear before the first day
                // are dropped because currentDay is still null.
                groupedExercises.get(currentDay)?.add(item)
            }
        }

        return groupedExercises
    }

    private fun setupNavigationClick() {
        binding!!.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
    }

    private fun onNavigationClick(view: View) {
        handleBack()
    }

    /**
     * On the options list back dismisses the sheet; on the day list it returns to the options.
     */
    private fun handleBack() {
        if (workoutNowVisible) {
            dismiss()
            return
        }

        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        val root = (dialog as? BottomSheetDialog)
            ?.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
            ?: binding!!.root

        binding!!.toolbar.navigationIcon = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.ic_close
        )
        binding!!.toolbar.title = getString(R.string.workout_options)

        populateActionItems()
        refreshAdapter()
        // This is the only path that resets the flag to true, which lets the next "workout_now"
        // tap rebuild the day list.
        workoutNowVisible = true

        val transition = androidx.transition.b_2().apply { duration = 300L }
        TransitionManager.beginDelayedTransition(root, transition)
    }

    fun jsonToWorkoutExerciseList(json: String): ArrayList<WorkoutExercise> {
        val exercises = ArrayList<WorkoutExercise>()
        // An empty string yields an empty list without calling Gson; any other text is parsed as a
        // JSON array of WorkoutExercise, using a TypeToken so the element type survives erasure.
        if (json != "") {
            val typeMyType =
                object :
                    TypeToken<ArrayList<WorkoutExercise>>() {
                }.type
            val g = Gson()
            exercises.addAll(g.fromJson<ArrayList<WorkoutExercise>>(json, typeMyType))
        }
        return exercises
    }
}
