/*
 * Shows one exercise of a super-set as a card inside a horizontally linked row, with its image,
 * title, muscle-group summary, note and list of series. Setup flows from the serialized arguments
 * read in onCreate, through view inflation, to onViewCreated, which builds the series adapter,
 * fills the list through refreshSeries and styles the card through updateCardLayout. The highlight
 * flag, the positionTag and the series positions are shared state that those two methods read. The
 * shared workout service's model list is the source of truth: indexOfCurrentExercise finds this
 * card's model in it, and onActivityResult swaps that model for a picked exercise. When a workout
 * day is known, the swapped exercise is then saved.
 */
package app.workout.assistant2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import app.evrotix.fragment.BaseFragment
import app.binding2.HomeScreenBinding
import app.activity.ExerciseNoteViewModel
import app.workout.ui4.SerieAdapter2
import app.billing2.AppHelpers
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.db.DatabaseHelper
import app.catalog2.ExerciseHelper
import app.util6.WorkoutUtils
import app.muscle.NoteDialogFragment
import app.muscle.NoteType
import app.braravik.ExerciseImageListener
import download.WorkoutUiUtils
import androidx.core.content.ContextCompat as ColorResolver
import listeners.LayoutListener
import workout.ExpandableSerie
import workout.WorkoutAssistantSuperSerieFragmentArgs

/**
 * Fragment for a single card; workoutExerciseModel and positionTag must be set from the arguments
 * before onViewCreated runs, or their lateinit reads throw.
 */
class WorkoutSuperSerieFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; cleared on destroy so the fragment
     * holds no views after its view is gone.
     */
    private var _binding: HomeScreenBinding? = null
    /**
     * Throws if read outside the view lifecycle, including from posted callbacks that run after
     * onDestroyView.
     */
    val binding get() = _binding!!
    lateinit var workoutExerciseModel: WorkoutExerciseModel
    private var userExercise: UserExercise? = null
    /**
     * Stays empty until onViewCreated matches the model's info object; any other info type leaves
     * it empty, so no image or subtitle is loaded.
     */
    private var exerciseType: String = ""
    private lateinit var internalExercise: InternalExerciseInfo
    lateinit var seriesAdapter: SerieAdapter2
    lateinit var positionTag: String
    private var workoutDay: WorkoutDay? = null
    /**
     * Taken from isCurrentSuperSerie; it picks the stroke and background colours in
     * updateCardLayout and is passed to the adapter through setItemFocused.
     */
    var highlighted = false
    /**
     * Both positions default to -1 and keep that value when no arguments are supplied.
     */
    private var currentSeriePosition = -1
    private var currentSuperSeriePosition = -1
    /** The pager's running and next positions, kept in the two fields above. */
    var selectedSeriePosition: Int
        get() = currentSeriePosition
        set(value) { currentSeriePosition = value }
    /**
     * Reads and writes currentSuperSeriePosition, the value refreshSeries hands to setFocused.
     */
    var lastSeriePosition: Int
        get() = currentSuperSeriePosition
        set(value) { currentSuperSeriePosition = value }
    /**
     * Handed to the adapter as its initial position on every refresh.
     */
    private var positionInSuperSerie = -1
    /**
     * Null unless the host sets it or the 1RM activity wiring fills it; scrollToSeries then skips
     * its scroll through the safe call.
     */
    var nestedScrollView: NestedScrollView? = null

    /**
     * Hooks the host may set before the view is created; onViewCreated only fills them from the
     * 1RM activity when the first one is still null.
     */
    var scrollToLastExerciseCard: (() -> Unit)? = null
    var scrollToNextExerciseFromSerie: ((View, View, Boolean) -> Unit)? = null
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Lazy, so the service is first requested on use, which needs an attached context.
     */
    private val realTimeWorkoutAssistantService: RealTimeWorkoutAssistantService by lazy {
        RealTimeWorkoutAssistantService.getInstance(requireContext())
    }
    val realTimeService get() = realTimeWorkoutAssistantService
    /**
     * Scoped to this fragment, so each card keeps its own note state and collapsed state.
     */
    val viewModel: ExerciseNoteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The as-cast throws if the key is absent or holds another type; if arguments is null
            // nothing is assigned and the lateinit fields stay unset.
            val bundle = it.getSerializable("BUNDLE_ARGS") as WorkoutAssistantSuperSerieFragmentArgs
            workoutExerciseModel = bundle.workoutExerciseModel
            positionTag = bundle.positionTag
            highlighted = bundle.isCurrentSuperSerie
            currentSeriePosition = bundle.currentSeriePosition
            currentSuperSeriePosition = bundle.currentSuperSeriePosition
            positionInSuperSerie = bundle.positionInSuperSerie
            workoutDay = bundle.workoutDay
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checks for null first so callbacks a host supplied before view creation are not
        // overwritten.
        if(activity is WorkoutAssistant1RMActivity && scrollToLastExerciseCard == null){
            (requireActivity() as? WorkoutAssistant1RMActivity)?.let { activity ->
                val viewHelper = activity.activityHelper

                scrollToLastExerciseCard = viewHelper::scrollToLastExercise
                scrollToNextExerciseFromSerie = viewHelper::scrollToNextExercise
                // Scrolling targets the activity's outer scroll view, not this card's own list.
                nestedScrollView = viewHelper.activity.binding.nestedScrollView
            }
        }

        val fragmentManager = getParentFragmentManager()
        // Each action object receives this fragment and a distinct integer, and those integers are
        // the only thing that tells same-class instances apart.
        val serieAdapter = SerieAdapter2(
            SeriesEditDeleteActions(this, 0),
            SeriesEditDeleteActions(this, 1),
            WorkoutCardUpdater(this, 3),
            fragmentManager,
            WorkoutCardUpdater(this, 4)
        )
        // Must be assigned before refreshSeries, which reads the lateinit adapter and would
        // otherwise throw.
        seriesAdapter = serieAdapter

        refreshSeries()

        // A UserExercise is tested first; an object matching neither type leaves both fields
        // unset.
        if (workoutExerciseModel.objInfoExercise is UserExercise) {
            userExercise = workoutExerciseModel.objInfoExercise as UserExercise
            exerciseType = "user_exercise"
        } else if (workoutExerciseModel.objInfoExercise is InternalExerciseInfo) {
            internalExercise = workoutExerciseModel.objInfoExercise as InternalExerciseInfo
            exerciseType = "internal_exercise"
        }

        // Set up the main exercise appearance
        updateCardLayout()

        // Set up the exercise image and title
        if (exerciseType == "internal_exercise") {
            // Guards the lateinit read, because exerciseType and internalExercise are assigned
            // together only in the internal branch.
            if (::internalExercise.isInitialized) {
                binding.let { binding ->
                    WorkoutUtils.loadExerciseImage(
                        internalExercise,
                        Glide.with(requireContext())
                    ).into(binding.tagImage as ImageView)
                    binding.subtitleText.text = internalExercise.nome
                    // This text is set again below for every exercise type, so the later call
                    // decides what is shown.
                    binding.titleText.text = viewModel.getMuscleGroupsSummary(workoutExerciseModel.objInfoExercise)
                }
            }
        } else if (exerciseType == "user_exercise") {
            userExercise?.let { exercise ->
                binding.let { binding ->
                    Glide.with(requireContext())
                        .load(AppHelpers.getImageUri(requireContext(), exercise.id))
                        .placeholder(ColorResolver.getDrawable(requireContext(), R.drawable.placeholder_exercise))
                        .listener(ExerciseImageListener(binding, this))
                        .into(binding.tagImage as ImageView)
                    // Internal exercises show the name from the catalogue object, while user
                    // exercises show the name they were saved with.
                    binding.subtitleText.setText(exercise.name)
                }
            }
        }

        // Set up the exercise details
        binding.let { binding ->
            binding.titleText.text = viewModel.getMuscleGroupsSummary(workoutExerciseModel.objInfoExercise)

            // The five click targets each get an ExerciseClickListener that differs only in the
            // integer passed with this fragment.
            binding.adView.setOnClickListener(ExerciseClickListener(this, 0))

            // Starts loading the note for this exercise before the note areas get their listeners.
            viewModel.loadNote(workoutExerciseModel.workoutExercise)
            binding.sectionE.setOnClickListener(ExerciseClickListener(this, 1))

            binding.contentLayout.setOnClickListener(ExerciseClickListener(this, 2))
            binding.cardViewObservations.setOnClickListener(ExerciseClickListener(this, 3))

            binding.toolbarLayout.setOnClickListener(ExerciseClickListener(this, 4))

            // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and never touches a cleared binding.
            viewModel.isCollapsed.observe(viewLifecycleOwner, Observer(WorkoutCardUpdater(this, 0)))

        }

        // Registered on every onViewCreated, so the listener runs on later layout passes of the
        // series list.
        binding.seriesRecyclerview.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutListener(this, 3)
        )
    }

    /**
     * indexOf compares with equals and returns -1 when the model is absent; callers that index the
     * list with that result would then throw.
     */
    fun indexOfCurrentExercise(): Int {
        return realTimeWorkoutAssistantService.exerciseModels.indexOf(workoutExerciseModel)
    }

    /**
     * Colours come from the highlight flag; the positionTag then sets side spacing so neighbouring
     * cards in the row meet with a 5 dp gap.
     */
    fun updateCardLayout() {
        if (highlighted) {
            (binding.bottomCard as MaterialCardView).setStrokeColor(
                ColorResolver.getColor(
                    requireContext(), R.color.primary_strong_color
                )
            )
            (binding.bottomCard as MaterialCardView).setCardBackgroundColor(
                ColorResolver.getColor(
                    requireContext(), R.color.card_background_color
                )
            )


        } else {
            (binding.bottomCard as MaterialCardView).setStrokeColor(
                ColorResolver.getColor(
                    requireContext(), R.color.primary_color
                )
            )
            (binding.bottomCard as MaterialCardView).setCardBackgroundColor(
                ColorResolver.getColor(
                    requireContext(), R.color.secondary_background_color
                )
            )
        }

         // Only "first", "middle" and "last" change spacing; any other tag keeps the inflated
         // layout, with only its colours set.
         when (positionTag) {
            "first" -> {
                // On the first card the left link is removed and sectionF turns INVISIBLE, which
                // keeps its space, unlike GONE.
                binding.leftLink.visibility = View.GONE
                binding.sectionF.visibility = View.INVISIBLE

                // Adjust recycler view padding
                val endPadding = WorkoutUiUtils.dpToPx(
                    requireContext(),
                    5.0f
                )
                // Only the end padding changes; the other three sides keep their current values.
                binding.seriesRecyclerview.setPadding(
                    binding.seriesRecyclerview.paddingLeft,
                    binding.seriesRecyclerview.paddingTop,
                    endPadding,
                    binding.seriesRecyclerview.paddingBottom
                )
                val marginInDp = 5
                // The value is converted to pixels and truncated by toInt, so 5 dp at density 2.0
                // gives 10 px, and at 1.5 gives 7 px.
                val marginInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp.toFloat(),
                    binding.cardViewObservations.resources.displayMetrics
                ).toInt()
                // The cast requires the card's parent to be a LinearLayout; any other parent type
                // throws ClassCastException.
                val layoutParamsCard = (binding.cardViewObservations.layoutParams as LinearLayout.LayoutParams)
                layoutParamsCard.marginEnd =
                    marginInPx
                // The params are assigned back so the view requests a new layout with the new
                // margin.
                binding.cardViewObservations.layoutParams = layoutParamsCard

                val root2 = binding.horizontalScrollView
                val marginInDp2 = 5
                val marginInPx2 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp2.toFloat(),
                    root2.resources.displayMetrics
                ).toInt()
                val layoutParamsRoot = (root2.layoutParams as LinearLayout.LayoutParams)
                layoutParamsRoot.marginEnd = marginInPx2
                root2.layoutParams = layoutParamsRoot

            }

            "middle" -> {
                // Middle cards pad and margin both sides, so each side matches the single side set
                // on the first or last card.
                val startPadding = WorkoutUiUtils.dpToPx(
                    requireContext(),
                    5.0f
                )
                val endPadding = WorkoutUiUtils.dpToPx(
                    requireContext(),
                    5.0f
                )
                binding.seriesRecyclerview.setPadding(
                    startPadding,
                    binding.seriesRecyclerview.paddingTop,
                    endPadding,
                    binding.seriesRecyclerview.paddingBottom
                )
                val marginInDp = 5
                val marginInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp.toFloat(),
                    binding.cardViewObservations.resources.displayMetrics
                ).toInt()
                val layoutParamsCard = (binding.cardViewObservations.layoutParams as LinearLayout.LayoutParams)
                layoutParamsCard.marginEnd =
                    marginInPx
                layoutParamsCard.marginStart = marginInPx
                binding.cardViewObservations.layoutParams = layoutParamsCard

                val root = binding.horizontalScrollView
                val marginInDp2 = 5
                val marginInPx2 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp2.toFloat(),
                    root.resources.displayMetrics
                ).toInt()
                val layoutParamsRoot = (root.layoutParams as LinearLayout.LayoutParams)
                layoutParamsRoot.marginEnd = marginInPx2
                layoutParamsRoot.marginStart = marginInPx2
                root.layoutParams = layoutParamsRoot
            }

            "last" -> {
                // Mirror of "first": the right link is removed and the toolbar view stays
                // invisible but keeps its space.
                binding.rightLink.visibility = View.GONE
                binding.toolbarView.visibility = View.INVISIBLE

                // Adjust recycler view padding
                val startPadding = WorkoutUiUtils.dpToPx(
                    requireContext(),
                    5.0f
                )
                // Unlike the other branches, this one keeps paddingRight and changes only the
                // start side.
                binding.seriesRecyclerview.setPadding(
                    startPadding,
                    binding.seriesRecyclerview.paddingTop,
                    binding.seriesRecyclerview.paddingRight,
                    binding.seriesRecyclerview.paddingBottom
                )

                val marginInDp = 5
                val marginInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp.toFloat(),
                    binding.cardViewObservations.resources.displayMetrics
                ).toInt()
                val layoutParamsCard = (binding.cardViewObservations.layoutParams as LinearLayout.LayoutParams)
                // Only the start margin is set, so a margin end left from inflation stays in
                // place.
                layoutParamsCard.marginStart =
                    marginInPx
                binding.cardViewObservations.layoutParams = layoutParamsCard

                val root = binding.horizontalScrollView
                val marginInDp2 = 5
                val marginInPx2 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp2.toFloat(),
                    root.resources.displayMetrics
                ).toInt()
                val layoutParamsRoot = (root.layoutParams as LinearLayout.LayoutParams)
                layoutParamsRoot.marginStart = marginInPx2
                root.layoutParams = layoutParamsRoot
            }
        }
    }

    /**
     * Scrolls the workout page so the first [size] series rows come to the middle, as the single
     * exercise card's series actions do; posted to the list, so it may be called off the main thread.
     */
    fun scrollToSeries(size: Int) {
        val list = binding.seriesRecyclerview
        list.post {
            // Assumes a LinearLayoutManager; any other manager makes this cast throw.
            val layoutManager = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
            var offset = 0
            // Rows that are not laid out add nothing, so the offset counts only visible rows among
            // the first size.
            for (i in 0 until size) offset += layoutManager.findViewByPosition(i)?.height ?: 0
            // Worked example: rows of 100 and 120 px give 220; with range 1000, height 400 and
            // offset 50 this adds 500 - 200 + 50 = 350, for 570 in total.
            offset += list.computeVerticalScrollRange() / 2 - list.height / 2 + list.computeVerticalScrollOffset()
            // With the expanded-image preference on, 400 px more is added, so the example above
            // scrolls to 970.
            val imageOffset = if (AppHelpers.getBooleanPreference(list.context, "SHOW_EXPANDED_IMAGE", false)) 400 else 0
            // The 250 ms delay lets pending layout finish before the outer view scrolls.
            list.postDelayed({ nestedScrollView?.smoothScrollTo(0, offset + imageOffset) }, 250)
        }
    }

    /**
     * Pushes the positions into the adapter, then attaches it and replaces its items, so it needs
     * both the adapter and a live binding.
     */
    fun refreshSeries() {
        seriesAdapter.setInitialPosition(positionInSuperSerie)
        // Both the incoming position and the adapter's current one are notified, so the old row
        // and the new row both redraw.
        seriesAdapter.notifyPositionChanged(currentSeriePosition)
        // currentPosition is read before setCurrentPosition runs below, so it is the value held
        // before this refresh.
        seriesAdapter.notifyPositionChanged(seriesAdapter.currentPosition)
        seriesAdapter.ensureCorrectScrollValue(currentSeriePosition)
        seriesAdapter.setCurrentPosition(currentSeriePosition)

        seriesAdapter.setFocused(currentSuperSeriePosition)
        seriesAdapter.setItemFocused(highlighted)
        seriesAdapter.setSerieType(workoutExerciseModel.type_serie)

        // Attaching the adapter again on each refresh makes the list bind from scratch.
        binding.seriesRecyclerview.adapter = seriesAdapter

        val series = workoutExerciseModel.listSeries
        seriesAdapter.ensureCorrectScrollValue(seriesAdapter.currentPosition)

        val dataProvider = seriesAdapter.itemsDataProvider
        // Cleared before adding, so a repeat refresh replaces the series instead of appending
        // duplicates.
        dataProvider.clear()
        dataProvider.addAll(series.map { serie ->
            ExpandableSerie(serie)
        })

        // Called only after the data provider is fully refilled.
        seriesAdapter.setNewData()
    }

    /**
     * The dialog starts with the note text currently shown, and the caller's scroll helper is
     * passed through to it.
     */
    fun showEditNoteDialog(scrollHelper: () -> Unit) {
        // The cast needs sectionD to be a TextView.
        val currentNoteContent = (binding.sectionD as android.widget.TextView).text.toString()
        val dialog = NoteDialogFragment(
            WorkoutCardUpdater(this, 2),
            WorkoutAssistantActions(this, 2),
            currentNoteContent,
            true,
            NoteType.EDIT_NOTE,
            scrollHelper
        )

        // Shown in the parent's manager under a fixed tag, the same manager given to the series
        // adapter.
        dialog.show(parentFragmentManager, "EditNoteDialog")
    }

    /**
     * Handles only requestCode 1 with RESULT_OK: it turns the returned exercise into a new model
     * at this card's index in the service list and keeps the service's positions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val id: String
        val last_used: Long
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A null intent or a missing extra makes this cast throw, because the target type is
            // non-null.
            val exercicio = data?.getSerializableExtra("exercicio") as WorkoutExercise

            // GET THE OBJECT TO viewHolder LINK TO ONE OF THE TYPES
            val objInfoExercise: Any?
            if (exercicio.id_user_exercise != "") {
                // A non-empty user exercise id loads the user's own exercise from the database;
                // otherwise the catalogue tag is used.
                objInfoExercise = DatabaseHelper(requireContext()).getUserExercise(exercicio.id_user_exercise)
            } else if (exercicio.tag_app_exercise < 0) {
                // A negative catalogue tag stops here with a message, and the service list is left
                // untouched.
                Toast.makeText(
                    requireContext(),
                    R.string.muscle_group_not_joined_to_exercise,
                    Toast.LENGTH_LONG
                ).show()
                // Returning before the swap means nothing is removed or saved.
                return
            } else {
                objInfoExercise = ExerciseHelper.getExerciseInfo(exercicio.tag_app_exercise, requireContext())
            }

            // The finished flag and the id are captured from the old model before it is removed.
            val isFinished: Boolean =
                realTimeWorkoutAssistantService.exerciseModels[indexOfCurrentExercise()].isFinished

            // Keep the id of the exercise being replaced
            id = realTimeWorkoutAssistantService.exerciseModels[indexOfCurrentExercise()].id

            // Index and positions are captured before the removal, so the new model takes the same
            // slot and the list length stays the same.
            val exerciseIndex = indexOfCurrentExercise()
            val currentPosition = realTimeWorkoutAssistantService.currentExercisePosition
            val seriePosition = realTimeWorkoutAssistantService.currentSeriePosition

            // Remove current exercise model
            realTimeWorkoutAssistantService.exerciseModels.removeAt(indexOfCurrentExercise())

            // Create new model
            val newExerciseModel = WorkoutExerciseModel(isFinished, exercicio, objInfoExercise)
            // Inserting at the saved index puts the new model where the removed one was.
            realTimeWorkoutAssistantService.exerciseModels.add(exerciseIndex, newExerciseModel)
            // Marks the service state as changed, so the swap can be saved as part of the workout
            // status.
            realTimeWorkoutAssistantService.needsStatusSave = true
            // Update UI while preserving state
            realTimeWorkoutAssistantService.goToPosition(
                currentPosition,
                seriePosition
            )
            // The positions captured before the swap are restored first, then the exercise UI is
            // refreshed.
            realTimeWorkoutAssistantService.refreshExerciseUI()

            // Without a workout day the swap stays in the service only, and nothing is written to
            // the database.
            if (workoutDay != null) {
                val databaseHelper = DatabaseHelper(requireContext())
                // The saved exercise carries the id of the entry it replaced.
                exercicio.id = id

                // When that replaced id is empty, the day's exercise_count goes up by one and the
                // day is saved before the exercise.
                if (exercicio.id == "") {
                    workoutDay?.let { workoutDay ->
                        workoutDay.exercise_count = workoutDay.exercise_count + 1
                        databaseHelper.saveWorkoutDay(workoutDay)
                    }
                }

                // Stamped in epoch milliseconds just before the save.
                last_used = System.currentTimeMillis()
                exercicio.last_used = last_used

                // Writes the exercise with its borrowed id and fresh timestamp; a success message
                // follows.
                databaseHelper.saveWorkoutExercise(exercicio)

                Toast.makeText(
                    requireContext(),
                    getString(R.string.exercicio_adicionado),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
