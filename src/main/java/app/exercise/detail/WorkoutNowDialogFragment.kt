/*
 * Runs a bottom sheet that offers two entries for a catalog workout: start one of its days now, or
 * copy it. Choosing the first swaps the list for one entry per day built from ExerciseCatalog.
 * Choosing a day saves it with its exercises through DatabaseHelper and opens a workout assistant
 * activity. The animating flag is shared with DialogKeyListener: it is false while days are
 * listed, so back restores the entries, and true otherwise, so back dismisses. sourceType must be
 * set before onViewCreated, which resolves filterConfig from it.
 */
package app.exercise.detail

import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import dranenia.ResultCallback
import app.catalog.Layer
import app.chronometer.ui.BottomSheetShowListener
import app.events2.AppEventTracker
import app.path.ShapeList as TemplateFactory
import app.ui.actions.BaseDialogFragment
import app.ui.adapters.MultiViewAdapter
import app.ui.layout.WorkoutListBinding
import app.ui.sheet.BottomSheetStateListener
import app.catalog.ExerciseCatalog
import app.catalog.model.CategoryHeader
import app.catalog.model.ExerciseItem
import app.db.DatabaseHelper
import android.content.Intent
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import com.google.gson.Gson
import java.util.Calendar
import com.galdeVik.pedro.gymWorkoutPlan.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import training.model.DisplayType
import training.model.WorkoutNowModel

class WorkoutNowDialogFragment : BaseDialogFragment(2) {
    /**
     * Set at the end of onViewCreated; catalogDays reads it with !!, so listing days needs
     * onViewCreated to have run.
     */
    private var filterConfig: Layer? = null

    @Inject
    lateinit var eventLogger: ResultCallback

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Read in startWorkout to choose which assistant screen opens.
     */
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    var binding: WorkoutListBinding? = null
    private lateinit var adapter: MultiViewAdapter
    /** The catalog workout (its ShapeList(7) index) whose days "workout_now" lists; set by WorkoutDetailsActivity. */
    var sourceType = 0
    /**
     * Starts true so that back on the initial entries dismisses; clickItem clears it and
     * DialogKeyListener sets it again.
     */
    var animating = true
    /**
     * Rebuilt by initHeaderItems and copied into the adapter by updateAdapter; DialogKeyListener
     * calls the two in that order to restore the entries.
     */
    private val headerItems = ArrayList<WorkoutNowModel>()

    /**
     * Clears first, so repeated calls keep exactly two entries, keyed "workout_now" and "copy".
     */
    fun initHeaderItems() {
        headerItems.clear()
        headerItems.add(
            WorkoutNowModel(
                DisplayType.TEXT,
                "workout_now",
                getString(R.string.now_content_description),
                getString(R.string.date_dialog_quick_start)
            )
        )
        headerItems.add(
            WorkoutNowModel(
                DisplayType.TEXT,
                "copy",
                getString(R.string.copy_and_edit_workout),
                getString(R.string.search_workout_copy)
            )
        )
    }

    /**
     * Copies headerItems instead of sharing the list, so clearing the adapter items later leaves
     * the entries intact for restoring.
     */
    fun updateAdapter() {
        val items = adapter.items
        items.clear()
        items.addAll(headerItems)
        adapter.notifyDataSetChanged()
    }

    // "workout_now" lists the catalog workout's days in place of the two entries; "copy" copies it to My workouts.
    private fun clickItem(type: String) {
        // The host activity must be WorkoutDetailsActivity or the cast throws; any type other than
        // "copy" lists the days.
        if (type == "copy") return WorkoutDetailsActivity.copyCatalogPlan(requireActivity() as WorkoutDetailsActivity)
        binding!!.toolbar.title = getString(R.string.now_content_description)
        adapter.items.clear()
        catalogDays().forEach { adapter.items.add(WorkoutNowModel(DisplayType.SINGLE, exploreWorkoutDay = it)) }
        adapter.notifyDataSetChanged()
        // Back now restores the two entries instead of dismissing.
        animating = false
    }

    // One day per CategoryHeader of the catalog workout, its exercises built as WorkoutDetailsActivity.copyCatalogPlan builds them.
    private fun catalogDays(): List<ExploreWorkoutDay> {
        val days = ArrayList<Pair<String, ArrayList<WorkoutExercise>>>()
        // A header opens a new day and an exercise joins the most recent day; exercises before the
        // first header are dropped.
        for (item in ExerciseCatalog(requireContext(), 3).getExercisesByCategory(filterConfig!!.id)) {
            if (item is CategoryHeader) days.add(item.title to ArrayList())
            else if (item is ExerciseItem && days.isNotEmpty()) {
                val exercises = days.last().second
                // A noteResId of zero or less means no note.
                val notes = if (item.noteResId > 0) getString(item.noteResId) else ""
                // Takes the first seriesCount of the five series, with negative counts treated as
                // zero. Example: seriesCount 3 gives serie1 to serie3, each paired with 0f, and
                // counts above five still give five.
                val series = listOf(item.serie1, item.serie2, item.serie3, item.serie4, item.serie5)
                    .take(maxOf(item.seriesCount, 0)).map { WorkoutExerciseSerie(it, 0f) }
                // Rest is 60 unless the item has custom rest, then -1. The order field is the
                // count before adding, so exercises in a day are numbered 0, 1, 2.
                exercises.add(WorkoutExercise("", "", "", item.exerciseId, if (!item.isCustomRest) 60L else -1L, item.exerciseType,
                    notes, exercises.size, item.sessionType, WorkoutExerciseSerie.getJsonStringSeries(series), -1L))
            }
        }
        // Each day gets a blank first field, the header title, the current time, its exercises as
        // Gson JSON and the status UNINITIALIZED; a header with no exercises yields a day with an
        // empty list.
        return days.map { ExploreWorkoutDay("", it.first, Calendar.getInstance().timeInMillis, Gson().toJson(it.second), "UNINITIALIZED") }
    }

    // The day is stored with its exercises, then the workout assistant runs it.
    private fun startWorkout(workoutDay: ExploreWorkoutDay) {
        val db = DatabaseHelper(requireContext())
        // The day is saved first; each exercise parsed back from its JSON is then linked through
        // workoutDay.id and saved.
        db.saveExploreWorkoutDay(workoutDay)
        for (exercise in ExploreWorkoutDay.jsonToFinishedExerciseJsonList(workoutDay.exercises)) {
            exercise.id_workout_day = workoutDay.id
            db.saveWorkoutExercise(exercise)
        }
        // The remote config flag show_1rm_workout_assistant picks the 1RM assistant when true and
        // the standard one otherwise; the day is passed as the workoutDay extra.
        val intent = Intent(requireContext(), if (remoteConfig.getBoolean("show_1rm_workout_assistant"))
            WorkoutAssistant1RMActivity::class.java else WorkoutAssistantActivity::class.java)
        intent.putExtra("workoutDay", workoutDay)
        intent.putExtra("showTutorialWithDelay", false)
        startActivity(intent)
        dismiss()
    }

    override fun getTheme(): Int = R.style.Theme_MaterialComponents_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build a BottomSheetDialog; back presses are handed
        // to DialogKeyListener.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        behavior.addBottomSheetCallback(BottomSheetStateListener(dialog, 2))
        dialog.window?.setBackgroundDrawableResource(R.color.alpha_white)
        dialog.setOnShowListener(BottomSheetShowListener(1))
        dialog.setOnKeyListener(
            DialogKeyListener(this)
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the same lookup chain as FilterDialogFragment with a different layout and list ID;
        // missingId names the first absent view in the thrown message.
        val view = inflater.inflate(2131558520, container, false)
        var missingId = 2131361904
        if (e_2.o(view, 2131361904) as AppBarLayout? != null) {
            missingId = 2131363608
            val recyclerView = e_2.o(view, 2131363608) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131364603
                val toolbar = e_2.o(view, 2131364603) as MaterialToolbar?
                if (toolbar != null) {
                    val root = view as ConstraintLayout
                    binding = WorkoutListBinding(root, recyclerView, toolbar, 1)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super so no views are held after destruction; the binding!! uses here and
        // in DialogKeyListener need a live view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (registerFirebaseEvents as EventTracker).registerSimpleEvent("workout_now_screen")
        registerMetaEvents.logScreenEvent("workout_now_screen")
        // The entries are built and the adapter gets an empty list before updateAdapter runs,
        // since updateAdapter reads both.
        initHeaderItems()
        val workoutAdapter = MultiViewAdapter(6)
        // clickItem takes an entry's type string and startWorkout takes a day, so entries and days
        // reach separate callbacks.
        workoutAdapter.primary = ::clickItem
        workoutAdapter.secondary = ::startWorkout
        workoutAdapter.items = ArrayList()
        adapter = workoutAdapter
        binding!!.recyclerView.adapter = adapter
        updateAdapter()
        binding!!.toolbar.setNavigationOnClickListener { dismiss() }

        // Runs last; until then filterConfig is null and catalogDays would throw.
        filterConfig = TemplateFactory(7).getAt(sourceType)
    }
}
