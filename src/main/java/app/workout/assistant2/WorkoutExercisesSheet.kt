/*
 * A bottom-sheet dialog that lists the running workout's exercises, kept in the assistant
 * service's exerciseList, and lets the user jump to, add, edit, reorder or remove them. Every
 * change edits that service list, refreshes the service's exercise screen and this sheet's
 * adapter, and writes to the database through DatabaseHelper. When workoutType's second value is a
 * WorkoutDay, its exercise_count is updated and saved as well. Edits and removals act on
 * editPosition, which the row menu sets through its aliases. Added and edited exercises come back
 * through onActivityResult with request codes 1 and 2. Context wrapping and injection happen in
 * onAttach, before onViewCreated reads the injected trackers and the binding that onCreateView
 * set.
 */
package app.workout.assistant2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.RealTimeWorkoutActivity
import android.support.v4.media.session.a_2
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import metadata.deserialization.DelegateHandler
import app.catalog2.ExerciseHelper
import app.common2.MiscUtils
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.db.DatabaseHelper
import app.picker.DividerItemDecoration
import app.di.SubComponent
import dialogs.DialogHelper
import app.path.ExerciseTaskDispatcher
import app.editexercise.EditWorkoutExerciseDialog
import app.events2.AppEventTracker
import app.workout.ui4.ExerciseTimerAdapter
import app.workout.ui4.ReorderCallback
import generated.GeneratedComponentHolder
import com.skydoves.powermenu.PowerMenuItem
import menu.ItemDecorationBuilder
import app.chronometer.ui.RemoveExerciseDialogFragment
import app.billing2.AppHelpers
import core.BodyInfoRepository
import java.io.Serializable

class WorkoutExercisesSheet : BaseDialogFragment(), GeneratedComponentHolder {

    /**
     * Created once by initComponentContext. getContext returns it in place of the host's context,
     * and it is null until the first attach.
     */
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Set from AppHelpers.isDisableFragmentGetContextFix when the wrapper is made. While it is
     * false, getContext returns null whenever the host context is gone.
     */
    var contextReady = false
    @Volatile var componentManager: ComponentManager? = null
    val componentLock = Any()
    /**
     * Guards injectDependencies so that when both onAttach overloads run, the trackers are
     * injected only once.
     */
    var injected = false
    /**
     * Holds the inflated views from onCreateView until onDestroyView clears them. onViewCreated
     * dereferences it with !!.
     */
    var binding: BodyInfoRepository? = null
    /**
     * Read from the arguments in onCreate. onDismiss compares it with the service's current
     * position to decide whether dismissCallback fires.
     */
    var openedPosition = 0
    /**
     * The row targeted by edits and removals. removeExercise and the request-code-2 result both
     * index exerciseList with it, so showEditExerciseSheet or the row menu must set it before they
     * run.
     */
    var editPosition: Int = 0
    /** The row the list's menu acted on, under the name ExerciseListListener uses: editPosition. */
    var currentPosition: Int
        get() = editPosition
        set(value) { editPosition = value }
    /** The same row under the name the remove and options actions (app.dispatch4.ActionDispatcher) use. */
    var selectedPosition: Int
        get() = editPosition
        set(value) { editPosition = value }
    /**
     * Assigned only when arguments exist in onCreate. The database branches read its second value,
     * and reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var workoutType : Pair<String,Serializable>



    /**
     * Invoked from onDismiss only when the sheet closes on a different exercise than the one it
     * opened on.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Created in onViewCreated. The add, edit and remove paths all refresh it, so they assume the
     * view already exists.
     */
    lateinit var exercisesListAdapter: ExerciseTimerAdapter
    var exerciseListListener: ExerciseListListener? = null

    /**
     * Resolved on first use from the hosting RealTimeWorkoutActivity. The cast and !! throw if the
     * host is another activity or its service is null then, and the first value is kept
     * afterwards.
     */
    val assistantService:  RealTimeWorkoutAssistantService by lazy {
        ((requireActivity() as RealTimeWorkoutActivity).assistantService!!)
    }

    fun requireService(): RealTimeWorkoutAssistantService = assistantService

    lateinit var registerMetaEvents: AppEventTracker

    lateinit var registerFirebaseEvents: EventTracker

    companion object {
        /** showEditExerciseSheet in the static form the list's row actions call it by. */
        @JvmStatic
        fun openExercise(sheet: WorkoutExercisesSheet, exerciseModel: WorkoutExerciseModel, position: Int) =
            sheet.showEditExerciseSheet(exerciseModel, position)
    }

    /**
     * Records the row in editPosition before the editor opens, so a later remove or edit result
     * acts on this row. The editor is shown under the tag that dismissEditExerciseSheet looks up.
     */
    fun showEditExerciseSheet(exerciseModel: WorkoutExerciseModel, position: Int) {
        editPosition = position
        val exercise  = exerciseModel.workoutExercise
        val task = ExerciseTaskDispatcher(this, position, 17)
        EditWorkoutExerciseDialog().apply {
            workoutExercise = exercise
            isFromWorkoutScreen = true
            presenter = task }.show(childFragmentManager, "EDIT_EXERCISE_BOTTOM_SHEET_TAG")
    }

    fun startAddExercise(exercise: WorkoutExercise) {
        Log.d("TAG_ADD_WA", "onAddExerciseClick: add exercise")
        val intent = DialogAddExerciseActivity.createIntent(
            requireContext(), exercise, true, true, false
        )
        // Request code 1 is what onActivityResult treats as a newly added exercise.
        startActivityForResult(intent, 1)
    }

    fun dismissEditExerciseSheet() {
       // Only an editor opened by showEditExerciseSheet matches this tag. If none is showing,
       // nothing happens.
       val fragment =  childFragmentManager.findFragmentByTag("EDIT_EXERCISE_BOTTOM_SHEET_TAG")
       if (fragment is EditWorkoutExerciseDialog) fragment.dismissAllowingStateLoss()
    }

    fun confirmRemoveExercise(exerciseModel: WorkoutExerciseModel, confirmDel: Boolean) {
        // The last remaining exercise cannot be removed; with one entry left, only an error toast
        // is shown.
        if (assistantService.exerciseList.size == 1) {
            Toast.makeText(
                requireContext(),
                R.string.workout_activity_remove_exercise_error,
                Toast.LENGTH_LONG
            ).show()
        } else {
            // With confirmDel false, the exercise is removed at once and is also deleted from the
            // database.
            if (confirmDel) {
                RemoveExerciseDialogFragment().apply {
                    listener = DelegateHandler(this@WorkoutExercisesSheet, exerciseModel)
                }.show(childFragmentManager, "REMOVE_DIALOG")
            } else {
                removeExercise(exerciseModel,true)
            }
        }
    }

    /** The remove dialog's answer: removes the exercise, from the database too when checked. */
    fun setExerciseChecked(exerciseModel: WorkoutExerciseModel, deleteFromDb: Boolean) = removeExercise(exerciseModel, deleteFromDb)

    /**
     * The row removed from the list is the one at editPosition; exerciseModel is used only for the
     * database deletion. The order is: clamp the current position, write to the database, then
     * refresh the service screen and this list.
     */
    fun removeExercise(exerciseModel: WorkoutExerciseModel, deleteFromDb: Boolean) {

        val allModels = assistantService.exerciseList

        val superSetRange: IntRange? = MiscUtils.findSuperSetRange(
            assistantService.currentExercisePosition,
            allModels)
        val touchedExercisesTop = superSetRange?.toMutableList()
        touchedExercisesTop?.remove(editPosition)

        /* update exercise list (execution list) */
        assistantService.exerciseList.removeAt(editPosition)

        // Clamps the current position when it now points past the end. For example, with 4
        // exercises and current position 3, removing one leaves a size of 3, so the service moves
        // to position 2 and to that exercise's last series index.
        if (assistantService.currentExercisePosition > assistantService.exerciseList.size - 1) {
            val lastExecPosition = assistantService.exerciseList.size - 1
            val lastSerieOfLastEx = assistantService.exerciseList[lastExecPosition].listSeries.size - 1
            assistantService.goToPosition(lastExecPosition, lastSerieOfLastEx)
        }

        if (deleteFromDb) {


            /* delete exercise from db */
            val databaseHelper = DatabaseHelper(requireContext())
            databaseHelper.deleteWorkoutExercise(exerciseModel.workoutExercise)
            // Only a WorkoutDay carries exercise_count. It is decremented by one and saved to
            // match the deleted exercise.
            if (workoutType.second is WorkoutDay) {
                (workoutType.second as WorkoutDay).exercise_count = (workoutType.second as WorkoutDay).exercise_count - 1
                databaseHelper.saveWorkoutDay((workoutType.second as WorkoutDay))
            }
        }
        /* refresh exercise execution screen */

        assistantService.refreshExerciseUI()

        /* refresh bottom sheet */
        val updatedModels = assistantService.exerciseList
        // setItems receives the current position along with the list. notifyDataSetChanged redraws
        // every row because the indexes have shifted.
        exercisesListAdapter.setItems(assistantService.getCurrentExercisePosition(), updatedModels)
        exercisesListAdapter.notifyDataSetChanged()

        Toast.makeText(
            requireContext(),
            getString(R.string.global_ok),
            Toast.LENGTH_LONG
        ).show()
        // Closes the editor in case this removal started from it.
        dismissEditExerciseSheet()
    }

    /**
     * Runs its body only on the first call; later calls keep the wrapper and contextReady that
     * were built from the base context present then.
     */
    fun initComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextReady = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    /**
     * Pulls both trackers from the generated component's app module. The casts fail unless that
     * component is both a WorkoutExercisesSheetInjector and a SubComponent.
     */
    fun injectDependencies() {
        if (!injected) {
            injected = true
            val parentAppModule =
                ((generatedComponent() as WorkoutExercisesSheetInjector) as SubComponent).appModule
            registerFirebaseEvents = parentAppModule.analyticsTracker.get() as EventTracker
            registerMetaEvents = parentAppModule.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * Writes the workoutExercise of every entry in the service list, in list order, through a
     * single DatabaseHelper.
     */
    fun saveAllExercises() {
        val dbHelper = DatabaseHelper(requireContext())
        for (item in assistantService.exerciseList) {
          dbHelper.saveWorkoutExercise(item.workoutExercise)
        }
    }

    /**
     * Double-checked creation: the unlocked check skips locking once a manager exists, and the
     * check inside the lock stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns the wrapper instead of the raw context. It gives null only when the host context is
     * gone and contextReady is false; otherwise it builds the wrapper if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.s(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Code 1 appends a picked exercise and code 2 replaces the row at editPosition. Both look up
     * the exercise's info from the user exercise when id_user_exercise is non-empty, otherwise
     * through ExerciseHelper when tag_app_exercise is 0 or more. If neither applies, they stop
     * with an error toast and change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val exercise =
                data?.getSerializableExtra("exercicio") as WorkoutExercise
            val exerciseInfo = if (exercise.id_user_exercise != "") {
                val dbHelper = DatabaseHelper(requireContext())
                dbHelper.getUserExercise(exercise.id_user_exercise)
            } else {
                if (exercise.tag_app_exercise >= 0) {
                    ExerciseHelper.getExerciseInfo(exercise.tag_app_exercise, requireContext())
                } else {
                    Toast.makeText(requireContext(), R.string.global_error, Toast.LENGTH_LONG)
                        .show()
                    return
                }
            }
            val newEx = WorkoutExerciseModel(false, exercise, exerciseInfo)
            /* status 10 is the paused state */
            val wasInPause = assistantService.getCurrentStatus() == 10
            val execList = assistantService.exerciseList
            execList.add(newEx)
            val updatedModels = execList


            exercisesListAdapter.setItems(assistantService.getCurrentExercisePosition(), updatedModels)
            exercisesListAdapter.notifyDataSetChanged()



            assistantService.refreshExerciseUI()
            if (wasInPause) {
                assistantService.moveToPrevious()
            }
            val dbHelper = DatabaseHelper(requireContext())
            // With an empty exercise id, a WorkoutDay's count is set to the new list size and
            // saved. For example, adding to a list of 5 stores 6.
            if (exercise.id == "") {
               if (workoutType.second is WorkoutDay) {
                   (workoutType.second as WorkoutDay).exercise_count = assistantService.exerciseList.size
                   dbHelper.saveWorkoutDay((workoutType.second as WorkoutDay))
               }
            }
            // Stamped just before saving, so the stored record carries the time of this add.
            exercise.last_used = System.currentTimeMillis()
            dbHelper.saveWorkoutExercise(exercise)
            Toast.makeText(requireContext(), getString(R.string.global_ok), Toast.LENGTH_SHORT)
                .show()
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val exercise =
                data?.getSerializableExtra("exercicio") as WorkoutExercise
            val exerciseInfo = if (exercise.id_user_exercise != "") {
                val dbHelper = DatabaseHelper(requireContext())
                dbHelper.getUserExercise(exercise.id_user_exercise)
            } else {
                if (exercise.tag_app_exercise >= 0) {
                    ExerciseHelper.getExerciseInfo(exercise.tag_app_exercise, requireContext())
                } else {
                    Toast.makeText(requireContext(), R.string.global_error, Toast.LENGTH_LONG)
                        .show()
                    return
                }
            }
            /* update exercise list (execution list) */
            val isExFinished = assistantService.exerciseList[editPosition].isFinished
            val exId = assistantService.exerciseList[editPosition].getId()
            val currentExPos = assistantService.getCurrentExercisePosition()
            /* remove and add at the same position */
            assistantService.exerciseList.removeAt(editPosition)
            val editedEx = WorkoutExerciseModel(
                isExFinished, exercise, exerciseInfo
            )
            assistantService.exerciseList.add(editPosition, editedEx)
            /* refresh bottom sheet */
            val updatedModels = assistantService.exerciseList

            exercisesListAdapter.setItems(assistantService.getCurrentExercisePosition(), updatedModels)
            exercisesListAdapter.notifyDataSetChanged()


            // Status -1 is set before jumping back to the position captured earlier, at series 0,
            // so the current exercise restarts from its first series.
            assistantService.setCurrentStatus(-1)
            assistantService.goToPosition(currentExPos, 0)
            /* refresh exercise execution screen */

            assistantService.refreshExerciseUI()

            /* save edited ex in db*/
            val dbHelper = DatabaseHelper(requireContext())
            // The !! throws if the old row's id was null.
            exercise.id = exId!!
            if (exercise.id == "") {
                if (workoutType.second is WorkoutDay) {
                    (workoutType.second as WorkoutDay).exercise_count = (workoutType.second as WorkoutDay).exercise_count + 1
                    dbHelper.saveWorkoutDay((workoutType.second as WorkoutDay))
                }
            }
            exercise.last_used = System.currentTimeMillis()
            dbHelper.saveWorkoutExercise(exercise)
            Toast.makeText(requireContext(), getString(R.string.global_ok), Toast.LENGTH_SHORT)
                .show()
            // Closes the editor that started this edit, if it is still showing.
            dismissEditExerciseSheet()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads may run. The guards in initComponentContext and
        // injectDependencies make the second pass do nothing.
        initComponentContext()
        injectDependencies()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // The check fails only when a wrapper already exists from an attach to a different
        // activity.
        AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, openedPosition stays 0 and workoutType stays uninitialised.
        arguments?.let {
            openedPosition = it.getInt("exercise_position_on_screen_open")
            workoutType = it.getSerializable("workout_type") as Pair<String,Serializable>
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val shapeAppearanceOverlayId = R.style.ThemeOverlay_App_BottomSheetDialog
        val dialog = BottomSheetDialog(requireContext(), shapeAppearanceOverlayId)
        val window = DialogHelper.windowOf(
            dialog,
            DialogHelper.checkDialog(dialog, "dialog", dialog, "dialog")
        )
        window?.setBackgroundDrawableResource(2131100893)
        dialog.window?.navigationBarColor = ContextCompat.getColor(
            requireContext(),
            2131100966
        )
        // The sheet opens fully expanded; onStart then stretches its container to full height.
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The required views are looked up in turn, and missingId is advanced before each lookup.
        // If a result is null, the exception names that view; when all four are found, the binding
        // is built and the root, which must be a LinearLayoutCompat, is returned.
        val view = inflater.inflate(R.layout.workout_exercises_sheet, container, false)
        var missingId = R.id.store
        val store = e_2.o<MaterialCardView>(
            view, R.id.store
        )
        if (store != null) {
            missingId = R.id.helper
            val helper = e_2.o<RecyclerView>(
                view, R.id.helper
            )
            if (helper != null) {
                missingId = R.id.extra
                if (e_2.o<AppBarLayout>(view, R.id.extra) != null) {
                    missingId = R.id.core
                    val core = e_2.o<MaterialToolbar>(
                        view, R.id.core
                    )
                    if (core != null) {
                        val root = view as LinearLayoutCompat
                        binding = BodyInfoRepository(3, root, store, helper, core)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed; nothing may read binding again
        // until onCreateView runs.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Fires only on a change of exercise: opened on 2 and closed on 4 triggers it, while
        // opened and closed on 2 does not.
        if (openedPosition != assistantService.getCurrentExercisePosition()) {
            dismissCallback?.let { it() }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment get a FragmentContextWrapper around the default
        // inflater's context.
        return original.cloneInContext(FragmentContextWrapper(original, this))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Done here because the dialog exists by now. Setting the design_bottom_sheet
            // container to MATCH_PARENT makes the sheet fill the screen height.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    /**
     * Requires the injected trackers and the binding. The FirebaseEventLogger cast throws if the
     * injected EventTracker is another type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("workout_exercises_list_screen")
        registerMetaEvents.logScreenEvent("workout_exercises_list_screen")

        var binding = this.binding!!
        (binding.extra as MaterialToolbar).setNavigationOnClickListener(AddExerciseClickListener(this, 0))
        val context = requireContext()
        val builder = ItemDecorationBuilder(context)
        builder.addItem(
            PowerMenuItem(
                getString(R.string.Exercises_edit_title)
            )
        )
        builder.addItem(
            PowerMenuItem(
                getString(R.string.edit)
            )
        )
        builder.addItem(
            PowerMenuItem(
                getString(R.string.exercises_instructions_title)
            )
        )
        builder.addItem(
            PowerMenuItem(
                getString(R.string.delete_exercise_title)
            )
        )
        builder.apply {
            dividerHeight = 1
            menuRadius = 32f
            menuShadow = 16f
            textSize = 16
            textColor2 = resources.getColor(R.color.secondaryColor)
            textColor =resources.getColor(R.color.primaryColor)
            iconColor = resources.getColor(R.color.primaryColor)
            textColor3 = resources.getColor(R.color.secondaryColor)
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            lifecycleOwner = this@WorkoutExercisesSheet
        }.build()

        exerciseListListener = ExerciseListListener(this)

        // A row tap moves the service to that exercise index and series index. Row menu actions go
        // to ActionDispatcher, which holds this sheet.
        exercisesListAdapter = ExerciseTimerAdapter(
            requireContext(),
            registerFirebaseEvents,
            "DEFAULT",
            app.dispatch4.ActionDispatcher(this, 0)
        ) { _, position, positionSecondary ->
            assistantService.goToPosition(position, positionSecondary)
        }

        // Dragging rows is handled by ReorderCallback against this same adapter.
        val callback = ReorderCallback(exercisesListAdapter)
        ItemTouchHelper(callback).attachToRecyclerView(binding.helper as RecyclerView)

        (binding.helper as RecyclerView).adapter = exercisesListAdapter

        val models: ArrayList<WorkoutExerciseModel> = assistantService.exerciseList
        // Initial fill with the service list and current position; every later change calls
        // setItems again.
        exercisesListAdapter.setItems(assistantService.getCurrentExercisePosition(), models)

        val colorBrandShape = ContextCompat.getColor(
            requireContext(),
            2131100892
        )

        // One dp in whole pixels, truncated: a density of 2.75 gives 2 px, and any density below 1
        // gives 0.
        val dimenPx =
            (1 * requireContext().getResources().getDisplayMetrics().density).toInt()

        val dividerDecoration = DividerItemDecoration(
            requireContext(),
            colorBrandShape,
            dimenPx
        )

        (binding.helper as RecyclerView)
            .addItemDecoration(dividerDecoration, -1)

        val addExerciseClickListener = AddExerciseClickListener(this, 1)
        // The add card sits in the binding's source slot (BodyInfoRepository kind 3), which store reads as a CTA button.
        (binding.source as MaterialCardView).setOnClickListener(addExerciseClickListener)
    }
}
