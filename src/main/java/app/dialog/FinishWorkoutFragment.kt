/*
 * Shows the end-of-workout summary as a bottom sheet. Timings, counts and the exercise list are
 * packed into arguments by newInstance and unpacked into fields by onCreateDialog. onCreateView
 * then builds the binding, and onViewCreated renders the date, a three-slice time pie chart, the
 * timer texts, recomputed stats, the remote-config button label, click handlers and two lists. On
 * attach, dependencies are pulled from a lazily created component into the lateinit trackers and
 * remote config, and onCreateDialog touches both trackers. finishWorkout reports the date and an
 * entered text to the listener, then logs a super-series event.
 */
package app.dialog

import app.dispatch4.ActionDispatcher
import app.ui.adapters.MultiViewAdapter
import app.dialog.UpgradeClickListener as FinishWorkoutClickListener
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProgressScreenBinding
import chartdata.ChartData
import chartdata.PieData
import chartdata.PieDataSetImpl
import chartdata.PieEntryItem
import app.charts.PieChartValueFormatter
import chartutils.DisplayUtils
import app.chronometer.ui.BottomSheetShowListener
import app.ui.click.ClickRouter
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.di.SubComponent
import app.events2.AppEventTracker
import dranenia.ExploreAdapter
import app.billing2.AppHelpers
import holders.GeneratedComponentHolder
import java.util.Calendar
import app.billing2.AppHelpers as NumberUtils
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core.TaskDispatcher
import time.TimeFormatter
import app.url.UnitPreferences
import app.util6.WorkoutUtils

/**
 * Holds the summary figures and the injection state together. The stats fields are first filled
 * from arguments and later overwritten by updateStats, so anything shown on screen comes from the
 * recomputed values.
 */
class FinishWorkoutFragment : BaseDialogFragment(), GeneratedComponentHolder {

    /**
     * Replaced in onCreateDialog by the list deserialized from arguments. It is read by
     * updateStats, updateFinishButton, both adapters and finishWorkout.
     */
    var workoutExercises: ArrayList<WorkoutExerciseModel> = ArrayList()

    /**
     * Set only by newInstance and never placed in the argument bundle, so it lives on this
     * instance alone; finishWorkout skips the callback when it is null.
     */
    var finishListener: WorkoutAssistantCallback? = null

    /**
     * Both trackers are assigned by injectDependencies; reading either before onAttach has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker
    lateinit var analyticsLogger: AppEventTracker

    /**
     * Read only by updateFinishButton to choose the button label.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    var _binding: ProgressScreenBinding? = null
    /**
     * Non-null view of _binding that throws if used before onCreateView has built the binding.
     */
    val binding get() = _binding!!

    var workoutDate: Long = 0L
    var countExecutionTime: Long = 0L
    var countRestTime: Long = 0L
    var countGetReadyTime: Long = 0L
    /**
     * These five fields start with the argument values, but updateStats resets and recomputes all
     * of them from workoutExercises before they are displayed.
     */
    var finishedExercises: Int = 0
    var completedSeries: Int = 0
    var completedReps: Int = 0
    var totalSeries: Int = 0
    var totalLoad: Float = 0f

    /**
     * Assigned in setupChartData, and built over chartEntries while that list is still empty.
     */
    lateinit var chartDataSet: PieDataSetImpl
    lateinit var workoutAdapter: MultiViewAdapter
    lateinit var seriesAdapter: ExploreAdapter
    /**
     * Shared between the data set and setupChartData, which clears and refills it with exactly
     * three entries.
     */
    val chartEntries: ArrayList<PieEntryItem> = ArrayList()

    /**
     * Logs the screen to both trackers, copies every argument into fields, and returns a
     * BottomSheetDialog built with a theme resource.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (eventTracker as FirebaseEventLogger).registerSimpleEvent("finish_workout_screen")
        analyticsLogger.logScreenEvent("finish_workout_screen")

        // Throws if the fragment was created without arguments; missing long, int or float keys
        // read as zero.
        val args = requireArguments()
        workoutDate = args.getLong("workoutDate")
        countExecutionTime = args.getLong("countExecutionTime")
        countRestTime = args.getLong("countRestTime")
        countGetReadyTime = args.getLong("countGetReadyTime")
        finishedExercises = args.getInt("nExercicio")
        completedSeries = args.getInt("nSerie")
        completedReps = args.getInt("nRepeticao")
        totalSeries = args.getInt("nTotalSerie")
        totalLoad = args.getFloat("carga")

        // A null exerciseList, which newInstance accepts, cannot be cast to this non-null type and
        // throws here, so callers must pass a list.
        workoutExercises = args.getSerializable("exerciseList") as ArrayList<WorkoutExerciseModel>

        val dialog = BottomSheetDialog(requireContext(), 2132083000)

        val sheetBehavior = dialog.behavior
        // The window background is only applied when setupBottomSheetWindow returns a non-null
        // window.
        WorkoutUtils.setupBottomSheetWindow(dialog, sheetBehavior)?.apply {
            setBackgroundDrawableResource(2131100893) // Sets window background
        }

        dialog.setOnShowListener(
            BottomSheetShowListener(1)
        )

        return dialog
    }

    /**
     * The binding already exists at this point, and the fields were filled in onCreateDialog.
     * Chart appearance is set before the data is attached, and updateStats recomputes the counts
     * shown by the labels and progress bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set date text
        val formattedDate = com.bumptech.glide.e_2.g(workoutDate)
        (binding.sectionOne as TextInputEditText).setText(formattedDate)

        // Chart setup
        setupChartAppearance()
        // Slices come from the three time fields, not from the exercise list.
        setupChartData()

        // Timer and Stats setup
        setupTimerDisplay()
        // Passes the field itself, so the recomputed totals land in the same fields that
        // finishWorkout and later readers use.
        updateStats(workoutExercises)
        updateFinishButton()

        setupClickListeners()

        //Setup Adapters
        setupExercisesAdapter()
        setupSeriesAdapter()
    }

    /**
     * Looks up every required child view and builds the binding; throws if one is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is expected to be a ConstraintLayout; the cast further down fails otherwise.
        val view = inflater.inflate(2131558627, container, false)

        // Id of the view being looked up, reported when it is missing
        var id = 2131361904
        // do/while(false) acts as a breakable block. Each lookup that yields null breaks out with
        // id still holding that lookup's id, so the throw below names the exact view. If every
        // lookup succeeds, the binding is built and the method returns inside the block. Views
        // checked only against null are required to exist but are not kept in the binding.
        do {
            if ((com.bumptech.glide.e_2.o(view, id) as AppBarLayout?) == null) break
            id = 2131362155
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialCardView?) == null) break
            id = 2131362495
            val ctaButton = com.bumptech.glide.e_2.o(view, id) as CompCtaButtonDefault? ?: break
            id = 2131362950
            val firstImage = com.bumptech.glide.e_2.o(view, id) as ImageView? ?: break
            id = 2131362951
            val secondImage = com.bumptech.glide.e_2.o(view, id) as ImageView? ?: break
            id = 2131363251
            if ((com.bumptech.glide.e_2.o(view, id) as LinearLayoutCompat?) == null) break
            id = 2131363252
            if ((com.bumptech.glide.e_2.o(view, id) as LinearLayoutCompat?) == null) break
            id = 2131363550
            val pieChart = com.bumptech.glide.e_2.o(view, id) as PieChart? ?: break
            id = 2131363572
            val progressIndicator = com.bumptech.glide.e_2.o(view, id) as LinearProgressIndicator? ?: break
            id = 2131363612
            val firstList = com.bumptech.glide.e_2.o(view, id) as RecyclerView? ?: break
            id = 2131363615
            val secondList = com.bumptech.glide.e_2.o(view, id) as RecyclerView? ?: break
            id = 2131363830
            if ((com.bumptech.glide.e_2.o(view, id) as ConstraintLayout?) == null) break
            id = 2131364488
            val firstEditText = com.bumptech.glide.e_2.o(view, id) as TextInputEditText? ?: break
            id = 2131364498
            val inputLayout = com.bumptech.glide.e_2.o(view, id) as TextInputLayout? ?: break
            id = 2131364504
            if ((com.bumptech.glide.e_2.o(view, id) as TextInputLayout?) == null) break
            id = 2131363988
            val secondEditText = com.bumptech.glide.e_2.o(view, id) as TextInputEditText? ?: break
            id = 2131364047
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364140
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364276
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364277
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364278
            val firstLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364300
            val secondLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364301
            val thirdLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364302
            val fourthLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364303
            val fifthLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364315
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364324
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364454
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364455
            val sixthLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364456
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364457
            val seventhLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364458
            val eighthLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364459
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364460
            val ninthLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364461
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364462
            val tenthLabel = com.bumptech.glide.e_2.o(view, id) as MaterialTextView? ?: break
            id = 2131364463
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break
            id = 2131364603
            val toolbar = com.bumptech.glide.e_2.o(view, id) as MaterialToolbar? ?: break
            id = 2131364734
            val iconImage = com.bumptech.glide.e_2.o(view, id) as AppCompatImageView? ?: break
            id = 2131364764
            if ((com.bumptech.glide.e_2.o(view, id) as MaterialTextView?) == null) break

            // Argument order must match the ProgressScreenBinding constructor; the other
            // properties read elsewhere, such as summaryCard or goalCard, come from that class.
            val root = view as ConstraintLayout
            _binding = ProgressScreenBinding(
                root, ctaButton, firstImage, secondImage,
                pieChart, progressIndicator, firstList, secondList, firstEditText,
                inputLayout, secondEditText, firstLabel, secondLabel, thirdLabel,
                fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel,
                ninthLabel, tenthLabel, toolbar, iconImage
            )
            return root
        } while (false)
        // Reached only through a break; getResourceName turns the stored id into its resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Views inflated through the cloned inflater receive a FragmentContextWrapper built around
     * this fragment as their context, not the host context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originalInflater = super.onGetLayoutInflater(savedInstanceState)

        // Clone the inflater in a custom context wrapper
        return originalInflater.cloneInContext(
            FragmentContextWrapper(originalInflater, this)
        )
    }

    /**
     * Both onAttach overloads run the same two steps; because the injected flag and the null check
     * in ensureContextWrapper guard them, a second pass through the other overload does nothing
     * new.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectDependencies()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // The check passes when no wrapper exists yet or when the wrapper resolves to this same
        // activity; otherwise checkState receives false along with the message.
        val wrapper = contextWrapper
        AppHelpers.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectDependencies()
    }

    /**
     * When hostRef is set, its target is cast to WorkoutAssistant1RMActivity and its
     * isFinishDataSent flag is cleared on every dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        hostRef?.let {
            (it.target as WorkoutAssistant1RMActivity).isFinishDataSent = false
        }
    }

    /**
     * Once a context is available, callers get the FragmentContextWrapper rather than the raw host
     * context; setupExercisesAdapter depends on this for its cast.
     */
    override fun getContext(): Context? {
        // Returns null before attach unless the get-context fix is disabled
        if (super.getContext() == null && !contextReady) {
            return null
        }
        // Creates the wrapper on first use if onAttach has not done so yet.
        ensureContextWrapper()
        return contextWrapper
    }

    // Holds the inner reference to ContextWrapper
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Set once, when the wrapper is first created, from isDisableFragmentGetContextFix.
     */
    var contextReady = false

    // Backing field for the component
    @Volatile
    var componentManager: ComponentManager? = null

    // Lock object for the component
    val componentLock = Any()

    /**
     * Set before the dependencies are fetched, so repeated calls from both onAttach overloads
     * inject only once.
     */
    var injected = false

    var hostRef: com.google.firebase.database.android.e_2? = null

    /**
     * The second null check inside the lock keeps two threads from both creating a manager. Every
     * call then delegates to the single manager's generatedComponent.
     */
    override fun generatedComponent(): Any {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return android.support.v4.media.session.a_2.s(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Does nothing once a wrapper exists, so the parent context and contextReady are captured only
     * on the first call, whether that comes from onAttach or getContext.
     */
    fun ensureContextWrapper() {
        if (this.contextWrapper == null) {
            val parentContext = super.getContext()
            this.contextWrapper = FragmentContextWrapper(parentContext, this)
            this.contextReady = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    /**
     * Casts the component to SubComponent and fetches each dependency from a provider on its
     * appModule; each cast fails if a provider yields another type.
     */
    fun injectDependencies() {
        if (!this.injected) {
            this.injected = true
            val component = generatedComponent() as SubComponent
            val appModule = component.appModule

            this.eventTracker = appModule.analyticsTracker.get() as EventTracker

            this.analyticsLogger = appModule.preferenceRepository.get() as AppEventTracker

            this.remoteConfig = appModule.remoteConfig.get() as FirebaseRemoteConfig

        }
    }

    /**
     * Wires four click targets; each listener receives this fragment and an int selector.
     * FinishWorkoutClickListener is UpgradeClickListener under an import alias, used here with
     * selectors 0 and 1.
     */
    private fun setupClickListeners() {
        (binding.summaryCard as CompCtaButtonDefault).setOnCompCtaClickListener(ActionDispatcher(this, 22))

        (binding.sectionCard as MaterialToolbar).setNavigationOnClickListener(FinishWorkoutClickListener(this, 0))

        binding.iconImage.setOnClickListener(ClickRouter(this, 11))

        (binding.sectionOne as TextInputEditText).setOnClickListener(FinishWorkoutClickListener(this, 1))
    }

    /**
     * Chooses among four labels. With finish_workout_directly true, the first label appears when
     * any exercise is finished and the second when none is. Otherwise finish_workout_flow_version
     * must equal "DEFAULT" exactly, case included, for the third label, and any other value gives
     * the fourth.
     */
    fun updateFinishButton() {
        val isDirectFinish = remoteConfig.getBoolean("finish_workout_directly")
        if (isDirectFinish) {
            val hasCompletedExercise = workoutExercises.any { it.isFinished }
            if (hasCompletedExercise) {
                (binding.summaryCard as CompCtaButtonDefault).setText(getString(2132017574))
            } else {
                (binding.summaryCard as CompCtaButtonDefault).setText(getString(2132017575))
            }
        } else {
            val finishWorkoutFlowVersion = remoteConfig.getString("finish_workout_flow_version")
            if (finishWorkoutFlowVersion == "DEFAULT") {
                (binding.summaryCard as CompCtaButtonDefault).setText(getString(2132023113))
            } else {
                (binding.summaryCard as CompCtaButtonDefault).setText(getString(2132020329))
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. Only finished exercises add to reps, load,
     * series and exercise counts. Example: one finished type 0 exercise with series (10, 20) and
     * (8, 22.5) gives completedReps 18, totalLoad 42.5, completedSeries 2 and finishedExercises 1.
     */
    fun updateStats(workoutExercises: ArrayList<WorkoutExerciseModel>) {

        finishedExercises = 0
        completedSeries = 0
        completedReps = 0
        totalLoad = 0.0f


        // Totals over the finished exercises only
        for (model in workoutExercises) {

            if (model.isFinished) {

                // Series of any type_serie add to completedSeries; only types 0, 4 and 3 add reps
                // or load.
                for (serie in model.listSeries) {

                    // Type 0 logic (Reps and Load)
                    if (model.type_serie == 0) {

                        // The sum is converted back to Int after each addition, so reps are
                        // truncated step by step rather than once at the end.
                        completedReps = (completedReps + serie.value1).toInt()

                        totalLoad += serie.value2
                    }

                    // Type 4 logic (Reps only)
                    if (model.type_serie == 4) {
                        completedReps = (completedReps + serie.value1).toInt()
                    }

                    // Type 3 logic (Load only)
                    if (model.type_serie == 3) {
                        // For type 3, value1 is added to the load instead of to the reps.
                        totalLoad += serie.value1
                    }

                    // Increment series counter
                    completedSeries++
                }

                // Increment exercise counter
                finishedExercises++
            }
        }

        // Counts series from every exercise, finished or not. Example: exercises with 3 and 4
        // series where only the first is finished give completedSeries 3 and totalSeries 7.
        totalSeries = 0

        // Total series over all exercises
        for (model in workoutExercises) {

            totalSeries += model.listSeries.size

        }
        val context = requireContext()

        val sp = context.getSharedPreferences(context.packageName, 0)
        // Defaults to -1 when unset, so a missing activation date never lies in the future and
        // never grants the detailed view by itself.
        val data_validade = WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)

        val now = Calendar.getInstance()

        // Pro users (valid activation code, lifetime or subscription) see the detailed totals
        if(now.timeInMillis < data_validade || sp.getBoolean("isLifetimePro",false) || sp.getBoolean("isPRO",false)) {
            (binding.statsCard as ImageView).setVisibility(View.GONE) // Value 8 is View.GONE
            (binding.chartCard as ImageView).setVisibility(View.GONE) // Value 8 is View.GONE
            (binding.sectionFive as MaterialTextView).setVisibility(View.VISIBLE) // Value 0 is View.VISIBLE
            (binding.sectionFour as MaterialTextView).setVisibility(View.VISIBLE)
            (binding.sectionThree as MaterialTextView).setVisibility(View.VISIBLE)
            (binding.sectionFive as MaterialTextView).setText(completedReps.toString())

            (binding.sectionTwo as TextInputLayout).setEndIconDrawable(2131231232)

            // Any load above zero is shown through roundToTenth; zero or negative load shows the
            // literal "0 ", with the unit still set.
            if (totalLoad > 0.0f)
            {
                (binding.sectionFour as MaterialTextView).setText(NumberUtils.roundToTenth(totalLoad)
                    .toString())
                (binding.sectionThree as MaterialTextView).setText(UnitPreferences(requireContext()).unit)
            } else {
                (binding.sectionFour as MaterialTextView).setText("0 ")
                (binding.sectionThree as MaterialTextView).setText(UnitPreferences(requireContext()).unit)

            }
        }else{
            (binding.statsCard as ImageView).setVisibility(View.VISIBLE)
            (binding.chartCard as ImageView).setVisibility(View.VISIBLE)
            (binding.sectionFive as MaterialTextView).setVisibility(View.INVISIBLE)
            (binding.sectionFour as MaterialTextView).setVisibility(View.INVISIBLE)
            (binding.sectionThree as MaterialTextView).setVisibility(View.INVISIBLE)

            (binding.sectionTwo as TextInputLayout).setEndIconDrawable(2131232873)
        }

        // 3 of 7 series gives 0.4285, which becomes progress 42. With totalSeries 0 the division
        // yields NaN, and Kotlin's toInt turns NaN into 0.
        val fraction = completedSeries / totalSeries.toFloat()
        val progressValue = (fraction * 100).toInt()
        (binding.footerLayout as LinearProgressIndicator).setProgress(progressValue)
        binding.titleText.setText(progressValue.toString())
        (binding.footerText as MaterialTextView).setText(finishedExercises.toString())

        (binding.sectionSix as MaterialTextView).setText(completedSeries.toString())
    }

    /**
     * The fourth text shows the sum of the three durations: 30, 600 and 120 give 750 in the same
     * unit.
     */
    private fun setupTimerDisplay() {
        val getReady = countGetReadyTime
        val execution = countExecutionTime
        val rest = countRestTime

        binding.captionText.setText(TimeFormatter.formatDuration(getReady))
        binding.valueText.setText(TimeFormatter.formatDuration(execution))
        binding.subtitleText.setText(TimeFormatter.formatDuration(rest))
        (binding.labelText as MaterialTextView).setText(TimeFormatter.formatDuration(getReady + execution + rest))
    }

    /**
     * Turns off rotation and tap highlighting and draws values as percentages, so slices display
     * their share of the total rather than raw durations.
     */
    private fun setupChartAppearance() {
        (binding.goalCard as PieChart).description.a = false
        (binding.goalCard as PieChart).legend.a = false

        (binding.goalCard as PieChart).setEntryLabelColor(requireContext().resources.getColor(2131100572))
        (binding.goalCard as PieChart).setEntryLabelTextSize(14.0f)
        (binding.goalCard as PieChart).k(0.0f)
        (binding.goalCard as PieChart).setDragDecelerationFrictionCoef(0.95f)
        (binding.goalCard as PieChart).setDrawHoleEnabled(false)
        (binding.goalCard as PieChart).setTransparentCircleColor(2131100996)
        (binding.goalCard as PieChart).setTransparentCircleAlpha(110)
        (binding.goalCard as PieChart).setHoleRadius(58.0f)
        (binding.goalCard as PieChart).setTransparentCircleRadius(61.0f)
        (binding.goalCard as PieChart).setDrawCenterText(false)
        (binding.goalCard as PieChart).setRotationAngle(0.0f)
        (binding.goalCard as PieChart).setRotationEnabled(false)
        (binding.goalCard as PieChart).setHighlightPerTapEnabled(false)
        (binding.goalCard as PieChart).setUsePercentValues(true)
        (binding.goalCard as PieChart).setDrawEntryLabels(true)
    }

    /**
     * The data set is attached to the chart while its entry list is still empty; the entries are
     * filled afterwards, pushed back in with setEntries and followed by notifyDataChanged and
     * invalidate so the chart redraws with them. Example: 30, 600 and 120 display as 4%, 80% and
     * 16%.
     */
    private fun setupChartData() {
        // Setup the PieDataSetImpl with the entries
        chartDataSet = PieDataSetImpl(chartEntries)
        chartDataSet.setSliceSpace(0.0f)
        chartDataSet.selectionShift = DisplayUtils.dpToPx(0.0f)

        // Setup the PieData object
        val pieData: ChartData = PieData(chartDataSet)
        pieData.setValueFormatter(PieChartValueFormatter(binding.goalCard as PieChart))
        pieData.setValueTextSize(10.0f)
        pieData.setValueTextColor(requireContext().resources.getColor(2131100572))

        // Set data to chart
        (binding.goalCard as PieChart).setData(pieData)

        // One slice each for get-ready, execution and rest time
        val getReady = countGetReadyTime
        val execution = countExecutionTime
        val rest = countRestTime
        // Clearing first means a repeated call replaces the three slices instead of adding more.
        chartEntries.clear()
        chartEntries.add(PieEntryItem(getReady.toFloat()))
        chartEntries.add(PieEntryItem(execution.toFloat()))
        chartEntries.add(PieEntryItem(rest.toFloat()))

        // Colors pair with entries by position: get-ready, execution, rest.
        val colors = ArrayList<Int>()
        colors.add(requireContext().resources.getColor(2131100401))
        colors.add(requireContext().resources.getColor(2131100563))
        colors.add(requireContext().resources.getColor(2131100416))

        chartDataSet.setEntries(chartEntries)
        chartDataSet.colors = colors
        ((binding.goalCard as PieChart).data as PieData).notifyDataChanged()
        (binding.goalCard as PieChart).j()
        (binding.goalCard as PieChart).invalidate()
    }


    /**
     * The adapter receives a fresh list that is filled afterwards, so it holds the same model
     * objects as workoutExercises but in a separate container.
     */
    private fun setupExercisesAdapter() {
        // This goes through the overridden getContext, so it is a FragmentContextWrapper or null,
        // which is what the cast below expects.
        val adapterContext = context
        val exerciseDispatcher = TaskDispatcher(this, 19)
        val adapter = MultiViewAdapter(8)
        val items = ArrayList<WorkoutExerciseModel>()
        adapter.items = items as ArrayList<Any?>
        adapter.primary = exerciseDispatcher
        adapter.secondary = adapterContext as FragmentContextWrapper?
        workoutAdapter = adapter

        val data = workoutExercises

        items.clear()
        items.addAll(data)

        (binding.headerBar as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.headerBar as RecyclerView).isNestedScrollingEnabled = false
        (binding.headerBar as RecyclerView).adapter = workoutAdapter
    }

    /**
     * Unlike the exercise adapter, this one receives the field list directly through
     * updateWorkoutExercises.
     */
    private fun setupSeriesAdapter() {
        seriesAdapter = ExploreAdapter(requireContext())
        seriesAdapter.updateWorkoutExercises(workoutExercises)
        (binding.avatarImage as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.avatarImage as RecyclerView).isNestedScrollingEnabled = false
        (binding.avatarImage as RecyclerView).adapter = seriesAdapter
    }

    companion object {
        /**
         * Calls the listener first with workoutDate and the text from detailCard, then logs the
         * super-series event to both trackers. The break ensures it is logged at most once,
         * however many exercises have flag_super_serie 1.
         */
        @JvmStatic
        fun finishWorkout(
            fragment: FinishWorkoutFragment
        ) {
            // Call the interface callback
            fragment.finishListener?.onFinish(fragment.workoutDate, (fragment.binding.detailCard as TextInputEditText).text.toString())

            for (model in fragment.workoutExercises) {
                if (model.flag_super_serie == 1) {

                    (fragment.eventTracker as FirebaseEventLogger).registerSimpleEvent("finish_workout_with_super_series")

                    fragment.analyticsLogger.logSimpleEvent("finish_workout_with_super_series")

                    break
                }
            }
        }

        /**
         * The keys written here must match the ones read in onCreateDialog. The callback is set on
         * the instance rather than stored in the bundle.
         */
        @JvmStatic
        fun newInstance(
            workoutDate: Long,
            countExecutionTime: Long,
            countRestTime: Long,
            countGetReadyTime: Long,
            nExercicio: Int,
            nSerie: Int,
            nRepeticao: Int,
            nTotalSerie: Int,
            carga: Float,
            exerciseList: ArrayList<WorkoutExerciseModel>?,
            callBack: WorkoutAssistantCallback?
        ): FinishWorkoutFragment {

            // Create Bundle and put arguments
            val args = Bundle().apply {
                putLong("workoutDate", workoutDate)
                putLong("countExecutionTime", countExecutionTime)
                putLong("countRestTime", countRestTime)
                putLong("countGetReadyTime", countGetReadyTime)
                putInt("nExercicio", nExercicio)
                putInt("nSerie", nSerie)
                putInt("nRepeticao", nRepeticao)
                putInt("nTotalSerie", nTotalSerie)
                putFloat("carga", carga)
                // A null list can be stored here, but onCreateDialog then fails when it casts the
                // value back.
                putSerializable("exerciseList", exerciseList)
            }

            // Create fragment and set listener/args
            val fragment = FinishWorkoutFragment().apply {
                finishListener = callBack
                arguments = args
            }

            return fragment
        }
    }

}
