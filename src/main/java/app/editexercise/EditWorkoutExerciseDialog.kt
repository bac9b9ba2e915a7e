/*
 * Shows a full-height bottom sheet for editing one workout exercise and its series. Each edit,
 * focus change, removal and save is passed to SeriesViewModel, and the sheet redraws from its
 * LiveData. A caller sets the exercise and the new-or-existing flag, through newInstance or the
 * setters, before the sheet is shown. onViewCreated then logs the screen, loads the exercise into
 * the view model, wires the adapter, the swipe gesture and the click handlers, and observes the
 * selected serie, the series list and the image. When the sheet is dismissed, onDismiss hands the
 * exercise to endDialog and then to helper.
 */
package app.editexercise

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

import app.analytics2.EventTracker
import app.events2.AppEventTracker
import app.exercise2.SeriesViewModel
import app.format.formatDecimal
import app.kotlin.formatFloatTrimmed
import app.muscle.NoteDialogFragment
import app.muscle.NoteType
import app.tutorial.TutorialOverlayBuilder
import app.registry.SwipeToDeleteCallback
import app.url.UnitPreferences
import app.workout.exercises.ImageTintListener
import app.workout.ui.SeriesAdapter
import app.workout3.SeriesExerciseModel
import appsflyer.AppsFlyerEventTracker
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ContentPanelBinding
import workout.ExerciseListListener

import java.text.DecimalFormat
import javax.inject.Inject

/**
 * The exercise and its flags live only in fields, not in fragment arguments, so a caller must set
 * them on the instance before showing it.
 */
@AndroidEntryPoint
class EditWorkoutExerciseDialog : BottomSheetDialogFragment() {

    /**
     * This starts as an empty WorkoutExercise. The object held here when the sheet is dismissed is
     * the one handed to endDialog and to helper.
     */
    var exercise: WorkoutExercise = WorkoutExercise()
    /**
     * editMode and isFreestyle both read and write this flag. It picks the toolbar title and lets
     * an exercise with an empty id still load in onViewCreated.
     */
    var isNewExercise = false
    var exerciseDeleted = false
    private var leftPopupWindow: ListPopupWindow? = null
    private var rightPopupWindow: ListPopupWindow? = null
    var isPopupShowing = false
    /**
     * Scoped to this fragment through viewModels(), which goes through the
     * defaultViewModelProviderFactory override below.
     */
    val viewModel: SeriesViewModel by viewModels()
    /**
     * Notified in onDismiss, after endDialog has run, with the same exercise object.
     */
    var helper: ExerciseFinishedCallback? = null
    /**
     * Created in onViewCreated. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var newAdapter: SeriesAdapter
    /**
     * Assigned in onCreateView. Every view access in the handlers and observers goes through it.
     */
    lateinit var binding: ContentPanelBinding
    lateinit var exerciseTypePopup: ListPopupWindow
    lateinit var timeMetricPopup: ListPopupWindow
    var dismissing = false
    var presenter: ExerciseListListener? = null
    var isFromWorkoutScreen = false
    var fromHistory = false
    var fromWorkout = false
    var ignoreDismiss = false
    /** True when an existing exercise is edited (the opposite of isNewExercise). */
    var editMode: Boolean
        get() = !isNewExercise
        set(value) { isNewExercise = !value }
    /** Run when the sheet ends, however it was closed. */
    var endDialog: (() -> Unit)? = null
    /** Opened from the freestyle workout, whose rows are not stored yet: the new exercise's sheet. */
    var isFreestyle: Boolean
        get() = isNewExercise
        set(value) { isNewExercise = value }
    /** The sheet's end, handed the exercise as edited. */
    fun setEndDialog(listener: (WorkoutExercise) -> Unit) { endDialog = { listener(exercise) } }
    /**
     * An alias of exercise. Setting either one replaces the same field.
     */
    var workoutExercise: WorkoutExercise
        get() = exercise
        set(value) { exercise = value }
    /**
     * Returns the injected analyticsLogger, so it is usable only after onAttach has assigned it.
     */
    val registerAppFlyerEvents get() = analyticsLogger

    /** Handed the exercise as edited when the sheet ends (the Java exercise list, ui.screens.WorkoutExerciseList). */
    fun interface OnSaveListener { fun onSave(workoutExercise: WorkoutExercise) }

    companion object {
        /** The sheet over [workoutExercise] (new when its id is empty); [fromWorkout]: opened from a running workout. */
        @JvmStatic
        fun newInstance(workoutExercise: WorkoutExercise, fromWorkout: Boolean, listener: OnSaveListener) =
            EditWorkoutExerciseDialog().apply {
                exercise = workoutExercise
                // An id equal to "" marks the exercise as new. Such a sheet gets the new-exercise
                // title and still loads the exercise instead of dismissing.
                isNewExercise = workoutExercise.id == ""
                this.fromWorkout = fromWorkout
                // setEndDialog's lambda reads the exercise field when it is invoked. The listener
                // therefore gets whatever exercise the sheet holds at dismissal, not necessarily
                // the object passed in here.
                setEndDialog { listener.onSave(it) }
            }
    }

    /**
     * Used in onViewCreated to log the screen name.
     */
    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    /**
     * Also logs the same screen name in onViewCreated.
     */
    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var analyticsLogger: AppsFlyerEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

// ========================================
// DIALOG LIFECYCLE
// ========================================

    /** The @Inject fields, from the application's component (no annotation processor runs). */
    override fun onAttach(context: Context) {
        // super runs first. All four fields are then filled here, before onViewCreated logs events
        // through two of them.
        super.onAttach(context)
        // If the application context does not implement GeneratedComponentHolder, or the component
        // is of another type, this cast throws ClassCastException.
        val root = (context.applicationContext as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        registerFirebaseEvents = root.analyticsTracker.get() as EventTracker
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
        analyticsLogger = root.attributionTracker.get() as AppsFlyerEventTracker
        firebaseRemoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
    }

    /** The view models of the DI graph (SeriesViewModel), as for the other injected fragments. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    /**
     * Builds the sheet with the full-screen style. The window background, navigation bar colour,
     * expanded state and soft-input mode are set on it before it is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.FullScreenBottomSheetDialog
        ).apply {
// 1. Configure the dialog window background
            window?.setBackgroundDrawableResource(R.color.editScreenColor)
// 2. Set navigation bar color
            window?.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.backgroundAlternative))
// 3. Configure BottomSheetBehavior to open expanded
            behavior.apply {
                // The sheet opens fully expanded rather than at its peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
// 4. Pan the window so the focused field stays above the keyboard
            window?.apply {
                // With ADJUST_PAN the window is moved, not resized, so the root keeps its full
                // height. The keyboard check in onViewCreated relies on that to measure the
                // covered part.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentPanelBinding.inflateSheet(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // endDialog runs before helper, so the caller's save listener sees the exercise first.
        endDialog?.invoke()
        helper?.onExerciseFinished(exercise)
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is forced to MATCH_PARENT so the sheet fills the screen even when
        // its content is short. This is done in onStart, once the dialog's views exist.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same screen name goes to two trackers each time the view is created, including after
        // recreation.
        registerFirebaseEvents.registerSimpleEvent("edit_workout_exercise_screen")
        registerMetaEvents.logScreenEvent("edit_workout_exercise_screen")
// Configurar texto do toolbar baseado no tipo de exercício
        if (isNewExercise) {
            (binding.toolbar as MaterialToolbar).title = getString(R.string.new_exercise)
        } else {
            (binding.toolbar as MaterialToolbar).title = getString(R.string.edit_exercise)
        }

// Keep the save button out of the way while the keyboard is open
        val rootLayout = binding.root
        // This runs on every layout pass and is never removed. Example: with a root height of
        // 2000, the threshold is 300. A visible bottom of 1200 means a keyboard of 800, which
        // hides the button. A bottom of 1950 gives 50, which shows it.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val visibleFrame = Rect()
            rootLayout.getWindowVisibleDisplayFrame(visibleFrame)
            val keyboardHeight = rootLayout.rootView.height - visibleFrame.bottom
            binding.ctaButton.isVisible = keyboardHeight < rootLayout.rootView.height * 0.15f
        }

        // An exercise with an empty id closes the dialog unless it is a new exercise. dismiss()
        // does not return from this method, so the setup below still runs during this call.
        if (exercise.id != "" || isNewExercise) {
            // The muscle summary just below is read from the view model right after this load.
            viewModel.loadExercise(exercise, false)
        } else {
            dismiss()
        }
// Configurar texto dos músculos
        if (viewModel.buildMuscleGroupsSummary().isEmpty()) {
            // An empty summary hides the text instead of leaving a blank line.
            binding.primaryText.isVisible = false
        } else {
            binding.primaryText.isVisible = true
            binding.primaryText.text = viewModel.buildMuscleGroupsSummary()
        }

        // In order, the callbacks handle editing a value of a serie, focusing a field, removing a
        // swiped serie, hiding the keyboard, saving right away, and deleting a serie.
        newAdapter = SeriesAdapter(
            { _, _, isReps, value, series ->
                viewModel.updateSeriesValue(series.seriesId, isReps, value, series)
            },
            { _, seriesId, hasFocus, _ ->
                viewModel.setFocusedField(seriesId as String, hasFocus as Boolean, true)
            },
            { position ->
                viewModel.removeSeries(position)
            },
            {
                hideKeyboardAndClearFocus()
            },
            {
                viewModel.saveChanges()
            },
            { position ->
                viewModel.removeSeries(position)
            }
        )

// Setup RecyclerView
        binding.recyclerViewSeries.apply {
            // The series are shown as a vertical list.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newAdapter
        }
// Anexar o SwipeToDeleteCallback à RecyclerView
        val swipeToDeleteCallback = SwipeToDeleteCallback(requireContext(), newAdapter)
        // ItemTouchHelper adds swipe gestures to the series list, handled by
        // SwipeToDeleteCallback, which is built around the same adapter.
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewSeries)

// Botão voltar - NAVEGAÇÃO
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener {
            // The back arrow hides the keyboard and closes the sheet without calling saveChanges,
            // unlike the CTA button. endDialog and helper still run through onDismiss.
            hideKeyboardAndClearFocus()
            dismiss()
        }
// CTA Button - Salvar
        binding.ctaButton.setOnCompCtaClickListener {
            // Focus and the keyboard are cleared first, then the changes are saved, and only then
            // is the sheet dismissed. The dismissal in turn runs endDialog and helper.
            hideKeyboardAndClearFocus()
            viewModel.saveChanges()
            dismiss()
        }
        binding.cardAddSeries.setOnClickListener(ClickActionListener(this, 0))
// Seletor de séries
        binding.constraintSeriesType.setOnClickListener {
            hideKeyboardAndClearFocus()
            // Like the left-side and rest-time handlers below, this hides the keyboard before
            // handing the tapped view to the view model.
            viewModel.selectSeriesAction(binding.constraintSeriesType)
        }
// Dropdown esquerdo
        binding.cardLeftSide.setOnClickListener {
            hideKeyboardAndClearFocus()
            viewModel.selectLeftAction(binding.cardLeftSide)
        }
// Nota
        binding.layoutNote.setOnClickListener {
            hideKeyboardAndClearFocus()
            // The note text itself goes to viewModel.updateNote from the note dialog. This
            // callback saves the changes once that dialog is dismissed.
            showEditNoteDialog {
                viewModel.saveChanges()
            }
        }
// Descanso
        binding.cardRestTime.setOnClickListener {
            hideKeyboardAndClearFocus()
            viewModel.selectRestAction(binding.cardRestTime)
        }
// Tocar fora dos campos
        binding.constraintContent.setOnClickListener {
            // Taps on the background areas only hide the keyboard and clear focus. They do not
            // save or close.
            hideKeyboardAndClearFocus()
        }
        binding.constraintBackgroundScreen.setOnClickListener {
            hideKeyboardAndClearFocus()
        }

        // Only the ACTION_UP half of a back press acts, so one press closes the sheet once.
        // Returning true consumes the event, and every other key is passed on.
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                hideKeyboardAndClearFocus()
                dismiss()
                true
            } else {
                false
            }
        }

//========== OBSERVERS PARA ESTADO REATIVO ==========
        viewModel.selectedSerieData.observe(viewLifecycleOwner) { model ->
            setupSerieFields(model)
        }
        // Each new series list from the view model replaces the adapter's list.
        viewModel.seriesListData.observe(viewLifecycleOwner) { seriesList ->
            newAdapter.submitList(seriesList.seriesList)
        }
        // The image model goes straight to Glide through loadExerciseImage.
        viewModel.exerciseImageData.observe(viewLifecycleOwner) { image ->
            loadExerciseImage(image)
        }

        val currentExercise = exercise
        if (currentExercise != null) {
            if (currentExercise.id != "") {
                // An exercise with an id gets its stored series. Otherwise the view model's series
                // list is reset.
                viewModel.loadSeriesFromExercise(exercise)
            } else {
                viewModel.resetSeriesList()
            }
        } else {
            viewModel.resetSeriesList()
        }

        val rootLayoutAfterLoad = binding.root
        // This re-expands the sheet on every layout pass, so a keyboard or content change cannot
        // leave it half collapsed.
        rootLayoutAfterLoad.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun hideKeyboardAndClearFocus() {
        // The focused view is looked up in the dialog's window, not the activity's, because the
        // sheet has its own window.
        val currentFocusView = dialog?.currentFocus
        var hasEditTextFocused = false
        if (currentFocusView is EditText) {
            val recyclerView = binding.recyclerViewSeries
            // Only fields inside the series list just lose focus
            var parent = currentFocusView.parent
            // Walks up the parents until it reaches the series RecyclerView or the top. For
            // example, an EditText inside a row inside the RecyclerView matches, while the note
            // field or a field outside the list does not.
            while (parent != null) {
                if (parent == recyclerView) {
                    hasEditTextFocused = true
                    break
                }
                parent = parent.parent
            }
        }
        if (hasEditTextFocused) {
            (currentFocusView as EditText).clearFocus()
        } else {
// Se não estiver em um EditText da lista, limpe por segurança
            viewModel.setFocusedField("", false, false)
        }
        val context = requireContext()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view attached to the dialog window supplies a usable token. The background view is
        // used here.
        inputMethodManager.hideSoftInputFromWindow(binding.constraintBackgroundScreen.windowToken, 0)
    }

    // Replaces the "#" placeholder in the tip text with the tinted icon
    fun buildTipWithIcon(): SpannableString {
        val text = getString(R.string.series_tip_with_icon)
        // Only the first "#" is replaced. The ImageSpan covers exactly that one character, so for
        // text whose "#" sits at index 4, the span runs from 4 to 5.
        val iconIndex = text.indexOf("#")
        val spannable = SpannableString(text)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tip_icon)
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(requireContext(), R.color.iconTint))
            // An ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
            // size. Without them it would draw with zero size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // If there is no "#" or the drawable is missing, the plain text is returned without an
            // icon.
            if (iconIndex != -1) {
                spannable.setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                    iconIndex,
                    iconIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    fun loadExerciseImage(model: Comparable<*>) {
        // The placeholder stays visible until the load finishes. The ImageTintListener gets this
        // fragment and the value 2.
        Glide.with(requireContext())
            .`as`(Drawable::class.java)
            .load(model)
            .placeholder(R.drawable.placeholder_exercise)
            .listener(ImageTintListener(this, 2))
            .into(binding.imageExercise)
    }

    /**
     * A null model loads nothing, leaving the image view as it was.
     */
    fun loadImage(model: Comparable<*>?) { if (model != null) loadExerciseImage(model) }

    /**
     * Both aliases return the same tip spannable built by buildTipWithIcon.
     */
    fun buildHintSpannable() = buildTipWithIcon()

    fun buildTitleWithIcon() = buildTipWithIcon()

    /**
     * The caller's callback result is discarded. Only the call itself matters to
     * showEditNoteDialog.
     */
    fun openNoteEditor(onDismiss: () -> Any?) = showEditNoteDialog { onDismiss() }

    suspend fun saveExerciseTypeTooltipShown() = saveExercise()

    suspend fun saveMenuTooltipShown() = cancelExercise()

    // The tutorial tooltip under the two sets of parameter names its callers use
    fun showTutorialTooltip(
        context: Context, anchor: View, title: String, message: CharSequence, dismissLabel: String,
        onNext: () -> Unit, onDismiss: (() -> Unit)? = null, gravity: Int = Gravity.BOTTOM
    ) = showActionPopup(context, anchor, title, message, dismissLabel, onNext, onDismiss, gravity)

    /**
     * This overload has no gravity parameter, so the popup always uses the Gravity.BOTTOM default
     * of showActionPopup.
     */
    fun showTutorialTooltip(
        context: Context, targetView: View, title: String, description: String, primaryButton: String,
        primaryAction: () -> Unit, secondaryAction: (() -> Unit)? = null
    ) = showActionPopup(context, targetView, title, description, primaryButton, primaryAction, secondaryAction)

    // The runnables that bind the first serie call setupSerieFields under these names.
    fun bindSeriesValues(model: SeriesExerciseModel) = setupSerieFields(model)
    fun bindSerieState(model: SeriesExerciseModel) = setupSerieFields(model)

    // Shows the input fields matching the series type of the selected serie
    fun setupSerieFields(model: SeriesExerciseModel) {
        // Type 0 shows both the reps and weight fields. Types 1 to 4 show the single value field
        // and differ only in the unit label. Any other type matches no branch and leaves the
        // fields as they were.
        val serie = model.serie
        when (model.seriesType) {
            0 -> {
                binding.constraintRepetition.visibility = View.VISIBLE
                binding.constraintValue.visibility = View.GONE
                // In type 0, value1 is the reps and value2 the weight. A negative value is shown
                // as 0.
                binding.editTextReps.setText(formatFloatTrimmed(if (serie.value1 >= 0f) serie.value1 else 0f))
                binding.editTextWeight.setText(formatFloatTrimmed(if (serie.value2 >= 0f) serie.value2 else 0f))
                binding.textRepsLabel.text = getString(R.string.reps)
                // The weight unit is read from a fresh UnitPreferences on each call. Type 3 below
                // uses it too.
                binding.textWeightUnit.text = UnitPreferences(requireContext()).unit
            }
            1 -> {
                binding.constraintRepetition.visibility = View.GONE
                binding.constraintValue.visibility = View.VISIBLE
                // A negative value is shown as 0. Trailing zeros are stripped only when the text
                // contains ".". For example, "12.50" becomes "12.5" and "12.0" becomes "12." and
                // then "12". A text without "." is kept as it is.
                val formatted = formatDecimal(if (serie.value1 >= 0f) serie.value1 else 0f, DecimalFormat("#.#"))
                binding.editTextValue.setText(
                    if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted
                )
                // Type 1 shows the timer unit, lowercased. Type 2 below uses the value unit, type
                // 3 the weight unit and type 4 the steps unit.
                binding.textValueUnit.text = getString(R.string.series_unit_timer).lowercase()
            }
            2 -> {
                binding.constraintRepetition.visibility = View.GONE
                binding.constraintValue.visibility = View.VISIBLE
                val formatted = formatDecimal(if (serie.value1 >= 0f) serie.value1 else 0f, DecimalFormat("#.#"))
                binding.editTextValue.setText(
                    if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted
                )
                binding.textValueUnit.text = getString(R.string.series_unit_value).lowercase()
            }
            3 -> {
                binding.constraintRepetition.visibility = View.GONE
                binding.constraintValue.visibility = View.VISIBLE
                val formatted = formatDecimal(if (serie.value1 >= 0f) serie.value1 else 0f, DecimalFormat("#.#"))
                binding.editTextValue.setText(
                    if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted
                )
                binding.textValueUnit.text = UnitPreferences(requireContext()).unit
            }
            4 -> {
                binding.constraintRepetition.visibility = View.GONE
                binding.constraintValue.visibility = View.VISIBLE
                val formatted = formatDecimal(if (serie.value1 >= 0f) serie.value1 else 0f, DecimalFormat("#.#"))
                binding.editTextValue.setText(
                    if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted
                )
                binding.textValueUnit.text = getString(R.string.series_unit_steps).lowercase()
            }
        }
    }

    fun showEditNoteDialog(onDismiss: () -> Unit) {
        // The current note is taken from the text shown on screen, not from the view model.
        val currentNote = binding.textNote.text.toString()
        // The first callback stores the edited note in the view model, and the second hides the
        // keyboard. The dialog is shown on parentFragmentManager, so it sits beside this sheet
        // rather than inside its child manager.
        NoteDialogFragment(
            { note -> viewModel.updateNote(note) },
            { hideKeyboardAndClearFocus() },
            currentNote,
            true,
            NoteType.EDIT_NOTE,
            onDismiss
        ).show(parentFragmentManager, "EditNoteDialog")
    }

    fun showActionPopup(
        context: Context,
        anchorView: View,
        title: String,
        message: CharSequence,
        positiveText: String,
        onPositive: () -> Unit,
        onNegative: (() -> Unit)? = null,
        gravity: Int = Gravity.BOTTOM
    ) {
        // The overlay is fully configured inside apply before build, so every setting is in place
        // when the views below are looked up.
        val overlay = TutorialOverlayBuilder(context).apply {
            this.anchorView = anchorView
            this.gravity = gravity
            focusable = false
            touchableInWindow = false
            orientedPositioning = true
            offsetDp = 2
            applyDefaultStyle()
            hideShowAction = false
            hideIconAction = true
            outlineStrokeWidthDp = 40f
            outlineColor = ContextCompat.getColor(context, R.color.outline)
            circleColor = ContextCompat.getColor(context, R.color.outline)
        }.build()
        // Each lookup may return null. A label missing from the overlay layout is then skipped
        // through the safe calls instead of throwing.
        val titleView = overlay.rootView.findViewById<TextView>(R.id.titleText)
        val messageView = overlay.rootView.findViewById<TextView>(R.id.messageText)
        val positiveView = overlay.rootView.findViewById<TextView>(R.id.hideLabel)
        val negativeView = overlay.rootView.findViewById<TextView>(R.id.showMeLabel)
        titleView?.text = title
        messageView?.text = message
        positiveView?.text = positiveText
        // The positive action runs before the overlay is dismissed, and so does the negative one
        // below.
        positiveView?.setOnClickListener {
            onPositive()
            overlay.dismiss()
        }
        // The negative label is shown only when a callback is given. Otherwise it is hidden, so it
        // can never be tapped without an action.
        if (onNegative != null) {
            negativeView?.isVisible = true
            negativeView?.setOnClickListener {
                onNegative()
                overlay.dismiss()
            }
        } else {
            negativeView?.isVisible = false
        }
        // The overlay is shown only after every label and listener is set, so no tap can land on
        // an unwired button.
        overlay.show()
    }
}
