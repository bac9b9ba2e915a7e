/*
 * Runs the freestyle workout screen, which has a header chip list, a drag-reorderable exercise
 * list, the user's profile photo and navigation buttons. onCreateView binds the layout.
 * onViewCreated then logs the screen, works out premium access from preferences and remote config,
 * and builds FreestyleWorkoutAdapter with callbacks back into this fragment. It also wraps that
 * adapter for drag-and-drop, wires the click listeners and observes the view model through
 * FreestyleEventHandler. Edited exercises come back either through
 * FreestyleExerciseFinishedListener or through onActivityResult, where a WorkoutExercise is turned
 * into a FreestyleWorkoutModel and pushed to the adapter or the view model.
 */
package app.freestyle.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers as BillingAppHelpers
import app.freestyle.ui.FreestyleWorkoutBinding
import app.billing2.AppHelpers
import app.dispatch4.ActionDispatcher
import app.evrotix.fragment.BaseFragment
import app.editexercise.EditWorkoutExerciseDialog
import app.events2.AppEventTracker
import app.freestyle2.FreestyleWorkoutViewModel2
import app.main.MainNavigationSwitch
import app.onboarding.ObserverAdapter
import kotlinx.coroutines.Job
import app.util6.WorkoutUtils
import app.workout5.ExerciseListAdapter
import app.workout5.FreestyleWorkoutAdapter
import appsflyer.AppsFlyerEventTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import java.util.Calendar
import kotlin.jvm.internal.Ref
import workout.stats.Refreshable

class FreestyleWorkoutFragment : BaseFragment(6), Refreshable {

    /** Set by the main screen: tells it a freestyle workout was started. */
    var listenStartFreeStyleWorkout: (() -> Unit)? = null

    /**
     * The trackers and remoteConfig are lateinit and are read in onViewCreated, so they must be
     * assigned before the view is created or that call throws.
     */
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    private var photoUri: Uri? = null
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Set in onCreateView and dereferenced with !! everywhere, so loadUserPhoto and the listeners
     * only work while the view exists.
     */
    var binding: FreestyleWorkoutBinding? = null

    /**
     * Assigned in onViewCreated; a result reaching onActivityResult before that would hit an
     * uninitialized property.
     */
    lateinit var exerciseAdapter: FreestyleWorkoutAdapter
    /**
     * Only read in the request-code-2 result branch, where it replaces the returned exercise's
     * position before the adapter update.
     */
    var selectedPosition: Int = 0
    var dialogHelper: Job? = null

    var pendingRequestCode: Int = 0

    var pendingHelper: MainNavigationSwitch? = null

    /** Fragment raiz: ViewModel com escopo próprio. */
    val viewModel: FreestyleWorkoutViewModel2 by viewModels(
        ownerProducer = { this }
    )

    /**
     * Created lazily on first access, which is the setAdapter call in onViewCreated.
     */
    private val exerciseListAdapter by lazy { ExerciseListAdapter() }
    /** The header chips' adapter, as the state handler (FreestyleEventHandler) fills it. */
    val headerListAdapter: ExerciseListAdapter get() = exerciseListAdapter

    /**
     * Takes the photo URL of the current Firebase user, which is null when nobody is signed in,
     * and loads it into sectionTwo with ic_person as placeholder. The load is skipped when the
     * fragment has no context.
     */
    fun loadUserPhoto() {
        try {
            photoUri = FirebaseAuth.getInstance().currentUser?.photoUrl
        } catch (_: NullPointerException) {
        }
        context?.let {
            Glide.with(it)
                .load(photoUri)
                .apply(RequestOptions().placeholder(R.drawable.ic_person))
                .into(binding!!.sectionTwo)
        }
    }

    // ── Dialogs de exercício ──────────────────────────────────────────

    /** The name the event handler opens the edit dialog by (OpenEditExerciseDialog). */
    fun openNewExerciseDialog(exercise: FreestyleWorkoutModel) = openEditExerciseDialog(exercise)

    /**
     * A non -1 exerciseTag is treated as an app exercise and -1 as a user exercise. For example,
     * tag 12 puts exercise.id into id and leaves id_user_exercise empty, while tag -1 leaves id
     * empty and puts exercise.id into id_user_exercise. Every other field is copied the same way
     * in both branches.
     */
    private fun openEditExerciseDialog(exercise: FreestyleWorkoutModel) {
        val exerciseModel = if (exercise.exerciseTag != -1) {
            WorkoutExercise(
                id = exercise.id,
                id_workout_day = "",
                id_user_exercise = "",
                tag_app_exercise = exercise.exerciseTag,
                rest_time = exercise.restTime,
                flag_super_serie = exercise.flagSuperSeries,
                note = exercise.notes,
                position = exercise.position,
                type_serie = exercise.typeSeries,
                list_series = exercise.listSeries
            )
        } else {
            WorkoutExercise(
                id = "",
                id_workout_day = "",
                id_user_exercise = exercise.id,
                tag_app_exercise = exercise.exerciseTag,
                rest_time = exercise.restTime,
                flag_super_serie = exercise.flagSuperSeries,
                note = exercise.notes,
                position = exercise.position,
                type_serie = exercise.typeSeries,
                list_series = exercise.listSeries
            )
        }

        // The built model is held in a Ref.ObjectRef, so the listener gets a mutable reference to
        // it.
        val callbackRequest = FreestyleExerciseFinishedListener(this, Ref.ObjectRef<Any?>().apply { element = exerciseModel })

        // The dialog is always opened as a new exercise, on the parent fragment manager with an
        // empty tag.
        EditWorkoutExerciseDialog().apply {
            this.exercise = exerciseModel
            isNewExercise = true
            this.helper = callbackRequest
        }.show(parentFragmentManager, "")

        exercise.idKey
    }

    private fun openPopupMenu(exercise: FreestyleWorkoutModel, anchor: View, exerciseList: List<FreestyleWorkoutModel>) {
    }

    /**
     * Called by the adapter with the reordered list, which is forwarded unchanged to the view
     * model.
     */
    private fun updatePositionsList(list: List<FreestyleWorkoutModel>) {
        viewModel.refreshWorkouts(list)
    }

    private fun itemLockedClicked() {
    }

    override fun refresh() {
        loadUserPhoto()
    }

    /**
     * Each branch needs RESULT_OK and reads the "exercicio" extra; a missing extra is skipped, but
     * an extra of another type makes the cast throw. Code 1 updates the adapter at the model's own
     * position, code 2 first overwrites the position with selectedPosition, and code 3 hands the
     * exercise to the view model's group instead of the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val workoutExercise2 = data?.getSerializableExtra("exercicio") as WorkoutExercise?
            workoutExercise2?.let {
                val model = viewModel.toFreestyleWorkoutModel(it)
                exerciseAdapter.updateItem(model.position, model)
            }
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val workoutExercise = data?.getSerializableExtra("exercicio") as WorkoutExercise?
            workoutExercise?.let {
                it.position = selectedPosition
                val model = viewModel.toFreestyleWorkoutModel(it)
                exerciseAdapter.updateItem(model.position, model)
            }
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            val workoutExercise3 = data?.getSerializableExtra("exercicio") as WorkoutExercise?
            workoutExercise3?.let { viewModel.addExerciseToGroup(it) }
        }
    }

    // ── ViewBinding ───────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.progress_screen, container, false)
        binding = FreestyleWorkoutBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same screen name is logged to all three trackers.
        registerFirebaseEvents.registerSimpleEvent("freestyle_workout_screen")
        registerMetaEvents.registerOpenScreenEvent("freestyle_workout_screen")
        registerAppFlyerEvents.registerOpenScreenEvent("freestyle_workout_screen")
        AppHelpers.applyStatusBarColor(activity, R.color.color_one)

        binding!!.avatarImage.setAdapter(exerciseListAdapter)
        loadUserPhoto()

        // Dragging starts only on a long press, never on a plain touch.
        val dragManager = RecyclerViewDragDropManager().apply {
            setInitiateOnTouch(false)
            setInitiateOnLongPress(true)
        }

        val context = requireContext()
        val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // The stored activation-code expiry is compared with the current time. With the default of
        // -1 it is never in the future, so the code counts as inactive.
        val oldVerseExpDate = WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)
        val isCodeActive = Calendar.getInstance().timeInMillis < oldVerseExpDate
        val isLifeTimePro = sharedPref.getBoolean("isLifetimePro", false)
        val freeTrialUser = sharedPref.getBoolean("isPRO", false)
        // Any one of the active code, the lifetime flag or the isPRO flag is enough for premium
        // access.
        val hasPremiumAccess = isCodeActive || isLifeTimePro || freeTrialUser

        val isOldProUser = BillingAppHelpers.getBooleanPreference(context, "IS_USER_OLD_PRO", false)
        val oldPremiumVersion = remoteConfig.getString("old_premium_app_block_version")

        exerciseAdapter = FreestyleWorkoutAdapter(
            hasPremiumAccess,
            isOldProUser,
            oldPremiumVersion,
            ::openPopupMenu,
            ::openEditExerciseDialog,
            ::updatePositionsList,
            ::itemLockedClicked
        )
        // The drag-and-drop wrapper expects stable item IDs, so this is set before the adapter is
        // wrapped.
        exerciseAdapter.setHasStableIds(true)

        // The adapter must be wrapped and set on headerBar before attachRecyclerView, and drag
        // events are then reported to DragEventListener.
        val wrappedAdapter = dragManager.createWrappedAdapter(exerciseAdapter)
        binding!!.headerBar.setAdapter(wrappedAdapter)
        dragManager.attachRecyclerView(binding!!.headerBar)
        dragManager.setOnItemDragEventListener(DragEventListener(this))

        binding!!.sectionTwo.setOnClickListener { findNavController().navigate(FreestyleWorkoutFragmentDirections.actionFreestyleWorkoutFragmentToProfileFragment()) }
        binding!!.valueText.setOnClickListener { findNavController().navigate(FreestyleWorkoutFragmentDirections.actionFreestyleWorkoutFragmentToHistoryFragment()) }
        binding!!.statsCard.setOnClickListener { findNavController().navigate(FreestyleWorkoutFragmentDirections.actionFreestyleWorkoutFragmentToSelectExerciseFragment()) }

        // Handler kind 0 receives clicks on the header chips; kinds 1 and 2 below handle state and
        // one-off events.
        exerciseListAdapter.itemListener = FreestyleEventHandler(this, 0)
        // The muscle focus (its icons and names) opens the muscle-focus sheet.
        binding!!.viewTutorialMusclesFlow.setOnClickListener(MenuClickListener(this, 2))

        binding!!.titleText.setOnClickListener { findNavController().navigate(FreestyleWorkoutFragmentDirections.actionFreestyleWorkoutFragmentToHistoryFragment()) }
        // The start button: ActionDispatcher's fallback kind checks the free-start limit before saving and starting.
        binding!!.summaryCard.setOnCompCtaClickListener(ActionDispatcher(this, 19))

        // ViewModel
        viewModel.workoutState.observe(viewLifecycleOwner, ObserverAdapter(13, FreestyleEventHandler(this, 1)))
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on the next onViewCreated.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ObserverAdapter(13, FreestyleEventHandler(this, 2)))

        // Profile loading starts last, after both observers are attached, so its results reach
        // them.
        this.context?.let { viewModel.loadProfileData(it) }
    }
}
