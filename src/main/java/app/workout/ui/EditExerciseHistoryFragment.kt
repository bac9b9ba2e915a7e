/*
 * Dialog fragment that edits one finished exercise entry: its date, its series type and its list
 * of series. On attach it builds a wrapped context and takes two event trackers from the
 * Hilt-generated component. onCreateView inflates the layout and checks every required view, and
 * onViewCreated reads the entry from the "exercicio" argument and fills the views.
 * updateTypeSelection and setSeriesCount both rebuild the series rows through the shared
 * MultiHolder. The state they leave behind is selectedType, dateMillis and the rows in
 * seriesAdapter, and ExerciseHistoryEditHandler writes that state back into the entry.
 */
package app.workout.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding2.EditWorkoutDayBinding
import app.chronometer.ui.BottomSheetShowListener
import app.di.SubComponent
import app.events2.AppEventTracker
import app.holder.MultiHolder
import app.util.AppUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import injection.ComponentManager as FragmentComponentManager
import injection.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Calendar
import java.util.Locale

class EditExerciseHistoryFragment : R5.i_2(), GeneratedComponentManager<Any> {

    /**
     * Set in onCreateView. It keeps only the root, the six cards, the CTA and the toolbar, and
     * updateTypeSelection and onViewCreated read these later.
     */
    lateinit var binding: EditWorkoutDayBinding
    /**
     * The entry being edited. onViewCreated reads it from the arguments, and
     * ExerciseHistoryEditHandler changes it in place when saving.
     */
    lateinit var exercise: FinishedExercise
    /**
     * Created in onViewCreated on the series container. The list that collectSerieValues returns
     * is what setSeriesCount resizes and what the save serializes.
     */
    lateinit var seriesAdapter: MultiHolder
    /**
     * Both trackers are filled by injectDependencies. onViewCreated and the delete menu handler
     * log screen events through both of them.
     */
    lateinit var analytics: FirebaseEventLogger
    lateinit var analyticsLogger: AppEventTracker
    // The names the history delete-menu handler reads the two trackers by.
    val registerFirebaseEvents: FirebaseEventLogger get() = analytics
    val registerMetaEvents: AppEventTracker get() = analyticsLogger
    // The entry under the name of its argument key, as the date card's listener reads it.
    val exercicio: FinishedExercise get() = exercise
    /**
     * Cast to FinishedExerciseListener when saving. When it is null, the save only changes the
     * entry and dismisses.
     */
    var listener: Any? = null
    /**
     * Created once by initContext. getContext hands out this wrapper instead of the base context.
     */
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Computed from the base context in initContext. getContext returns null only when this is
     * false and the base context is also null.
     */
    var contextReady = false
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Lets injectDependencies run its body once, even though both onAttach overloads call it.
     */
    var injected = false
    var isPro = false
    /**
     * The edited date in milliseconds. It is seeded from the entry in onViewCreated and written
     * back on save.
     */
    var dateMillis = 0L
    /**
     * Stored series type code (0 to 4) for the current card choice. It stays -1 until
     * updateTypeSelection maps a card, and it is the value the save writes.
     */
    var selectedType = -1
    /**
     * Index of the last highlighted type card, or -1 for none. Starting at -1 makes the first
     * updateTypeSelection call always repaint.
     */
    var currentType = -1
    /**
     * Only changes while type card 1 is chosen, so it keeps its last value when another card is
     * picked.
     */
    var currentSubType = -1
    /**
     * The setter is renamed because the fun setSeriesCount(Int) below would otherwise clash with
     * it on the JVM. Assigning the property directly skips the label and row updates that the
     * function performs.
     */
    @set:JvmName("assignSeriesCount")
    var seriesCount = -1
    /**
     * All of these labels are looked up in onViewCreated. They must be set before setSeriesCount
     * or updateTypeSelection runs, or lateinit access throws.
     */
    lateinit var dateLabel: TextView
    lateinit var typeZeroLabel: TextView
    lateinit var typeOneLabel: TextView
    lateinit var typeTwoLabel: TextView
    lateinit var typeThreeLabel: TextView
    lateinit var subTypeOneLabel: TextView
    lateinit var subTypeTwoLabel: TextView
    lateinit var seriesCountLabel: TextView
    lateinit var subTypeContainer: View

    /**
     * Legacy overload. The boolean it checks is true when no wrapper exists yet, or when the
     * existing wrapper's activity is this same activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        V2.f_2.g(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both steps are idempotent (a null check and the injected flag), so running them from
        // either overload is harmless.
        initContext()
        injectDependencies()
    }

    /**
     * Newer overload that runs the same setup as the Activity overload.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectDependencies()
    }

    /**
     * Resizes the rows to count by padding with (0, 0) series or dropping rows from the end. For
     * example, 2 rows and count 4 add two zero rows, while 5 rows and count 3 remove the last two.
     * The label is updated first, and the rows are then redrawn with the current selectedType.
     */
    fun setSeriesCount(count: Int) {
        seriesCount = count
        seriesCountLabel.text = String.format(Locale.getDefault(), "%d", count)
        val series = seriesAdapter.collectSerieValues()
        var size = series.size
        while (size < count) {
            series.add(WorkoutExerciseSerie(0.0f, 0.0f))
            size++
        }
        var remaining = series.size
        // Trims from the tail, so the first count rows keep their entered values.
        while (remaining > count) {
            series.removeAt(series.size - 1)
            remaining--
        }
        seriesAdapter.populateSerieViews(selectedType, series)
    }

    /**
     * Outlines type card workoutType (0 to 3) and, for card 1, sub card subType. It then turns
     * that choice into a stored series type code and resets the rows to that code.
     */
    fun updateTypeSelection(workoutType: Int, subType: Int) {
        val zeroCard = binding.zeroCard as MaterialCardView
        val oneCard = binding.oneCard as MaterialCardView
        val twoCard = binding.twoCard as MaterialCardView
        val threeCard = binding.threeCard as MaterialCardView
        // Skips when nothing changed. Because currentSubType only changes under card 1, a call
        // with subType -1 made after a sub card was chosen still passes this test.
        if (workoutType == currentType && subType == currentSubType) {
            return
        }
        currentType = workoutType
        val selectedColor = resources.getColor(2131100961)
        val unselectedColor = resources.getColor(2131101000)
        // Every card is cleared first. Stroke colour 0 is fully transparent, so only the card
        // matched below keeps an outline, and a workoutType outside 0 to 3 leaves all of them
        // cleared.
        zeroCard.strokeColor = 0
        typeZeroLabel.setTextColor(unselectedColor)
        oneCard.strokeColor = 0
        typeOneLabel.setTextColor(unselectedColor)
        twoCard.strokeColor = 0
        typeTwoLabel.setTextColor(unselectedColor)
        threeCard.strokeColor = 0
        typeThreeLabel.setTextColor(unselectedColor)
        when (workoutType) {
            0 -> {
                zeroCard.strokeColor = selectedColor
                typeZeroLabel.setTextColor(selectedColor)
            }
            1 -> {
                oneCard.strokeColor = selectedColor
                typeOneLabel.setTextColor(selectedColor)
            }
            2 -> {
                twoCard.strokeColor = selectedColor
                typeTwoLabel.setTextColor(selectedColor)
            }
            3 -> {
                threeCard.strokeColor = selectedColor
                typeThreeLabel.setTextColor(selectedColor)
            }
        }
        // Sub cards are recoloured only when the sub choice changed. Their container is visible
        // only for card 1, and the sub highlight is left as it is while hidden.
        if (currentType == 1) {
            val subTwoCard = binding.subTwoCard as MaterialCardView
            if (subType != currentSubType) {
                currentSubType = subType
                val subOneCard = binding.subOneCard as MaterialCardView
                subOneCard.strokeColor = 0
                subTypeOneLabel.setTextColor(unselectedColor)
                subTwoCard.strokeColor = 0
                subTypeTwoLabel.setTextColor(unselectedColor)
                when (subType) {
                    0 -> {
                        subOneCard.strokeColor = selectedColor
                        subTypeOneLabel.setTextColor(selectedColor)
                    }
                    1 -> {
                        subTwoCard.strokeColor = selectedColor
                        subTypeTwoLabel.setTextColor(selectedColor)
                    }
                }
            }
            subTypeContainer.visibility = View.VISIBLE
        } else {
            subTypeContainer.visibility = View.GONE
        }
        // Maps the selected card (and sub card) to the stored series type
        val newSeriesType = when {
            currentType == 0 -> 0
            // Card 1 with sub 0 gives 2, and sub 1 or any other sub value gives 1. onViewCreated
            // applies the inverse, so a stored type 2 comes back as updateTypeSelection(1, 0),
            // which yields 2 again.
            currentType == 1 -> if (currentSubType == 0) 2 else 1
            currentType == 2 -> 4
            currentType == 3 -> 3
            else -> -1
        }
        // For an unknown card, selectedType and the rows stay as they were.
        if (newSeriesType < 0) {
            return
        }
        selectedType = newSeriesType
        // Changing the type wipes entered values: as many zero series as there are rows now are
        // drawn in their place, so 4 filled rows become 4 rows of (0, 0).
        val series = ArrayList<WorkoutExerciseSerie>()
        var index = 0
        while (index < seriesAdapter.collectSerieValues().size) {
            series.add(WorkoutExerciseSerie(0.0f, 0.0f))
            index++
        }
        seriesAdapter.populateSerieViews(newSeriesType, series)
    }

    /**
     * Builds the wrapper once from the base context. Later calls keep the first wrapper.
     */
    fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextReady = V2.f_2.t(super.getContext())
        }
    }

    /**
     * Takes both trackers from the generated component's appModule, once. The casts throw
     * ClassCastException if the provided objects are of other types.
     */
    fun injectDependencies() {
        if (!injected) {
            injected = true
            val appModule = (generatedComponent() as SubComponent).appModule
            analytics = appModule.analyticsTracker.get() as FirebaseEventLogger
            analyticsLogger = appModule.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * Creates the component manager lazily with double-checked locking, so concurrent callers
     * share one instance.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns the wrapper rather than the base context, so anything using getContext sees the
     * wrapped context. Before attach it returns null unless contextReady was set.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    /**
     * The window may come back null, so the background is only set when there is one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = R5.h_2(requireContext(), 2132082993)
        val window = AppUtils.setupBottomSheetWindow(dialog, dialog.g())
        window?.setBackgroundDrawableResource(2131100893)
        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }

    /**
     * Inflates the layout and checks each required child in turn. The first missing child throws
     * NullPointerException, and the first child of the wrong type throws from the cast, so a
     * layout edit that drops or retypes a view fails here rather than later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558586, container, false)
        // Every view of the layout is required; a missing one is reported by its resource name
        com.bumptech.glide.e_2.o(view, 2131361904) as AppBarLayout? ?: throw missingView(view, 2131361904)
        val zeroCard = com.bumptech.glide.e_2.o(view, 2131362126) as MaterialCardView? ?: throw missingView(view, 2131362126)
        val oneCard = com.bumptech.glide.e_2.o(view, 2131362214) as MaterialCardView? ?: throw missingView(view, 2131362214)
        com.bumptech.glide.e_2.o(view, 2131362216) as CardView? ?: throw missingView(view, 2131362216)
        val twoCard = com.bumptech.glide.e_2.o(view, 2131362160) as MaterialCardView? ?: throw missingView(view, 2131362160)
        val threeCard = com.bumptech.glide.e_2.o(view, 2131362217) as MaterialCardView? ?: throw missingView(view, 2131362217)
        val fourCard = com.bumptech.glide.e_2.o(view, 2131362218) as MaterialCardView? ?: throw missingView(view, 2131362218)
        val fiveCard = com.bumptech.glide.e_2.o(view, 2131362179) as MaterialCardView? ?: throw missingView(view, 2131362179)
        val ctaView = com.bumptech.glide.e_2.o(view, 2131362488) as CompCtaButtonDefault? ?: throw missingView(view, 2131362488)
        com.bumptech.glide.e_2.o(view, 2131362819) as HorizontalScrollView? ?: throw missingView(view, 2131362819)
        com.bumptech.glide.e_2.o(view, 2131363286) as LinearLayout? ?: throw missingView(view, 2131363286)
        com.bumptech.glide.e_2.o(view, 2131363684) as LinearLayout? ?: throw missingView(view, 2131363684)
        com.bumptech.glide.e_2.o(view, 2131363707) as NestedScrollView? ?: throw missingView(view, 2131363707)
        com.bumptech.glide.e_2.o(view, 2131364488) as TextInputEditText? ?: throw missingView(view, 2131364488)
        com.bumptech.glide.e_2.o(view, 2131364498) as TextInputLayout? ?: throw missingView(view, 2131364498)
        com.bumptech.glide.e_2.o(view, 2131364504) as TextInputLayout? ?: throw missingView(view, 2131364504)
        com.bumptech.glide.e_2.o(view, 2131363987) as TextInputEditText? ?: throw missingView(view, 2131363987)
        com.bumptech.glide.e_2.o(view, 2131364148) as MaterialTextView? ?: throw missingView(view, 2131364148)
        com.bumptech.glide.e_2.o(view, 2131364534) as TextView? ?: throw missingView(view, 2131364534)
        com.bumptech.glide.e_2.o(view, 2131364327) as TextView? ?: throw missingView(view, 2131364327)
        com.bumptech.glide.e_2.o(view, 2131364547) as MaterialTextView? ?: throw missingView(view, 2131364547)
        com.bumptech.glide.e_2.o(view, 2131364552) as MaterialTextView? ?: throw missingView(view, 2131364552)
        com.bumptech.glide.e_2.o(view, 2131364398) as MaterialTextView? ?: throw missingView(view, 2131364398)
        com.bumptech.glide.e_2.o(view, 2131364399) as MaterialTextView? ?: throw missingView(view, 2131364399)
        com.bumptech.glide.e_2.o(view, 2131364400) as MaterialTextView? ?: throw missingView(view, 2131364400)
        com.bumptech.glide.e_2.o(view, 2131364401) as MaterialTextView? ?: throw missingView(view, 2131364401)
        com.bumptech.glide.e_2.o(view, 2131364553) as MaterialTextView? ?: throw missingView(view, 2131364553)
        com.bumptech.glide.e_2.o(view, 2131364405) as MaterialTextView? ?: throw missingView(view, 2131364405)
        com.bumptech.glide.e_2.o(view, 2131364406) as MaterialTextView? ?: throw missingView(view, 2131364406)
        val toolbarView = com.bumptech.glide.e_2.o(view, 2131364603) as MaterialToolbar? ?: throw missingView(view, 2131364603)
        // The root itself must be a ConstraintLayout, or this cast throws.
        val rootLayout = view as ConstraintLayout
        com.bumptech.glide.e_2.o(view, 2131364762) as MaterialTextView? ?: throw missingView(view, 2131364762)
        com.bumptech.glide.e_2.o(view, 2131364763) as MaterialTextView? ?: throw missingView(view, 2131364763)
        com.bumptech.glide.e_2.o(view, 2131364824) as LinearLayoutCompat? ?: throw missingView(view, 2131364824)
        binding = EditWorkoutDayBinding(rootLayout, zeroCard, oneCard, twoCard, threeCard, fourCard, fiveCard, ctaView, toolbarView)
        return rootLayout
    }

    /**
     * Builds the exception without throwing it, so each lookup can use it after ?: throw.
     * getResourceName itself throws Resources.NotFoundException for an id the resources lack.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clones the inflater into a FragmentContextWrapper, so views inflated through it get the
     * wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    /**
     * Order matters here. The entry is read before the views are filled, and the labels are found
     * before setSeriesCount and updateTypeSelection use them. The last populateSerieViews call
     * runs after updateTypeSelection because that call blanks the rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(DialogClickListener(this, 0))
        (analytics as EventTracker).registerSimpleEvent("edit_exercise_historic_screen")
        analyticsLogger.logScreenEvent("edit_exercise_historic_screen")
        // arguments!! throws if the fragment was created without arguments, and the cast throws if
        // "exercicio" holds another type.
        exercise = arguments!!.getSerializable("exercicio") as FinishedExercise
        // Holds once attached, because getContext is overridden to return the wrapper.
        val wrapper = getContext() as FragmentContextWrapper
        seriesAdapter = MultiHolder(wrapper, view.findViewById<LinearLayout>(2131363684))
        // Only an entry with a non-empty id gets the second title, the toolbar menu and its
        // handler.
        if (exercise.getId().isEmpty()) {
            (binding.toolbar as MaterialToolbar).setTitle(2132017510)
        } else {
            (binding.toolbar as MaterialToolbar).setTitle(2132019811)
            (binding.toolbar as MaterialToolbar).inflateMenu(2131689479)
            (binding.toolbar as MaterialToolbar).setOnMenuItemClickListener(ExerciseHistoryEditHandler(this))
        }
        dateLabel = view.findViewById<TextView>(2131363987)
        dateLabel.setOnClickListener(DialogClickListener(this, 5))
        dateMillis = exercise.getDate()
        dateLabel.setText(com.bumptech.glide.e_2.g(dateMillis))
        val appContext = requireContext()
        val prefs = appContext.getSharedPreferences(appContext.getPackageName(), 0)
        // With the -1 default for a missing value, the time comparison is false, so only the two
        // boolean prefs can then set isPro.
        val activationDate = AppUtils.readLongPref(appContext, 0, "data_codigo_ativacao", -1L)
        isPro = Calendar.getInstance().getTimeInMillis() < activationDate
                || prefs.getBoolean("isLifetimePro", false)
                || prefs.getBoolean("isPRO", false)
        // These local card names do not match the binding's names for the same ids, so compare
        // ids, not names, when relating a listener to the card that updateTypeSelection outlines.
        val zeroCard = view.findViewById<MaterialCardView>(2131362217)
        val oneCard = view.findViewById<MaterialCardView>(2131362179)
        val twoCard = view.findViewById<MaterialCardView>(2131362160)
        val threeCard = view.findViewById<MaterialCardView>(2131362126)
        val fourCard = view.findViewById<MaterialCardView>(2131362214)
        val fiveCard = view.findViewById<MaterialCardView>(2131362218)
        typeZeroLabel = view.findViewById<TextView>(2131364398)
        typeOneLabel = view.findViewById<TextView>(2131364399)
        typeTwoLabel = view.findViewById<TextView>(2131364400)
        typeThreeLabel = view.findViewById<TextView>(2131364401)
        subTypeContainer = view.findViewById<View>(2131364824)
        subTypeOneLabel = view.findViewById<TextView>(2131364405)
        subTypeTwoLabel = view.findViewById<TextView>(2131364406)
        zeroCard.setOnClickListener(DialogClickListener(this, 8))
        oneCard.setOnClickListener(DialogClickListener(this, 9))
        twoCard.setOnClickListener(DialogClickListener(this, 1))
        threeCard.setOnClickListener(DialogClickListener(this, 2))
        fourCard.setOnClickListener(DialogClickListener(this, 3))
        fiveCard.setOnClickListener(DialogClickListener(this, 4))
        val seriesMinusButton = view.findViewById<View>(2131364762)
        val seriesPlusButton = view.findViewById<View>(2131364763)
        seriesCountLabel = view.findViewById<TextView>(2131364148)
        seriesMinusButton.setOnClickListener(DialogClickListener(this, 6))
        seriesPlusButton.setOnClickListener(DialogClickListener(this, 7))
        // Parses the stored series string. If it holds no series, three zero series are shown as a
        // start.
        val seriesList = WorkoutExerciseSerie.getListSeries(exercise.getList_series())
        if (seriesList.isEmpty()) {
            seriesList.add(WorkoutExerciseSerie(0.0f, 0.0f))
            seriesList.add(WorkoutExerciseSerie(0.0f, 0.0f))
            seriesList.add(WorkoutExerciseSerie(0.0f, 0.0f))
        }
        seriesAdapter.populateSerieViews(exercise.getType_series(), seriesList)
        // Reads back the rows just drawn and redraws them with selectedType, which is still -1 at
        // this point, so in effect only the count and label change.
        setSeriesCount(seriesList.size)
        // Inverse of updateTypeSelection's mapping: 0 goes to card 0, 1 to card 1 with sub 1, 2 to
        // card 1 with sub 0, 4 to card 2 and 3 to card 3. Any other value selects nothing and
        // leaves selectedType at -1.
        when {
            exercise.getType_series() == 0 -> updateTypeSelection(0, -1)
            exercise.getType_series() == 1 -> updateTypeSelection(1, 1)
            exercise.getType_series() == 2 -> updateTypeSelection(1, 0)
            exercise.getType_series() == 4 -> updateTypeSelection(2, -1)
            exercise.getType_series() == 3 -> updateTypeSelection(3, -1)
        }
        // Redraws the loaded values, because updateTypeSelection just replaced them with zero
        // series.
        seriesAdapter.populateSerieViews(exercise.getType_series(), seriesList)
        (binding.cta as CompCtaButtonDefault).setOnCompCtaClickListener(ExerciseHistoryEditHandler(this))
    }
}
