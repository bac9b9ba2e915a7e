/*
 * Shows one exercise of a running workout and its set list inside the workout assistant. The host
 * activity must implement the assistant contract. The arguments bundle supplies the exercise
 * model, set position and workout day. onViewCreated fills the series adapter, the image, title
 * and muscle subtitle, and wires the click handlers and the note observer. Shared state lives in
 * the RealTimeWorkoutAssistantService singleton (current exercise and set positions, exercise
 * models) and in the activity-scoped ExerciseNoteViewModel. A boolean preference chooses the
 * expanded or compact image layout; toggleExpandedImage flips it and restarts the
 * DelayedNavigationTimer, and onDestroyView cancels that timer and drops the binding.
 */
package app.workout.assistant2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.catalog.CatalogProvider
import app.binding2.ExerciseFormBinding
import app.ui.actions.DelayedNavigationTimer
import app.ui.actions.ObserverWrapper
import app.evrotix.fragment.BaseFragment
import app.billing2.AppHelpers
import app.billing2.AppHelpers as ExerciseImageHelper
import app.workout.ui4.SerieAdapter
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.db.DatabaseHelper
import app.catalog2.ExerciseHelper
import app.activity.ExerciseNoteViewModel
import app.muscle.NoteDialogFragment
import app.muscle.NoteType
import app.util6.WorkoutUtils
import ml.tensor.AppHelper
import androidx.core.content.ContextCompat as ColorResolver
import app.onerm.OneRmViewModel
import workout.ExpandableSerie
import workout.WorkoutAssistantFragmentArgs
import assistant.WorkoutAssistantContract as ExerciseDetailFragment

/**
 * Must be attached to a context that implements the WorkoutAssistantContract (imported as
 * ExerciseDetailFragment), or onAttach throws. It reads its exercise from the "BUNDLE_ARGS"
 * argument.
 */
class CurrentExerciseFragment : BaseFragment() {

    // #region ViewBinding
    var binding: ExerciseFormBinding? = null
    // #endregion

    // #region Recycler View series
    val adapter by lazy {
        // WorkoutAssistantLambda kind 2 builds the adapter with this fragment's series callbacks.
        WorkoutAssistantLambda(this, 2)() as SerieAdapter
    }
    /**
     * The singleton is fetched on first access and needs an attached context. From then on every
     * read of service and getService() returns the same instance.
     */
    val service by lazy {
        RealTimeWorkoutAssistantService.getInstance(requireContext())
    }
    /**
     * Set in onViewCreated only when the host is WorkoutAssistant1RMActivity, and then only once;
     * otherwise it stays null.
     */
    private var lastExerciseScroller: (() -> Unit)? = null
    /**
     * Bound to the activity helper's scrollToNextExercise; the same host condition as the field
     * above applies.
     */
    private var nextExerciseScroller: ((View, View, Boolean) -> Unit)? = null
    /**
     * Bound to the activity helper's placeViewOnTop; null until onViewCreated binds it.
     */
    private var placeOnTopAction: ((Float) -> Unit)? = null
    // #endregion

    // #region Scrollview
    var scrollView: NestedScrollView? = null
    // The series helpers call the bound scroll actions and the scroll view under these names.
    val scrollToNextExercise: (View, View, Boolean) -> Unit get() = nextExerciseScroller!!
    /**
     * These getters use !!, so reading them before onViewCreated has bound the helper actions, or
     * under any other host, throws NullPointerException.
     */
    val scrollToLastExercise: () -> Unit get() = lastExerciseScroller!!
    val placeViewOnTop: (Float) -> Unit get() = placeOnTopAction!!
    /**
     * Non-null view of scrollView; it throws until onViewCreated has taken the activity's
     * NestedScrollView.
     */
    val nestedScrollView: NestedScrollView get() = scrollView!!
    // #endregion

    // #region Exercise state
    private var userExercise: UserExercise? = null
    /**
     * Assigned only when the model's objInfoExercise is an InternalExerciseInfo; readers check
     * isInitialized first.
     */
    private lateinit var internalExercise: InternalExerciseInfo
    /**
     * The host activity, set in onAttach and cleared in onDetach. toggleExpandedImage uses it to
     * reach the activity's scroll view.
     */
    private var listener: ExerciseDetailFragment? = null
    /**
     * Assigned in onCreate from the arguments. If no arguments are passed it stays uninitialized,
     * and onViewCreated throws on first access.
     */
    lateinit var workoutExerciseModel: WorkoutExerciseModel
    /**
     * The set position carried in the arguments (currentSeriePosition).
     */
    var exerciseIndex: Int = 0
    /**
     * Optional. When it is null, an edited exercise replaces the in-memory model but is not saved
     * to the database.
     */
    private var workoutDay: WorkoutDay? = null
    /**
     * The running DelayedNavigationTimer, if any. It is cancelled before any restart and in
     * onDestroyView.
     */
    private var timer: CountDownTimer? = null
    // #endregion

    // #region ViewModel
    private val exerciseViewModel: ExerciseNoteViewModel by activityViewModels()
    /**
     * Exposes the activity-scoped note view model, which other fragments of the same activity
     * share.
     */
    val viewModel get() = exerciseViewModel
    /**
     * Holds the lazy delegate itself, so callers read .value to create or get the OneRmViewModel.
     */
    val assistantViewModel: Lazy<OneRmViewModel> = viewModels()
    // #endregion

    // #region Exercise type
    private var exerciseType = ""
    // #endregion

    // #region Config and events
    /** The 1RM flag; the series rows show their 1RM cards by it (the adapter's isSuggestionShown). */
    var show1RM: Boolean = false
        set(value) {
            // Reading adapter here creates the lazy adapter if it does not exist yet.
            field = value
            // Keeps the adapter's suggestion flag equal to show1RM, so rows bound afterwards show
            // or hide their 1RM cards.
            adapter.isSuggestionShown = value
        }

    /**
     * Injected; toggleExpandedImage casts it to FirebaseEventLogger, so the bound instance must be
     * one.
     */
    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    /**
     * Public getters over the injected trackers, for code outside this fragment.
     */
    val metaEvents get() = registerMetaEvents
    val firebaseEvents get() = registerFirebaseEvents

    /**
     * Injected remote config.
     */
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    // #endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Handles only request code 1 with RESULT_OK, which returns an edited WorkoutExercise
        // under "exercicio". Other results are ignored.
        super.onActivityResult(requestCode, resultCode, intent)

        // Caso seja intent para editar um exercício
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // The non-null cast expects the extra to be present; a null intent or a missing extra
            // makes the cast throw.
            val we = intent?.getSerializableExtra("exercicio") as WorkoutExercise

            // Carrega o user ou internal exercise
            val exercise = if (!we.id_user_exercise.equals("")) {
                DatabaseHelper(requireContext()).getUserExercise(we.id_user_exercise)
            } else {
                if (we.tag_app_exercise < 0) {
                    // A negative tag cannot be resolved, so a long toast is shown and nothing in
                    // the list or database changes.
                    Toast.makeText(requireContext(), 2132019913, Toast.LENGTH_LONG).show()
                    return
                }
                ExerciseHelper.getExerciseInfo(we.tag_app_exercise, requireContext())
            }

            // Reposiciona e atualiza a lista com o exercício editado
            val pos = getService().currentExercisePosition
            // The model being replaced is read first so its id can be carried over to the edited
            // exercise.
            val wemAntigo: WorkoutExerciseModel =
                getService().exerciseModels.get(getService().currentExercisePosition)
            val existingId = wemAntigo.id

            // Remove-then-add at the same index swaps the model without shifting the others. For
            // example, with current position 2 of 5, index 2 is replaced and the list keeps 5
            // entries.
            getService().exerciseModels.removeAt(getService().currentExercisePosition)
            getService().exerciseModels.add(
                getService().currentExercisePosition, WorkoutExerciseModel(
                    false,
                    we,
                    exercise
                )
            )
            // Marks the workout as changed and resets the status to -1. It then moves to the saved
            // position with set 0 and redraws the exercise.
            getService().hasPendingChange = true
            getService().currentStatus = -1
            getService().goToPosition(pos, 0)
            getService().refreshExerciseUI()

            // Salva o exercício editado no treino
            if (workoutDay != null) {
                val db = DatabaseHelper(requireContext())
                // The edited exercise takes the replaced model's id, which must not be null here.
                // An empty id counts as a new row, so the day's exercise_count goes up by one and
                // the day is saved first.
                we.id = existingId!!
                if (we.id == "" && workoutDay != null) {
                    workoutDay!!.exercise_count = workoutDay!!.exercise_count + 1
                    db.saveWorkoutDay(workoutDay!!)
                }
                // Stamps the save time in milliseconds before writing the exercise.
                we.last_used = System.currentTimeMillis() // Atualiza o timestamp
                db.saveWorkoutExercise(we)
                // Confirms the save with a short toast; this runs only on the persisting path.
                Toast.makeText(
                    requireContext(),
                    getString(2132023116),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host does not implement the contract.
        if (context is ExerciseDetailFragment) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnCurrentExerciseActionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are present they must hold a WorkoutAssistantFragmentArgs under
        // "BUNDLE_ARGS", or the cast throws.
        arguments?.let {
            val lExercicio = it.getSerializable("BUNDLE_ARGS") as WorkoutAssistantFragmentArgs
            this.workoutExerciseModel = lExercicio.workoutExerciseModel
            this.exerciseIndex = lExercicio.currentSeriePosition
            this.workoutDay = lExercicio.workoutDay
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Vincula o layout XML usando ViewBinding
        // O binding é inicializado aqui e usado para acessar as views do layout
        binding = ExerciseFormBinding.inflate(inflater, container, false)
        // The binding is non-null from here until onDestroyView; every binding!! elsewhere relies
        // on that window.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the delayed navigation from firing after the view is gone. The binding
        // is then dropped so the old views are not held.
        timer?.cancel()
        timer = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the host reference taken in onAttach.
        listener = null
    }

    override fun onResume() {
        super.onResume()

        // Acts only when the first set was expanded; every branch below clears the flag, so the
        // refresh runs at most once per expansion.
        if (adapter.isFirstSerieExpanded) {
            val appContext = requireContext()
            val prefs = appContext.getSharedPreferences(
                appContext.packageName, Context.MODE_PRIVATE
            )
            // The activation time in milliseconds, read with -1 as the default.
            val activationDate = WorkoutUtils.readLongPref(
                appContext, Context.MODE_PRIVATE,
                "data_codigo_ativacao", -1L
            )
            val todaycal = Calendar.getInstance().timeInMillis

            // Access is granted while the activation time is still in the future, or when either
            // pro flag is set. With no stored activation (-1), the current time is never smaller,
            // so only the two flags can grant it.
            if (todaycal < activationDate ||
                prefs.getBoolean("isLifetimePro", false) ||
                prefs.getBoolean("isPRO", false)
            ) {
                // The first set gets its own payload; any other selected set gets only its 1RM
                // values refreshed.
                val position = adapter.selectedPosition
                if (position == 0) {
                    adapter.notifyPayload(position, "PAYLOAD_1RM_FIRST_SERIE")
                } else {
                    adapter.notifyPayload(position, "PAYLOAD_ONLY_UPDATE_1RM")
                }

                adapter.isFirstSerieExpanded = false
            } else {
                adapter.isFirstSerieExpanded = false
            }
        } else {
            adapter.isFirstSerieExpanded = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the activity helper's scroll actions once; the null check keeps them from being
        // bound again when the view is recreated.
        if (activity is WorkoutAssistant1RMActivity
            && placeOnTopAction == null
        ) {
            val assistantActivity = requireActivity() as? WorkoutAssistant1RMActivity
            if (assistantActivity != null) {
                val helper = assistantActivity.activityHelper

                // Method references, so later calls go straight to the helper instance captured
                // here.
                placeOnTopAction = helper::placeViewOnTop
                lastExerciseScroller = helper::scrollToLastExercise
                nextExerciseScroller = helper::scrollToNextExercise

                // Obtém o ScrollView da Activity
                scrollView = helper.activity.binding.nestedScrollView
            }
        }

        // Flag de exibição do 1RM
        show1RM = CatalogProvider.get1RM(requireContext(), "SHOW_1RM")

        // Shows the warm-up card when flagged by the view model
        if (exerciseViewModel.noteLoaded) {
            updateSetTypeUi(11)
            exerciseViewModel.noteLoaded = false
        }

        // Nested scrolling is turned off so the list scrolls together with the activity's
        // NestedScrollView instead of on its own.
        binding!!.recyclerList.isNestedScrollingEnabled = false

        // The selection comes from the service's current set position, not from exerciseIndex.
        adapter.selectedPosition = service.currentSeriePosition
        // The adapter's suggestion step follows the model's set type.
        adapter.suggestionStep = workoutExerciseModel.type_serie
        // Attaches the lazily created adapter to the list.
        binding!!.recyclerList.adapter = adapter

        // Converte cada série em ExpandableSerie e substitui a lista do adapter
        workoutExerciseModel.listSeries
            .let { series ->
                adapter.series.clear()
                // Clearing first makes the adapter list match the model exactly. For example, 4
                // model sets give 4 ExpandableSerie rows, even if the adapter held rows before.
                adapter.series.addAll(series.map { ExpandableSerie(it) }) }
        // Redraws the rows after the list was replaced.
        adapter.refreshItems()

        // Notifica a posição da série selecionada
        adapter.scrollToPosition.invoke(adapter.selectedPosition)

        // Identifica tipo de exercício (user ou internal)
        if (workoutExerciseModel.objInfoExercise is UserExercise) {
            // If objInfoExercise is neither type, exerciseType stays empty, and no image, title or
            // body text is set below.
            userExercise = workoutExerciseModel.objInfoExercise as UserExercise
            exerciseType = "user_exercise"
        } else if (workoutExerciseModel.objInfoExercise is InternalExerciseInfo) {
            internalExercise =
                workoutExerciseModel.objInfoExercise as InternalExerciseInfo
            exerciseType = "internal_exercise"
        }

        if (exerciseType == "internal_exercise") {
            // The type check above assigned internalExercise; this guard keeps a read of the
            // lateinit from throwing.
            if (::internalExercise.isInitialized) {
                // The same internal image is loaded into both layouts: imageOne here and imageTwo
                // below.
                WorkoutUtils.loadExerciseImage(internalExercise, Glide.with(requireContext()))
                    .into(binding!!.imageOne)

                //TÍTULO
                val musclesString = exerciseViewModel.getMuscleGroupsSummary(
                    workoutExerciseModel.objInfoExercise
                )

                // The exercise name fills the title of the compact layout.
                val nomeExercicio = internalExercise.nome
                binding!!.titleText.text = nomeExercicio

                // An empty muscle summary hides the subtitle instead of leaving a blank line.
                if (musclesString.isEmpty()) {
                    binding!!.subtitleText.visibility = View.GONE
                } else {
                    binding!!.subtitleText.visibility = View.VISIBLE
                    binding!!.subtitleText.text = exerciseViewModel.getMuscleGroupsSummary(
                        workoutExerciseModel.objInfoExercise
                    )
                }

                //IMAGEM
                WorkoutUtils.loadExerciseImage(internalExercise, Glide.with(requireContext()))
                    .into(binding!!.imageTwo)

                // The body layout repeats the exercise name.
                binding!!.bodyText.text = internalExercise.nome

                //TÍTULO
                if (musclesString.isEmpty()) {
                    // The same empty rule applies to the body subtitle.
                    binding!!.bodySubtitleText.visibility = View.GONE
                } else {
                    binding!!.bodySubtitleText.visibility = View.VISIBLE
                    binding!!.bodySubtitleText.text =
                        exerciseViewModel.getMuscleGroupsSummary(
                            workoutExerciseModel.objInfoExercise
                        )
                }
            }
        } else if (exerciseType == "user_exercise") {
            // A local copy lets the compiler smart-cast the mutable field after the null check.
            val userExercise = userExercise

            //IMAGEM
            if (null != userExercise) {
                // The image is loaded from the URI built from the user exercise id, with a
                // placeholder drawable until it arrives. The listener tints the loaded drawable.
                Glide.with(requireContext())
                        .load(ExerciseImageHelper.getImageUri(requireContext(), userExercise.id))
                        .placeholder(ColorResolver.getDrawable(requireContext(), 2131231362))
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Tints the loaded drawable with a colour that depends on the
                                // context.
                                resource.setTint(
                                    ContextCompat.getColor(requireContext(), androidx.appcompat.R.color.abc_decor_view_status_guard_light)
                                )
                                // Returning false lets Glide still place the resource into the
                                // target.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false leaves failure handling to Glide, which keeps
                                // the placeholder request behaviour.
                                return false
                            }
                        })
                        .into(binding!!.imageOne)

                // The user exercise's name fills the title of the compact layout.
                binding!!.titleText.text = userExercise.name

                // This request is the same as the first except for its tint colour and its target
                // view, imageTwo.
                Glide.with(requireContext())
                        .load(ExerciseImageHelper.getImageUri(requireContext(), userExercise.id))
                        .placeholder(ColorResolver.getDrawable(requireContext(), 2131231362))
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Tints the drawable with the darkTextIcon colour.
                                resource.setTint(
                                    ContextCompat.getColor(requireContext(), com.galdeVik.pedro.gymWorkoutPlan.R.color.darkTextIcon)
                                )
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                        .into(binding!!.imageTwo)

                // The body layout repeats the user exercise's name.
                binding!!.bodyText.text = userExercise.name
            }
        }

        // Recomputed for every exercise type after the branch above, so user exercises get
        // subtitles too. This pass overrides the visibility the internal branch set.
        val musclesString = exerciseViewModel.getMuscleGroupsSummary(
            workoutExerciseModel.objInfoExercise
        )
        // An empty summary hides both subtitles; otherwise both show the same text.
        if (musclesString.isEmpty()) {
            binding!!.subtitleText.visibility = View.GONE
            binding!!.bodySubtitleText.visibility = View.GONE
        } else {
            binding!!.subtitleText.visibility = View.VISIBLE
            binding!!.bodySubtitleText.visibility = View.VISIBLE
            binding!!.subtitleText.text =
                exerciseViewModel.getMuscleGroupsSummary(
                    workoutExerciseModel.objInfoExercise
                )
            binding!!.bodySubtitleText.text =
                exerciseViewModel.getMuscleGroupsSummary(
                    workoutExerciseModel.objInfoExercise
                )
        }

        // Cancels any earlier timer before a new one may start, so at most one runs.
        if (timer != null) {
            timer!!.cancel()
        }
        // The stored preference picks the layout. The expanded layout shows mainLayout and
        // cardFour and starts the navigation timer; the compact one shows only secondaryLayout.
        if (AppHelpers.getBooleanPreference(requireContext(), "SHOW_EXPANDED_IMAGE", false)) {
            binding!!.mainLayout.visibility = View.VISIBLE
            binding!!.cardFour.visibility = View.VISIBLE
            binding!!.secondaryLayout.visibility = View.GONE

            // The timer is started only in the expanded state.
            timer = DelayedNavigationTimer(this).start()
        } else {
            // In the compact state no timer is started.
            binding!!.mainLayout.visibility = View.GONE
            binding!!.secondaryLayout.visibility = View.VISIBLE
        }

        //CLICKS
        binding!!.actionButton.setOnClickListener(WorkoutExerciseClickListener(this, 0))

        // Triggers the note load; the observer registered below writes the note text into
        // sectionD, and a null note clears it.
        exerciseViewModel.loadNote(workoutExerciseModel.workoutExercise)
        binding!!.apply {
            // Each view gets the click kind equal to its list index plus one. For example,
            // sectionE gets 1, listLayout gets 5 and imageTwo gets 8.
            listOf(binding!!.sectionE,
                binding!!.sectionB,
                binding!!.cardTwo,
                binding!!.cardOne,
                binding!!.listLayout,
                binding!!.imageOne,
                binding!!.cardFour,
                binding!!.imageTwo).forEachIndexed { I, it ->
                when(I) {
                    0 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 1))
                    1 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 2))
                    2 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 3))
                    3 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 4))
                    4 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 5))
                    5 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 6))
                    6 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 7))
                    7 -> it.setOnClickListener(WorkoutExerciseClickListener(this@CurrentExerciseFragment, 8))
                }
            }
        }

        // Waits 500 ms, then redraws every row on the main thread.
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) { adapter.notifyDataSetChanged() }
        }

        // Observa a nota do exercício e atualiza a UI
        exerciseViewModel.noteStateView.observe(viewLifecycleOwner, ObserverWrapper { note ->
            (binding!!.sectionD as AppCompatTextView).text = note?.note
        })
        // Debug log of the category name resolved from the exercise's tag.
        Log.d("TAG_APP_EXERCISE", "getEquipamentByExercise: "+ AppHelper.resolveExerciseCategory(
                            workoutExerciseModel.tag_app_exercise, requireContext()).name)

        binding!!.recyclerList.viewTreeObserver.addOnGlobalLayoutListener { }

        // While the page is started, the 1RM flag and the service status are read every 500 ms and
        // the selected set's 1RM card follows them (updateCalculationOfOneRm).
        viewLifecycleOwner.lifecycleScope.launch { LifecycleRepeatCoroutine(this@CurrentExerciseFragment).run() }
    }

    /**
     * The property service already compiles to getService(); the JvmName rename avoids a JVM
     * signature clash.
     */
    @JvmName("requireService") private fun getService(): RealTimeWorkoutAssistantService = service

    /** Each (service status, show1RM) pair LifecycleFlowCollector collects refreshes the selected row's 1RM details. */
    fun updateCalculationOfOneRm(config: Pair<Int, Boolean?>) {
        // The pair's values are not read. Any emission refreshes only the selected row's 1RM
        // payload, and a negative selection is skipped.
        if (adapter.selectedPosition >= 0) adapter.notifyPayload(adapter.selectedPosition, "PAYLOAD_ONLY_UPDATE_1RM")
    }

    // #region updateSetTypeUi
    fun updateSetTypeUi(type: Int) {
        // #region warmup
        binding!!.cardWarmup.visibility =
            if (type == 11 &&
                getService().currentExercisePosition == 0)
                // The warm-up card shows only for type 11 while the service is on its first
                // exercise. The status below depends on the workout exercise's type_serie, not on
                // this argument.
                View.VISIBLE
            else View.GONE
        // #endregion

        when (workoutExerciseModel.workoutExercise.type_serie) {
            // Type 0 shows both extra sections.
            0 -> {
                binding!!.statusText.text = getString(2132017471)
                binding!!.sectionF.visibility = View.VISIBLE
                binding!!.sectionC.visibility = View.VISIBLE
            }

            // Types 1 and 2 share one status text and hide both sections.
            1, 2 -> {
                binding!!.statusText.text = getString(2132017473)
                binding!!.sectionF.visibility = View.GONE
                binding!!.sectionC.visibility = View.GONE
            }

            // Type 3 has its own status text, with both sections hidden.
            3 -> {
                binding!!.statusText.text = getString(2132017469)
                binding!!.sectionF.visibility = View.GONE
                binding!!.sectionC.visibility = View.GONE
            }

            // Type 4 uses the same text as type 0 but hides both sections.
            4 -> {
                binding!!.statusText.text = getString(2132017471)
                binding!!.sectionF.visibility = View.GONE
                binding!!.sectionC.visibility = View.GONE
            }

            else -> {
                // Any other type falls back to the type 0 layout.
                binding!!.statusText.text = getString(2132017471)
                binding!!.sectionF.visibility = View.VISIBLE
                binding!!.sectionC.visibility = View.VISIBLE
            }
        }
    }
    // #endregion

    fun showEditNoteDialog(action: () -> Unit) {
        (binding!!.sectionD as AppCompatTextView).text.toString().also { existingNotes ->
            NoteDialogFragment(
                { note -> exerciseViewModel.updateNote(note, workoutExerciseModel.workoutExercise) },
                { },
                existingNotes,
                allowDelete = true,
                NoteType.EDIT_NOTE,
                action
            ).show(parentFragmentManager, "EditNoteDialog")
        }
    }

    /** The same note dialog; the saved note is also handed to onSaved. */
    fun showEditNoteDialog(onSaved: (String) -> Unit) {
        // The dialog is prefilled from the note text currently shown in sectionD.
        val existingNotes = (binding!!.sectionD as AppCompatTextView).text.toString()
        // Saving updates the note in the view model first and then passes the same text to
        // onSaved. This overload passes no action argument.
        NoteDialogFragment(
            { note -> exerciseViewModel.updateNote(note, workoutExerciseModel.workoutExercise); onSaved(note) }, { }, existingNotes, true, NoteType.EDIT_NOTE
        ).show(parentFragmentManager, "EditNoteDialog")
    }

    // #region toggleExpandedImage
    fun toggleExpandedImage(state: String?) {
        // #region scrollToTop
        if (listener != null) {
            // The cast succeeds only when the host is WorkoutAssistant1RMActivity, since listener
            // is the host activity set in onAttach.
            val childAssistantBinding = (listener as WorkoutAssistant1RMActivity).binding
            val nestedScrollView = childAssistantBinding.nestedScrollView
            // Creates a scroll to top animation for the activity scroll view
            val anim = ValueAnimator.ofInt(
                nestedScrollView.scrollY,
                 0
            )
            // Over 600 ms the scroll offset runs from its current value to 0. For example, from
            // 900 it falls through values such as 450 to 0.
            anim.setDuration(600)
            anim.addUpdateListener { animation ->
                nestedScrollView.scrollY = animation.animatedValue as Int
            }
            // The scroll animation starts before the layout swap below.
            anim.start()
        }
        // #endregion

        // #region Animations
        val slideIn = AnimationUtils.loadAnimation(context, 2130772011)
        // The slide-in and slide-out animations are loaded from animation resources.
        val slideOut = AnimationUtils.loadAnimation(context, 2130772012)
        // #endregion

        // #region timer
        if (timer != null) {
            // Cancels the running timer on every toggle; only the EXPAND path starts a new one.
            timer!!.cancel()
        }
        // #endregion

        if (state == "EXPAND") {
            // #region Events
            (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("expand_exercise_image")
            // The event is logged with both trackers. Any state other than "EXPAND", including
            // null, takes the collapse path.
            registerMetaEvents.logSimpleEvent("expand_exercise_image")
            // #endregion

            // #region ViewElements
            binding!!.cardFour.visibility = View.VISIBLE
            // Only expanding sets cardFour and sectionG visible; collapsing does not hide them
            // again.
            binding!!.sectionG.visibility = View.VISIBLE
            // #endregion

            // #region saveBooleanPreference
            AppHelpers.saveBooleanPreference(this.requireContext(), "SHOW_EXPANDED_IMAGE", true)
            // #endregion

            // #region updateViewUI
            binding!!.secondaryLayout.startAnimation(slideOut)
            // Each animation starts before the visibility change, so the outgoing layout slides
            // out while the incoming one slides in.
            binding!!.secondaryLayout.visibility = View.GONE

            binding!!.mainLayout.startAnimation(slideIn)
            binding!!.mainLayout.visibility = View.VISIBLE
            // #endregion

            // #region timer
            timer = DelayedNavigationTimer(this).start()
            // #endregion
        } else {
            // #region Events
            (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("collapse_exercise_image")
            // The collapse event is logged with both trackers as well.
            registerMetaEvents.logSimpleEvent("collapse_exercise_image")
            // #endregion

            // #region saveBooleanPreference
            AppHelpers.saveBooleanPreference(this.requireContext(), "SHOW_EXPANDED_IMAGE", false)
            // #endregion

            // #region updateViewUI
            binding!!.mainLayout.startAnimation(slideOut)
            // The collapsed state is saved to the preference, so the next onViewCreated opens the
            // compact layout.
            binding!!.mainLayout.visibility = View.GONE

            binding!!.secondaryLayout.startAnimation(slideIn)
            // No timer is started after collapsing.
            binding!!.secondaryLayout.visibility = View.VISIBLE
            // #endregion
        }
    }
    // #endregion
}
