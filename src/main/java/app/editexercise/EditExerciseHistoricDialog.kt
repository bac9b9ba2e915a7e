/*
 * Shows a bottom-sheet editor for one finished exercise's series and note, read from the fragment
 * arguments under "exercicio". onAttach builds the context wrapper and pulls the two event loggers
 * from the generated component, which onViewCreated needs. onCreateView builds the binding, and
 * onViewCreated wires the toolbar, series list and buttons to ExerciseViewModel. Edits, focus
 * changes and new series go to the view model, and its LiveData streams flow back: series state
 * refills the adapter and triggers saveSeries, exercise state refreshes the note, and any event
 * dismisses the sheet. hideKeyboard is shared by many click handlers and adapter callbacks.
 */
package app.editexercise

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.AppHelpers
import app.analytics2.FirebaseEventLogger
import app.binding2.ChartScreenBinding
import app.exercise2.ExerciseStateHistoric
import app.exercise2.ExerciseViewModel
import app.exercise2.SeriesUiStateHistoric
import app.events2.AppEventTracker
import app.muscle.NoteDialogFragment
import app.muscle.NoteType
import app.registry.SwipeToDeleteCallback
import app.ui.actions.FunctionObserver
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util6.WorkoutUtils
import app.workout.ui.SeriesAdapter
import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel
import app.di.SubComponent
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import java.util.UUID
import kotlinx.coroutines.launch
import injection.ComponentManager
import injection.FragmentContextWrapper
import sd.GeneratedComponentHolder

class EditExerciseHistoricDialog : BaseDialogFragment(), GeneratedComponentHolder {
    /**
     * Set only when every required view is found in onCreateView; all later uses of binding rely
     * on that having succeeded.
     */
    lateinit var binding: ChartScreenBinding
    lateinit var exerciseTypePopup: ListPopupWindow
    lateinit var timeMetricPopup: ListPopupWindow
    /**
     * Filled from the arguments in onViewCreated; as a lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var finishedExercise: FinishedExercise
    internal lateinit var newAdapter: SeriesAdapter
    /**
     * Both loggers are set by injectDependencies during onAttach, and onViewCreated logs a screen
     * event to each at once.
     */
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Created on first need by initContextWrapper and then reused; getContext returns it instead
     * of the host context.
     */
    var contextWrapper: FragmentContextWrapper? = null
    var contextReady = false
    /**
     * Both onAttach overloads call injectDependencies, so this flag keeps the component lookups to
     * a single run per instance.
     */
    var injected = false

    var firstPopupWindow: ListPopupWindow? = null
    var secondPopupWindow: ListPopupWindow? = null

    /**
     * Volatile together with componentLock lets generatedComponent create the manager once without
     * locking on every call.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()

    @JvmField
    var activity: ExerciseInfoActivity? = null

    /** The info screen that opened the editor and hears of the saved session. */
    fun setEndDialog(activity: ExerciseInfoActivity) {
        this.activity = activity
    }

    /**
     * Scoped to this fragment; its factory comes from the defaultViewModelProviderFactory override
     * below.
     */
    val viewModel: ExerciseViewModel by viewModels()

    fun hideKeyboard() {
        val focus = dialog?.currentFocus
        var hasToClear = false
        // Walks up the focused EditText's parents; only a field nested inside the series
        // RecyclerView gets its focus cleared directly.
        if (focus is EditText) {
            val rv = binding.recyclerViewSeries
            var parent = focus.parent
            while (parent != null) {
                if (parent == rv) {
                    hasToClear = true
                    break
                }
                parent = parent.parent
            }
        }
        if (hasToClear) focus?.clearFocus()
        else viewModel.setFocusedSerie("", false, false)
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the background layout's window token, so the keyboard is hidden whichever view
        // holds focus.
        imm.hideSoftInputFromWindow(binding.constraintBackgroundScreen.windowToken, 0)
    }

    fun initContextWrapper() {
        // Only the first call builds the wrapper over the host context; later calls leave both the
        // wrapper and contextReady unchanged.
        if (!(contextWrapper != null)) {
            val context: Context? = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            contextReady = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    fun injectDependencies() {
        if (!injected) {
            injected = true
            val aComp =
                (this.generatedComponent() as EditExerciseHistoricDialogInjector as SubComponent).appModule
            registerFirebaseEvents = aComp.firebaseEventsProvider.get() as FirebaseEventLogger
            registerMetaEvents = aComp.metaEventsProvider.get() as AppEventTracker
            aComp.analyticsEventsProvider.get()
        }
    }

    fun showEditNoteDialog(function: () -> Unit) {
        // The note shown in panelA is the starting text; the first callback writes the accepted
        // note back into panelA and the second hides the keyboard.
        val currentNote = binding.panelA.text.toString()
        NoteDialogFragment(
            { newNote -> binding.panelA.text = newNote },
            { hideKeyboard() },
            currentNote,
            true,
            NoteType.EDIT_NOTE,
            function
        ).show(parentFragmentManager, "EditNoteDialog")
    }

    override fun getContext(): Context? {
        // Returns null only when the host context is null and contextReady is false; otherwise it
        // returns the wrapper, creating it if needed.
        return if (super.getContext() == null && !contextReady) null
        else {
            this.initContextWrapper()
            this.contextWrapper
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initContextWrapper()
        this.injectDependencies()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Every inflater handed out for this fragment is cloned over a new FragmentContextWrapper,
        // so views inflated through it get that context.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    override fun generatedComponent(): Any {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null)
                    componentManager = ComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A wrapper kept from an earlier attach may only be reused when its activity is the one
        // now attaching; the condition and message go to AppHelpers.checkState.
        val contextWrapper = this.contextWrapper
        AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.initContextWrapper()
        injectDependencies()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is built with a theme resource and passed through the WorkoutUtils setup
        // helpers before its window background is set.
        val dialog = BottomSheetDialog(requireContext(), 2132082993)
        val window = WorkoutUtils.setupBottomSheetWindow(
            dialog,
            WorkoutUtils.setupBottomSheetDialog(dialog, "dialog", dialog, "dialog")
        )
        window?.setBackgroundDrawableResource(2131100893)
        // Opens fully expanded, so the editor is visible without dragging the sheet up.
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        dialog.window?.setSoftInputMode(32)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's layoutInflater property, which comes from
        // onGetLayoutInflater above, rather than the inflater parameter.
        val view = layoutInflater.inflate(2131558617, container, false)
        // Binds every required child view; the first one missing is reported below
        var missingId = 2131361904
        // Before each lookup missingId takes that lookup's id, and a null result leaves the run
        // block with it; for example, a null at 2131362093 ends here and the exception names that
        // resource. Some views are only checked for presence and are not passed to the binding.
        run {
            if (e_2.o<AppBarLayout>(view, 2131361904) == null) return@run
            missingId = 2131362093
            val firstCard = e_2.o<MaterialCardView>(view, 2131362093) ?: return@run
            missingId = 2131362135
            if (e_2.o<MaterialCardView>(view, 2131362135) == null) return@run
            missingId = 2131362136
            val secondCard = e_2.o<MaterialCardView>(view, 2131362136) ?: return@run
            missingId = 2131362181
            val thirdCard = e_2.o<MaterialCardView>(view, 2131362181) ?: return@run
            missingId = 2131362399
            val firstConstraint = e_2.o<ConstraintLayout>(view, 2131362399) ?: return@run
            missingId = 2131362401
            val secondConstraint = e_2.o<ConstraintLayout>(view, 2131362401) ?: return@run
            missingId = 2131362488
            val ctaButton = e_2.o<CompCtaButtonDefault>(view, 2131362488) ?: return@run
            missingId = 2131362819
            if (e_2.o<HorizontalScrollView>(view, 2131362819) == null) return@run
            missingId = 2131362853
            val firstImage = e_2.o<ImageView>(view, 2131362853) ?: return@run
            missingId = 2131362856
            val secondImage = e_2.o<ImageView>(view, 2131362856) ?: return@run
            missingId = 2131362964
            val appCompatImage = e_2.o<AppCompatImageView>(view, 2131362964) ?: return@run
            missingId = 2131363032
            if (e_2.o<ImageView>(view, 2131363032) == null) return@run
            missingId = 2131363186
            val linearLayout = e_2.o<LinearLayout>(view, 2131363186) ?: return@run
            missingId = 2131363270
            if (e_2.o<LinearLayoutCompat>(view, 2131363270) == null) return@run
            missingId = 2131363642
            val recyclerViewSeries = e_2.o<RecyclerView>(view, 2131363642) ?: return@run
            missingId = 2131363707
            if (e_2.o<NestedScrollView>(view, 2131363707) == null) return@run
            missingId = 2131364498
            if (e_2.o<TextInputLayout>(view, 2131364498) == null) return@run
            missingId = 2131363987
            val editText = e_2.o<TextInputEditText>(view, 2131363987) ?: return@run
            missingId = 2131364050
            val firstText = e_2.o<TextView>(view, 2131364050) ?: return@run
            missingId = 2131364163
            val materialText = e_2.o<MaterialTextView>(view, 2131364163) ?: return@run
            missingId = 2131364179
            val appCompatText = e_2.o<AppCompatTextView>(view, 2131364179) ?: return@run
            missingId = 2131364319
            val secondText = e_2.o<TextView>(view, 2131364319) ?: return@run
            missingId = 2131364552
            if (e_2.o<MaterialTextView>(view, 2131364552) == null) return@run
            missingId = 2131364561
            if (e_2.o<TextView>(view, 2131364561) == null) return@run
            missingId = 2131364603
            val toolbar = e_2.o<MaterialToolbar>(view, 2131364603) ?: return@run
            // The layout root must be a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            val root = view as CoordinatorLayout
            this.binding = ChartScreenBinding(
                root, firstCard, secondCard, thirdCard, firstConstraint, secondConstraint,
                ctaButton, firstImage, secondImage, appCompatImage, linearLayout,
                recyclerViewSeries, editText, firstText, materialText, appCompatText,
                secondText, toolbar
            )
            // Only this return leaves onCreateView normally; reaching the code after run means a
            // lookup failed.
            return root
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            // Runs after the dialog is shown; if the dialog or this view is absent, or it has no
            // layout params, the height is left as it is.
            val bottomSheet = it.findViewById<View?>(2131362576)
            bottomSheet?.let { sheet ->
                val layoutParams = sheet.layoutParams
                if (layoutParams != null) layoutParams.height = -1
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerFirebaseEvents.registerSimpleEvent("edit_exercise_historic_screen")
        registerMetaEvents.logScreenEvent("edit_exercise_historic_screen")
        // With no arguments finishedExercise stays uninitialized, and the id check on the next
        // line throws.
        arguments?.let {
            finishedExercise = it.getSerializable("exercicio") as FinishedExercise
        }
        if (finishedExercise.id == "") binding.toolbarView.setTitle(2132017510)
        else {
            binding.toolbarView.setTitle(2132019811)
            // The menu exists only in this branch, and the listener ignores which item was tapped:
            // any click removes the exercise.
            binding.toolbarView.inflateMenu(2131689479)
            binding.toolbarView.setOnMenuItemClickListener { item: MenuItem ->
                viewModel.removeExercise(finishedExercise)
                true
            }
        }
        val exerciseViewModel = viewModel
        val exercise = finishedExercise
        // Saving runs in the view model's scope, so it continues even if the sheet is dismissed
        // before it finishes.
        exerciseViewModel.viewModelScope.launch {
            exerciseViewModel.saveFinishedExercise(exercise)
        }
        // Callbacks in order: value edits go to updateSerie with the reps flag, focus changes are
        // cast and sent to setFocusedSerie, one opens the note editor, one redraws every row, and
        // the last two hide the keyboard.
        newAdapter = SeriesAdapter(
            { _, _, isReps, value, series -> viewModel.updateSerie(series, isReps, value, finishedExercise) },
            { _, seriesId, hasFocus, _ ->
                viewModel.setFocusedSerie(seriesId as String, hasFocus as Boolean, true)
            },
            { _ -> showEditNoteDialog {} },
            { newAdapter.notifyDataSetChanged() },
            { hideKeyboard() },
            { _ -> hideKeyboard() }
        )
        binding.recyclerViewSeries.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewSeries.adapter = newAdapter
        // Swipe-to-delete acts directly on the same adapter that backs the list.
        val callback = SwipeToDeleteCallback(requireContext(), newAdapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.recyclerViewSeries)
        binding.toolbarView.setNavigationOnClickListener { dismiss() }
        (binding.captionText as CompCtaButtonDefault).setOnCompCtaClickListener { viewModel.addSerie(finishedExercise) }
        // Leaves the editor for the exercise info screen, passing the user exercise id and the
        // action "start".
        binding.statsLabel.setOnClickListener {
            dismiss()
            val i = Intent(requireContext(), ExerciseInfoActivity::class.java)
            i.putExtra("exerciseId", finishedExercise.id_user_exercise)
            i.putExtra("action", "start")
            startActivity(i)
        }
        binding.bodyCard.setOnClickListener { hideKeyboard() }
        binding.rootLayout.setOnClickListener { hideKeyboard() }
        binding.constraintBackgroundScreen.setOnClickListener { hideKeyboard() }
        binding.sectionB.setOnClickListener { showEditNoteDialog {} }
        // Whatever value eventsLive emits, the sheet is dismissed.
        viewModel.eventsLive.observe(viewLifecycleOwner, FunctionObserver(21, { _ ->
            dismiss()
        }))
        // The note from the view model's exercise replaces panelA's text; nothing changes when
        // that state holds no finished exercise.
        viewModel.exerciseEditLive.observe(viewLifecycleOwner, FunctionObserver(21, { exx ->
            (exx as ExerciseStateHistoric).finishedExercise?.let { fex ->
                binding.panelA.text = fex.note
                newAdapter.notifyDataSetChanged()
            }
        }))
        // Each series-state emission both refills the list and persists the series, so every
        // change that reaches seriesState is saved.
        viewModel.seriesStateLive.observe(viewLifecycleOwner, FunctionObserver(21, { state ->
            newAdapter.submitList((state as SeriesUiStateHistoric).seriesList)
            viewModel.saveSeries(finishedExercise)
        }))
        if (this::finishedExercise.isInitialized) {
            // Stored series become rows with a fresh random id and their list index; for example,
            // three stored series give positions 0, 1 and 2, with new ids each time the view is
            // created.
            val series = WorkoutExerciseSerie.getListSeries(finishedExercise.list_series)
            val items = ArrayList<SeriesExerciseModel>()
            var index = 0
            series.forEach {
                items.add(
                    SeriesExerciseModel(
                        UUID.randomUUID().toString(),
                        it,
                        finishedExercise.type_series,
                        alreadyEdited = false,
                        isEffectivelyFocused = false,
                        focusedField = FocusedFieldType.NONE,
                        isGloballyUnfocused = true,
                        position = index)
                )
                index++
            }
            // postValue delivers on a later main-thread pass, so the observer above sees these
            // rows after onViewCreated returns; an empty list falls back to createSeries.
            viewModel.seriesState.postValue(
                SeriesUiStateHistoric(
                    if (items.size == 0) ExerciseViewModel.createSeries(finishedExercise) else items,
                    null,
                    FocusedFieldType.NONE
                )
            )
        } else {
            // Builds rows from the exercise currently held by the view model; only seriesList is
            // replaced and the rest of the current state is kept.
            val series = ExerciseViewModel.createSeries(
                viewModel.exerciseEdit.value?.finishedExercise
            )
            val state = viewModel.seriesState.value
            viewModel.seriesState.postValue(state?.copy(seriesList = series))
        }

        val rootView = binding.root
        // Clears the focused field once the soft keyboard has been closed
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val visibleArea = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleArea)
            // Checked on every layout pass of the sheet.
            if (rootView.rootView.height - visibleArea.bottom == 0) dialog?.currentFocus?.clearFocus()
        }
    }
}
