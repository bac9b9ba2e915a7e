/*
 * Shows a dialog for editing the series of one workout exercise. At attach it builds a wrapped
 * context and pulls analytics trackers from a generated component. onViewCreated then loads the
 * exercise into SeriesViewModel and either loads its series or resets the list. Three LiveData
 * streams (selected series, series list and focused field) drive the SeriesAdapter and the input
 * fields, while adapter callbacks and click listeners send edits back to the view model. Two
 * global layout listeners compare the window's visible frame with the root height to detect the
 * soft keyboard and rearrange padding and visibility. Injection must finish before onViewCreated,
 * because the trackers are used there.
 */
package app.workout.ui2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.firebase.database.android.e_2
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

import app.billing2.AppHelpers
import app.analytics2.FirebaseEventLogger
import androidx.core.content.ContextCompat as ColorResolver
import app.di.SubComponent
import app.di.holder.GeneratedComponentHolder
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.events2.AppEventTracker
import app.exercise2.SeriesViewModel
import app.kotlin.formatFloatTrimmed
import app.muscle.NoteDialogFragment
import app.muscle.NoteType
import app.registry.SwipeToDeleteCallback
import androidx.recyclerview.widget.ItemTouchHelper as ItemTouchHelperAttacher
import app.tutorial.TutorialOverlayBuilder
import app.ui.sheet.BaseDialogFragment
import app.url.UnitPreferences
import app.workout.exercises.ImageTintListener
import app.workout.ui.SeriesAdapter
import app.workout3.SeriesExerciseModel
import appsflyer.AppsFlyerEventTracker
import ui.binding.ContentPanelBinding
import app.editexercise.*

import java.text.DecimalFormat

/**
 * Implements GeneratedComponentHolder so that injectDependencies can cast generatedComponent() to
 * SubComponent and read appComponent from it.
 */
class EditWorkoutExerciseFragment : BaseDialogFragment(), GeneratedComponentHolder {

    /**
     * Assigned in onCreateView. Any listener or observer that touches it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentPanelBinding
    lateinit var newAdapter: SeriesAdapter
    private var seriesPopupWindow: ListPopupWindow? = null
    private var typePopupWindow: ListPopupWindow? = null
    /**
     * Written only by the first layout listener in onViewCreated, using a 150 px threshold. The
     * second listener keeps its own result.
     */
    private var isKeyboardOpen = false
    /**
     * Starts as an empty WorkoutExercise rather than null. If a caller sets it to null before the
     * view is created, onViewCreated resets the series list. The tags getter uses !!, so it throws
     * while this is null.
     */
    var workoutExercise: WorkoutExercise? = WorkoutExercise()
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker
    private lateinit var registerAnalyticsEvents: AppsFlyerEventTracker
    private lateinit var realtimeDatabase: e_2

    // Herramientas internas de Hilt
    private var componentManager: FragmentContextWrapper? = null
    /**
     * Holds the result of AppHelpers.isDisableFragmentGetContextFix, taken when the wrapper is
     * first built. getContext reads it to decide whether a null base context yields null.
     */
    private var componentInjected = false
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a ComponentManager that
     * another thread has fully published.
     */
    @Volatile private var componentManager2: ComponentManager? = null
    private val lock = Any()
    /**
     * Both onAttach overloads call injectDependencies. This flag keeps the lookups to one per
     * fragment instance.
     */
    var injected = false

    /**
     * Created through the defaultViewModelProviderFactory override below rather than the plain
     * fragment factory.
     */
    val viewModel: SeriesViewModel by viewModels()

    /**
     * Reads each tracker from the app component's providers and casts it to its concrete class. A
     * provider that returns another type fails here with ClassCastException.
     */
    private fun injectDependencies() {
        if (!injected) {
            // The flag is set before the lookups. If a cast throws, later attaches will not retry
            // the injection.
            injected = true

            val appComponent = (generatedComponent() as SubComponent).appComponent

            registerFirebaseEvents = appComponent.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = appComponent.metaEventsProvider.get() as AppEventTracker
            registerAnalyticsEvents = appComponent.attributionTracker.get() as AppsFlyerEventTracker
            val remoteConfig = appComponent.remoteConfig.get()
        }
    }

    /**
     * Double-checked locking. Once the manager exists, callers skip the lock. If two threads race
     * past the first check, the second check inside the lock stops a second ComponentManager from
     * being created.
     */
    override fun generatedComponent(): Any {

        if (componentManager2 == null) {
            synchronized(lock) {
                if (componentManager2 == null) {
                    componentManager2 = ComponentManager(this)
                }
            }
        }

        return componentManager2!!.generatedComponent()

    }

    /**
     * Hands out the FragmentContextWrapper instead of the base context. It returns null only when
     * the base context is null and componentInjected is false. Otherwise the wrapper is returned,
     * built now if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !componentInjected) {
            return null
        }

        ensureComponentContext() // <-- Se asegura de tener el wrapper antes de entregar el contexto

        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return a_2.s(this, super.defaultViewModelProviderFactory)
    }

    /**
     * androidx Fragment.onAttach(Context) calls onAttach(Activity) when a host activity exists. So
     * the overload below usually runs inside super.onAttach(context), before the two calls that
     * follow it here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        injectDependencies()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager

        // If a wrapper already exists from an earlier attach, the activity behind it must be this
        // same activity. Otherwise checkState fails with the given message.
        AppHelpers.checkState(
            componentManager == null || ComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        injectDependencies()
    }

    /**
     * Builds the wrapper only once, around the current base context. Later calls leave both the
     * wrapper and componentInjected as they are.
     */
    private fun ensureComponentContext(){

        if (componentManager == null) {
            val baseContext = super.getContext()

            componentManager = FragmentContextWrapper(
                baseContext,
                this
            )
            componentInjected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }

    }

    /**
     * Clones the inflater into a FragmentContextWrapper. Views inflated in onCreateView then get
     * the wrapped context instead of the host's plain one.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(savedInstanceState)

        return originalInflater
            .cloneInContext(FragmentContextWrapper(originalInflater, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {

        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = ContentPanelBinding.inflate(inflater, container, false)

        val root = binding.root

        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Referencia a la vista raíz
        val rootView = binding.root

        // Keyboard height is the root window height minus the visible frame height minus the
        // frame's top inset. Example: root 2000, top 60, visible 1100 gives 840, which is above
        // 150, so the scroll view gets 840 px of bottom padding and the caption hides. With the
        // keyboard closed, the visible height is 1940, giving 0 and a fixed 64 px padding.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {

            val rect = Rect()

            rootView.getWindowVisibleDisplayFrame(rect)

            // Altura total de la ventana menos el área visible: altura del teclado
            val screenHeight = rootView.rootView.height

            val availableHeight = rect.height()

            val keypadHeight = screenHeight - availableHeight - rect.top

            isKeyboardOpen = keypadHeight > 150

            if (isKeyboardOpen) {

                binding.nestedScroll.updatePadding(bottom = keypadHeight)

                binding.captionText.visibility = View.GONE

            } else {

                binding.nestedScroll.updatePadding(bottom = 64)

                binding.captionText.visibility = View.VISIBLE

            }

        }

        // Relies on the trackers that injectDependencies assigned during onAttach.
        registerFirebaseEvents.registerSimpleEvent( "edit_workout_exercise_screen")
        registerMetaEvents.logScreenEvent( "edit_workout_exercise_screen")


        viewModel.loadExercise(workoutExercise,false)

        // buildMuscleGroupsSummary is called up to twice. An empty summary hides primaryText, and
        // any other value is shown as its text.
        if(viewModel.buildMuscleGroupsSummary().isEmpty()){

            binding.primaryText.visibility = View.GONE

        }else {

            binding.primaryText.visibility = View.VISIBLE

            binding.primaryText.text =viewModel.buildMuscleGroupsSummary()

        }

        // The six lambdas are positional: value change, focus change, remove, hide keyboard, clear
        // focus, and note dialog. In the focus callback, seriesId and hasFocus are cast with as,
        // so values of other types throw. The last callback opens the note dialog, and its delete
        // action removes the series at that adapter position.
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
                hideKeyboard()
            },
            {
                // An empty field id with hasFocus true is passed to the view model, the same call
                // that layoutClearFocus makes.
                viewModel.setFocusedField("", true, true)
            },
            { position ->
                showEditNoteDialog {
                    viewModel.removeSeries(position)
                }
            }
        )

        binding.recyclerViewSeries.apply {

            layoutManager = LinearLayoutManager(requireContext())

            adapter = newAdapter


            // The swipe callback gets the adapter so that a swiped row can act on the adapter that
            // owns it.
            val touchHelper =  ItemTouchHelperAttacher(
                SwipeToDeleteCallback(requireContext(), newAdapter)
            )

            touchHelper.attachToRecyclerView(
                this@apply
            )
        }

        binding.ctaButton.setOnCompCtaClickListener {

            // dismissAllowingStateLoss does not throw when the dialog is dismissed after the host
            // has saved its state.
            dismissAllowingStateLoss()

        }

        binding.cardAddSeries.setOnClickListener {
            viewModel.addSeries()
        }

        binding.card4.setOnClickListener {

           dismissAllowingStateLoss()

        }

        binding.linearRow.setOnClickListener {

            showEditNoteDialog { }

        }

        binding.card3.setOnClickListener {
            hideKeyboard()
        }


        binding.layoutClearFocus.setOnClickListener {

            viewModel.setFocusedField("",true,true)

        }

        binding.constraintBackgroundScreen.setOnClickListener {
            hideKeyboard()
        }

        // Only ACTION_UP of the back key is consumed, and it just hides the keyboard. ACTION_DOWN
        // and every other key return false and pass through.
        binding.root.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {

                hideKeyboard()

                true // Evento consumido, el sistema NO cerrará el diálogo automáticamente.
            } else {
                false
            }

        }

        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even if the fragment lives on.
        viewModel.selectedSerieData.observe(viewLifecycleOwner) { item ->

            bindSeriesValues(item)

        }

        viewModel.seriesListData.observe(viewLifecycleOwner){ state ->
            val list = state.seriesList
            // An empty list is never submitted, so the adapter keeps showing the previous
            // non-empty list.
            if (list.isNotEmpty()) {
                newAdapter.submitList(list)
            }

        }

        viewModel.focusedField.observe(viewLifecycleOwner) { fieldId ->

            newAdapter.setFocusedField(fieldId)

        }


        // Series are loaded only when list_series is non-empty. An exercise tagged -1 also needs a
        // non-empty id_user_exercise, while any other tag does not. Example: tag -1 with id ""
        // falls through to resetSeriesList.
        if(workoutExercise != null && workoutExercise!!.list_series!= null ) {

            val id = workoutExercise!!.id_user_exercise

            if (workoutExercise!!.tag_app_exercise == -1 && id != null && id.isNotEmpty() && workoutExercise!!.list_series!!.length > 0) {

                viewModel.loadSeriesFromExercise(workoutExercise!!)

            }else if(workoutExercise!!.tag_app_exercise != -1 && workoutExercise!!.list_series!!.length > 0){

                viewModel.loadSeriesFromExercise(workoutExercise!!)

            } else{

                viewModel.resetSeriesList()

            }


        } else{
            viewModel.resetSeriesList()
        }

        val rootView2 = binding.root

        // A second keyboard check with a higher threshold of 350 px. For a 200 px gap, the first
        // listener already treats the keyboard as open, while this one still shows skeletonTwo and
        // hides primaryText.
        rootView2.viewTreeObserver.addOnGlobalLayoutListener {

            val rect = Rect()

            rootView2.getWindowVisibleDisplayFrame(rect)

            val screenHeight = rootView2.rootView.height

            val availableHeight = rect.height()

            val keypadHeight = screenHeight - availableHeight - rect.top

            val keyboardShown = keypadHeight > 350

            if(keyboardShown){

                binding.skeletonTwo.visibility = View.GONE

                if(viewModel.buildMuscleGroupsSummary().isEmpty()){

                    binding.primaryText.visibility = View.GONE

                }else {

                    binding.primaryText.visibility = View.VISIBLE

                    binding.primaryText.text =viewModel.buildMuscleGroupsSummary()

                }

            }else{

                binding.skeletonTwo.visibility = View.VISIBLE

                binding.primaryText.visibility = View.GONE

            }

        }

        // Sets the whole activity window to pan rather than resize when the keyboard opens.
        // Padding is adjusted by hand in the listeners above.
        requireActivity().window.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN )

        requireActivity().window.navigationBarColor = ColorResolver.getColor(
            requireContext(),
            2131100966
        )

    }

   /**
    * Walks up the parents of the focused EditText. If it sits inside the series list, only its
    * focus is cleared. If not, the view model's focused field is set to empty with false, false.
    * Either way the keyboard is then hidden using the background view's window token.
    */
   fun hideKeyboard() {
       // Quitar el foco del EditText si está dentro del RecyclerView
       val currentFocus = activity?.currentFocus

       var focusClearedInList = false

       if (currentFocus is EditText) {

           val recyclerView = binding.recyclerViewSeries

           var parent = currentFocus.parent
           while (parent != null) {
               if (parent == recyclerView) {

                   currentFocus.clearFocus()

                   focusClearedInList = true
                   break
               }
               parent = parent.parent
           }

       }

       // Si el foco no estaba en el RecyclerView, se limpia el campo enfocado
       if (!focusClearedInList) {
           viewModel.setFocusedField("", false, false)
       }

       // Ocultar el teclado
       val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
       // Any view attached to this window supplies a valid token. Flags 0 means no special hide
       // behaviour.
       imm.hideSoftInputFromWindow(binding.constraintBackgroundScreen.windowToken, 0)
   }

    // Sustituye el primer "#" del texto por el icono
    fun createHintWithIcon(): SpannableString {
        // If the string has no "#", or the drawable is missing, the text comes back without an
        // image.
        val text = getString(2132020029)
        val index = text.indexOf("#")
        val spannable = SpannableString(text)
        val drawable = ColorResolver.getDrawable(requireContext(), 2131231493)
        if (drawable != null) {
            drawable.setTint(ColorResolver.getColor(requireContext(), 2131100999))
            // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
            // before the span is created.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            if (index != -1) {
                // The span covers only the single "#" character at index, and EXCLUSIVE_EXCLUSIVE
                // keeps text typed at either edge out of it.
                spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), index, index + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    fun loadImage(source: Comparable<*>?) {
        // The source is passed to Glide's load unchanged. The placeholder shows until the image
        // arrives, and ImageTintListener receives this fragment and 4.
        Glide.with(requireContext())
            .load(source)
            .placeholder(2131231362)
            .addListener(ImageTintListener(this, 4))
            .into(binding.iconLeft)
    }

    /**
     * Type 0 shows the two-field weight/reps layout. Types 1 to 4 share the single-field layout
     * and differ only in the label. Negative values display as 0. Any other type leaves the views
     * as they are.
     */
    fun bindSeriesValues(item: SeriesExerciseModel) {

        val typeSeries = item.typeSeries

        val serie = item.workoutExerciseSeries

            when (typeSeries) {
                0 -> {

                    binding.layoutWeightReps.visibility = View.VISIBLE
                    binding.altRoot.visibility = View.GONE

                    // Renderizar valores
                    binding.noteInput.setText( (if (serie.value1 >= 0f) serie.value1 else 0f).formatFloatTrimmed())
                    binding.searchInput.setText( (if (serie.value2 >= 0f) serie.value2 else 0f).formatFloatTrimmed())

                    binding.captionText.text =  getString(2132022999)

                    binding.labelText.text =

                        UnitPreferences(requireContext()).weightUnits

                }

                1 -> {

                    binding.layoutWeightReps.visibility = View.GONE
                    binding.altRoot.visibility = View.VISIBLE

                    // Renderizar valores sin ceros finales
                    val formatted = DecimalFormat("#.#").format(if (serie.value1 >= 0f) serie.value1 else 0f)
                    // "#.#" keeps at most one decimal place, and the regexes then strip trailing
                    // zeros and a dangling dot. Example: 3.0 formats as "3" and 12.5 stays "12.5".
                    binding.titleInput.setText(if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted)
                    binding.valueText.text = getString(2132023172).lowercase()

                }

                2 -> {

                    binding.layoutWeightReps.visibility = View.GONE
                    binding.altRoot.visibility = View.VISIBLE

                    // Renderizar valores sin ceros finales
                    val formatted = DecimalFormat("#.#").format(if (serie.value1 >= 0f) serie.value1 else 0f)
                    binding.titleInput.setText(if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted)
                    binding.valueText.text = getString(2132020909).lowercase()

                }

                3 -> {

                    binding.layoutWeightReps.visibility = View.GONE
                    binding.altRoot.visibility = View.VISIBLE

                    // Renderizar valores sin ceros finales
                    val formatted = DecimalFormat("#.#").format(if (serie.value1 >= 0f) serie.value1 else 0f)
                    binding.titleInput.setText(if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted)
                    // Type 3 takes its label from the user's weight unit preference rather than
                    // from a string resource.
                    binding.valueText.text = UnitPreferences(requireContext()).weightUnits

                }

                4 -> {

                    binding.layoutWeightReps.visibility = View.GONE
                    binding.altRoot.visibility = View.VISIBLE

                    // Renderizar valores sin ceros finales
                    val formatted = DecimalFormat("#.#").format(if (serie.value1 >= 0f) serie.value1 else 0f)
                    binding.titleInput.setText(if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted)
                    binding.valueText.text = getString(2132023004).lowercase()

                }

                else -> {}
            }

    }

    /** The same, with the merged note action (DependencyFactory) as the delete callback. */
    fun showEditNoteDialog(onDelete: app.ui.actions.DependencyFactory) = showEditNoteDialog { onDelete.invoke() }

    /** The exercise being edited, as the note actions read its app tag. */
    val tags: WorkoutExercise get() = workoutExercise!!

    /**
     * Seeds the dialog with textInput's current text. Saving writes the note back into textInput,
     * and closing hides the keyboard. onDelete is passed through as is, and linearRow passes a
     * no-op.
     */
    fun showEditNoteDialog(
        onDelete: () -> Unit
    ) {

        val currentText = binding.textInput.text.toString()

        val noteDialogFragment = NoteDialogFragment(
            { note ->
                binding.textInput.setText(note)
            },
            {
                hideKeyboard()
            },
            currentText,
            true,
            NoteType.EDIT_NOTE,
            onDelete
        )

        // Shown through parentFragmentManager under the tag "EditNoteDialog".
        noteDialogFragment.show(parentFragmentManager, "EditNoteDialog")

    }

    /** The tutorial overlay under the name the tutorial steps call it by. */
    fun showDialog(
        context: Context, anchorView: View, title: String, message: CharSequence, buttonText: String,
        onConfirm: () -> Unit, onSkip: (() -> Unit)? = null, gravity: Int = 80
    ) = showWarning(context, anchorView, title, message, buttonText, onConfirm, onSkip, gravity)

    /**
     * Builds a modal overlay that ignores touches both inside and outside it. Only the confirm
     * button and the optional skip button can close it, and each runs its callback before dismiss.
     */
    fun showWarning(
        context: Context,
        anchorView: View,
        title: String,
        message: CharSequence,
        buttonText: String,
        onConfirm: () -> Unit,
        onSkip: (() -> Unit)? = null,
        gravity: Int = 80
    ) {

        val builder = TutorialOverlayBuilder(context)
        builder.anchorView = anchorView
        builder.gravity = gravity
        builder.dismissOnInsideTouch = false
        builder.dismissOnOutsideTouch = false
        builder.modal = true
        builder.highlightShape = 2
        // prepareContent runs after the anchor, gravity, dismiss and modal settings and before the
        // arrow and colour settings. This order is kept as written.
        builder.prepareContent()
        builder.showArrow = true
        builder.transparentOverlay = false
        builder.arrowHeight = 40f
        builder.backgroundColor = ColorResolver.getColor(context, 2131101039)
        builder.arrowColor = ColorResolver.getColor(context, 2131101039)

        val result = builder.build()

        // Each view is looked up by id and used through safe calls, so a layout without one of
        // them skips that text or listener.
        val titleView = result.contentView.findViewById<TextView>(2131364540)
        val messageView = result.contentView.findViewById<TextView>(2131364521)
        val buttonView = result.contentView.findViewById<TextView>(2131362008)
        val skipView: View? = result.contentView.findViewById<TextView>(2131362004)

        titleView?.text = title
        messageView?.text = message
        buttonView?.text = buttonText

        buttonView?.setOnClickListener {
            onConfirm()
            result.dismiss()
        }

        // El botón de omitir solo se muestra si hay acción para él
        if (onSkip != null) {
            skipView?.visibility = View.VISIBLE
            skipView?.setOnClickListener {
                onSkip()
                result.dismiss()
            }
        } else {
            // With no skip action, the skip view is hidden so the overlay offers only the confirm
            // button.
            skipView?.visibility = View.GONE
        }

        // Shown only after every text and listener is in place.
        result.show()

    }

}
