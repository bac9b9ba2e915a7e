/*
 * Shows the saved history of one exercise as a list, a bar chart and a line chart, all rebuilt
 * from the database whenever the screen resumes. onCreate reads which exercise to show from the
 * arguments. onCreateView binds the views, sets up both charts and the two spinners, and wires the
 * click listeners. onResume calls loadExercises, which refills the shared finishedExercises list
 * and then rebuilds, in order, the series spinner, the bar chart, the history adapter and the line
 * chart. Delete and edit callbacks from the history list write to the database and call
 * loadExercises again. The attach overrides supply the injected trackers that onCreateView already
 * uses, so they must run first.
 */
package app.exercise.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jaredrummler.materialspinner.MaterialSpinner
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.DataChart
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.PlanViewBinding
import app.catalog2.ExerciseHelper
import app.chronometer.ui.BottomSheetShowListener
import app.db.DatabaseHelper
import app.di.SubComponent
import app.events2.AppEventTracker
import app.subscription.HistoryAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.url.UnitPreferences
import app.util6.WorkoutUtils
import app.workout.ui.EditExerciseHistoryFragment
import app.workout.ui.FinishedExerciseAction
import app.workout.ui.OnFinishedExerciseListener as FinishedExerciseListener
import ui.statistics.IntegerFormatter
import chartcomponents.ChartAxis
import chartcomponents.ChartComponent
import chartcomponents.ChartLegend
import chartcomponents.XAxis
import chartcomponents.YAxisLeft
import chartdata.BarChartData
import chartdata.BarDataSet
import chartdata.BarEntry
import chartdata.ChartData
import chartdata.ChartDataSet
import chartdata.ChartEntry
import chartdata.LineChartData
import chartutils.DisplayUtils
import checks.RuntimeChecks
import components.GeneratedComponentHolder
import androidx.core.content.ContextCompat as ColorResolver
import injection.ComponentManager
import injection.FragmentContextWrapper
import androidx.core.content.res.ResourcesCompat as DrawableLoader
import androidx.core.widget.ImageViewCompat as ImageTintHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale

/**
 * The onComplete, onDelete and onEdit overrides come from the two implemented callback interfaces,
 * and generatedComponent comes from GeneratedComponentHolder.
 */
class StatisticsFragment : Fragment(), FinishedExerciseAction, FinishedExerciseListener,
    GeneratedComponentHolder {
    /**
     * Assigned only in onCreateView, so any method that reads it must run after the view exists;
     * onResume and the click callbacks do.
     */
    lateinit var binding: PlanViewBinding
    /**
     * Created once in onCreateView over finishedExercises; loadExercises attaches it again and
     * refreshes it after each reload.
     */
    lateinit var historyAdapter: HistoryAdapter

    /**
     * Raw argument read in onCreate; only the two types checked there change exerciseId and
     * tagExercise.
     */
    var exerciseInfo: java.io.Serializable? = null
    /**
     * For a built-in exercise this stays empty and tagExercise holds its tag; for a user exercise
     * it holds the id and the tag is -1. loadExercises queries with both values and merges the
     * results.
     */
    var exerciseId: String = ""
    var tagExercise: Int = -1

    /**
     * Both units start as "kg" until updateBarChart or updateLineChart first picks a unit from the
     * selected metric.
     */
    var barChartUnit: String = "kg"
    var lineChartUnit: String = "kg"
    /**
     * Never reassigned, only cleared and refilled by loadExercises, then sorted by date; the
     * history adapter and both chart builders all read this same list.
     */
    val finishedExercises: MutableList<FinishedExercise> = mutableListOf()

    /**
     * One entry per loaded record for the selected set, labelled with its date; configureBarChart
     * turns it into bars.
     */
    val barChartEntries: MutableList<DataChart> = arrayListOf()
    var barChartLabel: String = " "

    /**
     * Line chart state, cleared and rebuilt on every updateLineChart call.
     */
    val lineEntries: MutableList<ChartEntry> = mutableListOf()
    val xAxisLabels: MutableList<String> = mutableListOf()
    val lineDataSets: MutableList<ChartDataSet> = mutableListOf()

    /**
     * These hold color resource ids, not colors; updateLineChart resolves them through
     * resources.getColor each time.
     */
    val cardColor = R.color.colorCard

    val selectedColor = R.color.md_yellow_600

    lateinit var analytics: FirebaseEventLogger
    lateinit var appEventTracker: AppEventTracker

    /**
     * Built lazily by ensureComponentContext and then reused, so getContext returns the same
     * wrapper on every call.
     */
    var componentContext: FragmentContextWrapper? = null
    var disableGetContextFix = false

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Guards inject, which can be reached from both onAttach overloads during one attach.
     */
    var injected = false

    /**
     * Wraps the host context only on the first call and records the runtime flag at the same time;
     * later attaches reuse the existing wrapper.
     */
    fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = RuntimeChecks.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The flag is set before the providers are read, so a second call, even a nested one, returns
     * at once. The component must be both a StatisticsFragmentInjector and a SubComponent, or the
     * casts throw.
     */
    fun inject() {
        if (!injected) {
            injected = true
            val singletonComponent =
                ((generatedComponent() as StatisticsFragmentInjector) as SubComponent).singletonComponent
            analytics = singletonComponent.analyticsProvider.get() as FirebaseEventLogger
            appEventTracker = singletonComponent.eventTrackerProvider.get() as AppEventTracker
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null while the fragment has no host context, unless the runtime flag says otherwise;
     * in every other case it returns the wrapper, not the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }

    /**
     * A wrapper exists only after an earlier attach, so this check fails only when the fragment is
     * attached again to a different activity, compared by identity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        RuntimeChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        inject()
    }

    /**
     * The framework's onAttach(Context) also calls the Activity overload, so on one attach both
     * overloads run; inject's flag keeps the providers from being read twice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        inject()
    }

    /**
     * The factory used for this fragment's default ViewModelProvider lookups is built from the
     * fragment and the superclass factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(
            this,
            super.defaultViewModelProviderFactory,
        )

    /**
     * The superclass inflater is cloned over a wrapper bound to this fragment, so views inflated
     * by it get that wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val cloned = super.onGetLayoutInflater(savedInstanceState)
        return cloned.cloneInContext(FragmentContextWrapper(cloned, this))
    }

    /**
     * If the argument is missing or is neither type, exerciseId stays "" and tagExercise stays -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            exerciseInfo = arguments?.getSerializable("objInfoExercise")
            when (exerciseInfo) {
                is InternalExerciseInfo -> {
                    exerciseId = ""
                    tagExercise = (exerciseInfo as InternalExerciseInfo).tagExercise
                }

                is UserExercise -> {
                    exerciseId = (exerciseInfo as UserExercise).id
                    tagExercise = -1
                }
            }
        }
    }

    /**
     * Binds the views, sets up both charts and spinners and wires the listeners; it loads no data,
     * since onResume does that.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            com.galdeVik.pedro.gymWorkoutPlan.R.layout.view_statistics,
            container,
            false
        )

        // Fails with the resource name of the first required child view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by id and cast; a missing child throws through
        // missingView with its resource name, so the binding never gets a null view.
        val firstCard = com.bumptech.glide.e_2.o(view, 2131362138) as CardView? ?: missingView(2131362138)
        val secondCard = com.bumptech.glide.e_2.o(view, 2131362139) as CardView? ?: missingView(2131362139)
        val thirdCard = com.bumptech.glide.e_2.o(view, 2131362140) as CardView? ?: missingView(2131362140)
        val barChart = com.bumptech.glide.e_2.o(view, 2131362242) as BarChart? ?: missingView(2131362242)
        val firstImage = com.bumptech.glide.e_2.o(view, 2131362849) as ImageView? ?: missingView(2131362849)
        val secondImage = com.bumptech.glide.e_2.o(view, 2131362920) as ImageView? ?: missingView(2131362920)
        val thirdImage = com.bumptech.glide.e_2.o(view, 2131362921) as ImageView? ?: missingView(2131362921)
        val lineChart = com.bumptech.glide.e_2.o(view, 2131363169) as LineChart? ?: missingView(2131363169)
        val firstLayout = com.bumptech.glide.e_2.o(view, 2131363244) as LinearLayout? ?: missingView(2131363244)
        val secondLayout = com.bumptech.glide.e_2.o(view, 2131363245) as LinearLayout? ?: missingView(2131363245)
        val recyclerView = com.bumptech.glide.e_2.o(view, 2131363638) as RecyclerView? ?: missingView(2131363638)
        val firstSpinner = com.bumptech.glide.e_2.o(view, 2131363806) as MaterialSpinner? ?: missingView(2131363806)
        val secondSpinner = com.bumptech.glide.e_2.o(view, 2131363809) as MaterialSpinner? ?: missingView(2131363809)
        val firstText = com.bumptech.glide.e_2.o(view, 2131364182) as TextView? ?: missingView(2131364182)
        val secondText = com.bumptech.glide.e_2.o(view, 2131364183) as TextView? ?: missingView(2131364183)
        val thirdText = com.bumptech.glide.e_2.o(view, 2131364184) as TextView? ?: missingView(2131364184)
        val thirdLayout = com.bumptech.glide.e_2.o(view, 2131364721) as LinearLayout? ?: missingView(2131364721)
        val fourthLayout = com.bumptech.glide.e_2.o(view, 2131364722) as LinearLayout? ?: missingView(2131364722)
        val fifthLayout = com.bumptech.glide.e_2.o(view, 2131364723) as LinearLayout? ?: missingView(2131364723)
        val sixthLayout = com.bumptech.glide.e_2.o(view, 2131364724) as LinearLayout? ?: missingView(2131364724)

        // The layout root must be a NestedScrollView, or this cast throws.
        val rootView = view as NestedScrollView
        binding = PlanViewBinding(
            rootView, firstCard, secondCard, thirdCard,
            barChart, firstImage, secondImage, thirdImage, lineChart,
            firstLayout, secondLayout, recyclerView, firstSpinner,
            secondSpinner, firstText, secondText, thirdText, thirdLayout,
            fourthLayout, fifthLayout, sixthLayout
        )

        (analytics as EventTracker).registerSimpleEvent("statistics_screen")
        // The screen event goes to both trackers each time the view is created, and both were
        // injected in onAttach.
        appEventTracker.logScreenEvent("statistics_screen")

        (binding.lineChart as LineChart).setMaxVisibleValueCount(30)
        // Legend style for the line chart; the form code is passed through as given.
        val legend: ChartLegend = (binding.lineChart as LineChart).getLegend()
        legend.formSize = 10f

        legend.form = 5
        legend.setTextSize(12f)
        legend.textColor = resources.getColor(R.color.primaryTextColor)

        legend.xEntrySpace = 5f
        legend.yEntrySpace = 5f

        legend.enabled = true

        (binding.lineChart as LineChart).getDescription().enabled = false

        (binding.lineChart as LineChart).setScaleYEnabled(true)
        (binding.lineChart as LineChart).setScaleXEnabled(true)

        // Only the left axis is drawn, with granularity 1 for its steps.
        val leftAxis: YAxisLeft = (binding.lineChart as LineChart).getAxisLeft()
        val rightAxis: ChartComponent = (binding.lineChart as LineChart).getAxisRight()

        leftAxis.enabled = true
        rightAxis.enabled = false
        leftAxis.drawAxisLine = false
        leftAxis.setGranularity(1f)
        leftAxis.granularityEnabled = true

        // The x axis draws date labels rotated by -70 degrees with no grid or axis line.
        val xAxis: XAxis = (binding.lineChart as LineChart).getXAxis()
        xAxis.setGranularity(1f)
        xAxis.position = 2
        xAxis.drawAxisLine = false
        xAxis.drawLabels = true
        xAxis.drawGridLines = false
        xAxis.drawLimitLines = false
        xAxis.avoidFirstLastClipping = false
        xAxis.labelRotationAngle = -70f
        xAxis.setTextSize(10f)
        xAxis.textColor = resources.getColor(R.color.text_tertiary)

        // ChartValueFormatter takes a mode code, and this file uses five of them: 0 for the line x
        // axis, 1 for the line left axis, 2 for line values, 3 for the bar x axis and 4 for bar
        // values.
        val formatter =
            ChartValueFormatter(
                this,
                0
            )

        xAxis.labelFormatter = formatter

        val leftformatter =
            ChartValueFormatter(
                this,
                1
            )

        (binding.lineChart as LineChart).getAxisLeft().labelFormatter = leftformatter

        (binding.metricSpinner as MaterialSpinner).setItems(
            *arrayOf(
                getString(R.string.metric_volume),
                getString(R.string.metric_reps),
                getString(R.string.metric_time)
            )
        )

        // Only a built-in exercise carries a tag; user exercises fall back to -1 before the
        // category lookup. The metric items are ordered volume, reps, time, so category 1 or 2
        // preselects time (index 2) and any other category preselects reps (index 1).
        val exerciseTag = if (exerciseInfo is InternalExerciseInfo) {
            (exerciseInfo as InternalExerciseInfo).tagExercise
        } else {
            -1
        }
        val category = ExerciseHelper.getCategory(exerciseTag)

        if (category == 1 || category == 2) {
            (binding.metricSpinner as MaterialSpinner).setSelectedIndex(2)
        } else {
            (binding.metricSpinner as MaterialSpinner).setSelectedIndex(1)
        }

        (binding.seriesSpinner as MaterialSpinner).setItems(buildSeriesLabels())
        (binding.seriesSpinner as MaterialSpinner).setSelectedIndex(0)

        (binding.metricSpinner as MaterialSpinner).setOnItemSelectedListener(
            SpinnerSelectionListener(
                this,
                0
            )
        )
        (binding.seriesSpinner as MaterialSpinner).setOnItemSelectedListener(
            SpinnerSelectionListener(
                this,
                1
            )
        )

        // The list is emptied before the adapter is built, so the history starts blank until
        // onResume loads rows.
        finishedExercises.clear()

        (binding.historyList as RecyclerView).setHasFixedSize(true)
        (binding.historyList as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.historyList as RecyclerView).isNestedScrollingEnabled = false

        // context here is the value from the overridden getContext, which is the fragment's
        // wrapper.
        historyAdapter = HistoryAdapter(context as ContextWrapper, finishedExercises, this)
        (binding.historyList as RecyclerView).adapter = historyAdapter

        (binding.cardView as CardView).setOnClickListener(
            ExerciseActionClickListener(
                this,
                0
            )
        )
        (binding.mainLayout as CardView).setOnClickListener(
            ExerciseActionClickListener(
                this,
                1
            )
        )
        (binding.cardView3 as CardView).setOnClickListener(
            ExerciseActionClickListener(
                this,
                2
            )
        )

        (binding.metricOneButton as LinearLayout).setOnClickListener(
            ExerciseActionClickListener(
                this,
                3
            )
        )
        (binding.metricTwoButton as LinearLayout).setOnClickListener(
            ExerciseActionClickListener(
                this,
                4
            )
        )
        (binding.helpIcon as ImageView).setOnClickListener(
            ExerciseActionClickListener(
                this,
                5
            )
        )

        // finishedExercises was just cleared, so this call only sets the bar unit and label and
        // shows the empty state; the real data comes in onResume.
        updateBarChart((binding.metricSpinner as MaterialSpinner).getSelectedIndex(), 1)
        configureBarChart()

        return rootView
    }

    /**
     * Builds one label per set, sized to the longest set list among the loaded records but never
     * fewer than 5. With records holding 3 and 7 sets it gives 7 labels, from "1ª" to "7ª"
     * followed by the series word. With a single record of 2 sets it still gives 5.
     */
    fun buildSeriesLabels(): ArrayList<String> {
        val labels = arrayListOf<String>()
        var maxSeries = 0

        for (exercise in finishedExercises) {
            val series = WorkoutExerciseSerie.getListSeries(exercise.list_series)
            if (maxSeries < series.size) {
                maxSeries = series.size
            }
        }

        // An ordinal marker and the localized series word follow each number.
        val suffix = "ª " + getString(R.string.series)

        if (maxSeries < 5) {
            maxSeries = 5
        }

        for (i in 0 until maxSeries) {
            labels.add((i + 1).toString() + suffix)
        }

        return labels
    }


    /**
     * Builds one bar per record from a single set, chosen by index. The metric decides which field
     * counts and for which series types: volume uses value2 for type 0 and value1 for type 3, reps
     * uses value1 for types 0 and 4, and time uses value1 for types 2 and 1, with type 1 divided
     * by 60.
     */
    fun updateBarChart(chartType: Int, selectedSeries: Int) {
        barChartEntries.clear()

        for (exercise in finishedExercises) {
            // A record whose set list is shorter than selectedSeries + 1, or whose type does not
            // match the metric, keeps value 0 and still gets a bar.
            val series = WorkoutExerciseSerie.getListSeries(exercise.list_series)
            var value = 0f
            if (selectedSeries < series.size) {
                if (chartType == 0) {
                    if (exercise.type_series == 0) {
                        value = series[selectedSeries].value2
                    }
                    if (exercise.type_series == 3) {
                        value = series[selectedSeries].value1
                    }
                }
                if (chartType == 1 && (exercise.type_series == 0 || exercise.type_series == 4)) {
                    value = series[selectedSeries].value1
                }
                if (chartType == 2 && (exercise.type_series == 2 || exercise.type_series == 1)) {
                    value = series[selectedSeries].value1
                    if (exercise.type_series == 1) {
                        // Example: a type 1 set with value1 = 90 charts as 1.5 in minutes.
                        value /= 60f
                    }
                }
            }

            if (value > -1) {
                val date = exercise.date
                // Labels use "dd/MMM" in the default locale, so two records on the same day get
                // two bars with the same label.
                val dateStr = SimpleDateFormat("dd/MMM", Locale.getDefault()).format(date)
                barChartEntries.add(DataChart(dateStr, value))
            }
        }

        // The unit comes from UnitPreferences for volume and from a string resource for reps; any
        // other index falls into the time branch with "min".
        if (chartType == 0) {
            barChartUnit = UnitPreferences(context).loadUnit
            barChartLabel = getString(R.string.metric_volume)
        } else {
            if (chartType == 1) {
                barChartUnit = getString(2132024369)
                barChartLabel = getString(R.string.metric_reps)
            } else {
                barChartUnit = "min"
                barChartLabel = getString(R.string.metric_time)
            }
        }

        // Rebuilds the bar data from barChartEntries and barChartLabel, so it must come after both
        // are set above.
        configureBarChart()

        // An empty list swaps the chart for its empty-state layout.
        if (barChartEntries.isEmpty()) {
            (binding.barEmptyState as LinearLayout).visibility = View.VISIBLE
            (binding.barChart as BarChart).visibility = View.GONE
        } else {
            (binding.barChart as BarChart).visibility = View.VISIBLE
            (binding.barEmptyState as LinearLayout).visibility = View.GONE
        }
    }


    /**
     * Highlights the card for the chosen metric, then sums every set of every record per day over
     * a run of consecutive days ending today. Days without records get no point but still get a
     * placeholder label.
     */
    fun updateLineChart(chartType: Int) {
        (binding.cardView as CardView).setCardBackgroundColor(resources.getColor(cardColor))
        (binding.mainLayout as CardView).setCardBackgroundColor(resources.getColor(cardColor))
        (binding.cardView3 as CardView).setCardBackgroundColor(resources.getColor(cardColor))

        (binding.metricOneLabel as TextView).setTextColor(resources.getColor(R.color.text_primary))
        (binding.metricTwoLabel as TextView).setTextColor(resources.getColor(R.color.text_primary))
        binding.metricThreeLabel.setTextColor(resources.getColor(R.color.text_primary))

        val selectedCardColor = resources.getColor(selectedColor)
        val selectedTextColor = resources.getColor(R.color.text_on_accent)

        if (chartType == 0) {
            (binding.cardView as CardView).setCardBackgroundColor(selectedCardColor)
            (binding.metricOneLabel as TextView).setTextColor(selectedTextColor)
            lineChartUnit = UnitPreferences(context).loadUnit
        } else {
            if (chartType == 1) {
                (binding.mainLayout as CardView).setCardBackgroundColor(selectedCardColor)
                (binding.metricTwoLabel as TextView).setTextColor(selectedTextColor)
                lineChartUnit = getString(R.string.chartUnitReps)
            } else {
                if (chartType == 2) {
                    (binding.cardView3 as CardView).setCardBackgroundColor(selectedCardColor)
                    binding.metricThreeLabel.setTextColor(selectedTextColor)
                    lineChartUnit = getString(R.string.chartUnitTime)
                }
            }
        }

        // All three lists are rebuilt from scratch, so an earlier metric leaves nothing behind.
        lineEntries.clear()
        xAxisLabels.clear()
        lineDataSets.clear()

        if (finishedExercises.isEmpty()) {
            (binding.lineEmptyState as LinearLayout).visibility = View.VISIBLE
            (binding.lineChart as LineChart).visibility = View.GONE
        } else {
            (binding.lineEmptyState as LinearLayout).visibility = View.GONE
            (binding.lineChart as LineChart).visibility = View.VISIBLE

            // Finds the earliest record date, which starts the day range.
            var startDate = Long.MAX_VALUE
            for (exercise in finishedExercises) {
                if (exercise.date < startDate) {
                    startDate = exercise.date
                }
            }

            // daysSpan is the value e_2.k gives for the earliest date and the current time; a zero
            // is raised to 1 so the loop below covers at least three days.
            var daysSpan = com.bumptech.glide.e_2.k(startDate, Calendar.getInstance().timeInMillis)
            if (daysSpan == 0) {
                daysSpan = 1
            }

            val totalDays = daysSpan + 1
            lineEntries.clear()

            // The calendar starts totalDays days before the value e_2.A gives for now. Example:
            // daysSpan 3 gives totalDays 4, and the loop's 5 passes step from 4 days back to the
            // current day.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = com.bumptech.glide.e_2.A(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_YEAR, -totalDays)

            for (day in 0 until daysSpan + 2) {
                // A fresh copy is made for each day, so removing matches only shortens this day's
                // scan; the i-- makes up for the shift that removeAt causes.
                val dayExercises = ArrayList(finishedExercises)
                val dayMillis = calendar.timeInMillis

                val dayEntries: MutableList<FinishedExercise> = ArrayList()
                var i = 0
                while (i < dayExercises.size) {
                    val exerciseDayMillis =
                        com.bumptech.glide.e_2.A(dayExercises[i].date)
                    // A record belongs to the day when e_2.A of its date equals the calendar's
                    // millis exactly.
                    if (dayMillis == exerciseDayMillis) {
                        dayEntries.add(dayExercises[i])
                        dayExercises.removeAt(i)
                        i--
                    }
                    i++
                }

                // Same field and type rules as updateBarChart, but every set of every record on
                // the day is added, not just one chosen set.
                var dayValue = 0f

                for (exercise in dayEntries) {
                    val series = WorkoutExerciseSerie.getListSeries(exercise.list_series)
                    for (s in series) {
                        if (chartType == 0) {
                            if (exercise.type_series == 0) {
                                dayValue += s.value2
                            } else if (exercise.type_series == 3) {
                                dayValue += s.value1
                            }
                        }
                        if (chartType == 1) {
                            if (exercise.type_series == 0 || exercise.type_series == 4) {
                                dayValue += s.value1
                            }
                        }
                        if (chartType == 2) {
                            if (exercise.type_series == 2) {
                                dayValue += s.value1
                            } else if (exercise.type_series == 1) {
                                dayValue += s.value1 / 60f
                            }
                        }
                    }
                }

                // x is the day's position in the loop, and every pass adds exactly one label, so
                // xAxisLabels[x] lines up with the point at x. Example: records only on day 2 give
                // one point (2, sum) and labels "-", "-", date, ...
                if (!dayEntries.isEmpty()) {
                    lineEntries.add(ChartEntry(day.toFloat(), dayValue))
                    val dayTimeMillis = calendar.timeInMillis
                    xAxisLabels.add(SimpleDateFormat("dd/MMM").format(Date(dayTimeMillis)))
                } else {
                    xAxisLabels.add("-")
                }

                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }

            // Metric 1 takes its label from a string resource by id; any unknown metric gets an
            // empty label.
            val label: String =
                if (chartType == 0) getString(R.string.metric_volume) else (if (chartType == 1) getString(
                    2132023003
                ) else (if (chartType == 2) getString(R.string.metric_time) else ""))

            // The set gets a copy of the entries, so the next clear of lineEntries does not empty
            // it.
            val dataSet = ChartDataSet(label, ArrayList(lineEntries))

            // The line and circle colors follow the metric, with a fixed resource id for any other
            // value.
            dataSet.setColor(
                resources.getColor(
                    if (chartType == 0) R.color.primaryDark else if (chartType == 1) R.color.md_red_200 else if (chartType == 2) R.color.md_teal_200 else 2131100739
                )
            )
            dataSet.setLineWidth(6f)
            dataSet.circleHoleColor = resources.getColor(R.color.colorPrimaryDark)
            dataSet.enableCircleHole()
            dataSet.setCircleColor(
                resources.getColor(
                    if (chartType == 0) R.color.primaryDark else if (chartType == 1) R.color.md_red_200 else if (chartType == 2) R.color.md_teal_200 else 2131100739
                )
            )
            dataSet.setCircleRadius(4f)
            dataSet.setValueTextSize(10f)
            dataSet.setValueTextColor(resources.getColor(R.color.primaryTextColor))
            dataSet.setValueTextSize(10f)
            dataSet.drawHorizontalHighlight = false
            dataSet.drawVerticalHighlight = false
            dataSet.highlightColor = resources.getColor(R.color.colorWhite)
            dataSet.highlightColor = resources.getColor(R.color.colorStrokeDefault)

            // The highlight width is given in dp and converted to pixels.
            dataSet.highlightLineWidth = DisplayUtils.dpToPx(2f)

            dataSet.valueFormatter = ChartValueFormatter(this, 2)

            lineDataSets.add(dataSet)

            // Only one set is ever added here, so these come out as that set's own minimum and
            // maximum.
            var minYValue = Float.MAX_VALUE
            var maxYValue = Float.MIN_VALUE

            for (set in lineDataSets) {
                val min = set.yMin
                if (min < minYValue) {
                    minYValue = min
                }
                val max = set.yMax
                if (max > maxYValue) {
                    maxYValue = max
                }
            }

            val lineData = LineChartData(lineDataSets)

            (binding.lineChart as LineChart).setData(lineData)

            val leftAxis: ChartAxis = (binding.lineChart as LineChart).getAxisLeft()
            // Both ends are padded by 20% of their own value; for example values 10 to 50 give an
            // axis from 8 to 60.
            leftAxis.setAxisMinimum(minYValue - minYValue * 0.2f)
            leftAxis.setAxisMaximum(maxYValue + maxYValue * 0.2f)

            (binding.lineChart as LineChart).p()
            (binding.lineChart as LineChart).invalidate()
            (binding.lineChart as LineChart).o()
        }
    }

    /**
     * Mode 0 selects the first chip and shows the line chart container, and mode 1 selects the
     * second chip and shows the bar chart container. Any other value changes nothing. The selected
     * chip's icon takes the on-accent tint and the other takes yellow.
     */
    fun updateMetricToggle(mode: Int) {
        if (mode == 0) {
            (binding.metricOneButton as LinearLayout).setBackground(
                DrawableLoader.getDrawable(
                    resources,
                    R.drawable.chip_filter_selected,
                    null
                )
            )
            (binding.metricTwoButton as LinearLayout).setBackground(
                DrawableLoader.getDrawable(
                    resources,
                    R.drawable.chip_filter_unselected,
                    null
                )
            )

            ImageTintHelper.setImageTintList(
                binding.metricOneIcon as ImageView,
                ColorResolver.getColorStateList(
                    requireContext(),
                    R.color.text_on_accent
                )
            )
            ImageTintHelper.setImageTintList(
                binding.metricTwoIcon as ImageView,
                ColorResolver.getColorStateList(
                    requireContext(),
                    R.color.md_yellow_600
                )
            )

            (binding.lineChartContainer as LinearLayout).visibility = View.VISIBLE
            (binding.barChartContainer as LinearLayout).visibility = View.GONE
        }

        if (mode == 1) {
            (binding.metricOneButton as LinearLayout).setBackground(
                DrawableLoader.getDrawable(
                    resources,
                    R.drawable.chip_filter_unselected,
                    null
                )
            )
            (binding.metricTwoButton as LinearLayout).setBackground(
                DrawableLoader.getDrawable(
                    resources,
                    R.drawable.chip_filter_selected,
                    null
                )
            )

            ImageTintHelper.setImageTintList(
                binding.metricOneIcon as ImageView,
                ColorResolver.getColorStateList(
                    requireContext(),
                    R.color.md_yellow_600
                )
            )
            ImageTintHelper.setImageTintList(
                binding.metricTwoIcon as ImageView,
                ColorResolver.getColorStateList(
                    requireContext(),
                    R.color.text_on_accent
                )
            )

            (binding.lineChartContainer as LinearLayout).visibility = View.GONE
            (binding.barChartContainer as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Applies the bar chart's fixed styling and then replaces its data with one bar per
     * barChartEntries item, at x = index. Three entries give bars at 0, 1 and 2. It is safe to
     * call repeatedly.
     */
    fun configureBarChart() {
        (binding.barChart as BarChart).getDescription().enabled = false
        (binding.barChart as BarChart).setMaxVisibleValueCount(60)
        (binding.barChart as BarChart).setPinchZoom(false)

        (binding.barChart as BarChart).setDrawGridBackground(false)


        val valueFormatter =
            ChartValueFormatter(
                this,
                3
            )

        val xAxis: XAxis = (binding.barChart as BarChart).getXAxis()
        xAxis.position = 2
        xAxis.drawGridLines = false
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(4)

        xAxis.labelFormatter = valueFormatter

        // One integer formatter is shared by both y axes, which both start at 0 with 8 forced
        // labels.
        val integerFormatter =
            IntegerFormatter(7)

        val leftAxis: YAxisLeft = (binding.barChart as BarChart).getAxisLeft()
        leftAxis.setForcedLabelCount(8, false)

        leftAxis.labelFormatter = integerFormatter

        leftAxis.labelPosition = 1
        leftAxis.spaceTop = 15f
        leftAxis.setAxisMinimum(0f)

        val rightAxis: YAxisLeft = (binding.barChart as BarChart).getAxisRight()

        rightAxis.drawGridLines = false
        rightAxis.setForcedLabelCount(8, false)
        rightAxis.labelFormatter = integerFormatter

        rightAxis.spaceTop = 15f
        rightAxis.setAxisMinimum(0f)

        val legend: ChartLegend = (binding.barChart as BarChart).getLegend()
        legend.verticalAlignment = 3
        legend.horizontalAlignment = 1
        legend.orientation = 1
        legend.form = 4
        legend.formSize = 9f
        legend.setTextSize(11f)
        legend.xEntrySpace = 4f

        val values: MutableList<BarEntry> = ArrayList()

        for (i in barChartEntries.indices) {
            values.add(BarEntry(i.toFloat(), barChartEntries.get(i).value))
        }

        val set: BarDataSet

        set = BarDataSet(barChartLabel, values)

        set.drawIcons = false
        set.setBarColor(resources.getColor(R.color.myPrimaryColor))
        set.setBarValueTextColor(resources.getColor(R.color.colorAccent))

        set.highlightEnabled = true

        // The color of a tapped bar.
        set.barHighlightColor = android.graphics.Color.rgb(244, 117, 117)

        val dataSets: MutableList<BarDataSet> = ArrayList()
        dataSets.add(set)

        val data: ChartData = BarChartData(dataSets)
        data.setAllValueTextSize(12f)
        // Text size and formatter mode 4 apply to every value label in the data.
        data.setAllValueFormatter(ChartValueFormatter(this, 4))

        (binding.barChart as BarChart).setData(data)
    }

    /** Each time the tab shows, the charts and the history list are read again from the database. */
    override fun onResume() {
        super.onResume()
        loadExercises()
    }

    /**
     * Reads both record groups, by tag and by user exercise id, inside use so the helper is closed
     * afterwards, then rebuilds everything that depends on the list.
     */
    fun loadExercises() {
        DatabaseHelper(requireContext()).use { db ->
            finishedExercises.clear()
            finishedExercises.addAll(db.getFinishedExercisesByTag(tagExercise))
            finishedExercises.addAll(db.getFinishedExercisesByUserExercise(exerciseId))
        }

        // Comparator.comparingLong exists from API 24, so the date sort keyed by
        // FinishedDateExtractor runs only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finishedExercises.sortWith(Comparator.comparingLong(FinishedDateExtractor()))
        }

        (binding.barChart as BarChart).c()

        // The series labels are rebuilt before updateBarChart reads the spinner's selected index,
        // since the number of sets may have changed.
        val seriesLabels = buildSeriesLabels()
        (binding.seriesSpinner as MaterialSpinner).setItems(seriesLabels)

        updateBarChart(
            (binding.metricSpinner as MaterialSpinner).getSelectedIndex(),
            (binding.seriesSpinner as MaterialSpinner).getSelectedIndex()
        )

        (binding.barChart as BarChart).invalidate()

        (binding.historyList as RecyclerView).adapter = historyAdapter
        // The adapter is told that every position from 0 to the new size has changed.
        historyAdapter.refreshItems(0, finishedExercises.size)

        // After every reload, the line chart shows volume and the toggle selects the bar view.
        updateLineChart(0)
        updateMetricToggle(1)
    }

    /**
     * Tapping a history row opens the edit sheet for that record.
     */
    override fun onComplete(exercise: FinishedExercise) {
        showEditDialog(exercise)
    }

    /**
     * Deletes the row, shows a confirmation toast and reloads, so all three views drop the record.
     */
    override fun onDelete(exercise: FinishedExercise) {
        DatabaseHelper(requireContext()).use { db ->
            db.deleteFinishedExercise(exercise)
        }
        Toast.makeText(
            context,
            getString(R.string.workout_completed_exercise_deleted_message),
            Toast.LENGTH_SHORT
        ).show()

        loadExercises()
    }

    /**
     * Called with the edited record; saves it and reloads so the charts show the new values.
     */
    override fun onEdit(exercise: FinishedExercise) {
        DatabaseHelper(requireContext()).use { db ->
            db.saveFinishedExercise(exercise)
        }
        Toast.makeText(context, getString(R.string.updatedExercise), Toast.LENGTH_SHORT).show()

        loadExercises()
    }

    /**
     * Passes the record under the "exercicio" key and shows the edit fragment in the child
     * fragment manager with this fragment as its listener, so its callbacks reach onEdit and the
     * other overrides.
     */
    fun showEditDialog(exercise: FinishedExercise) {
        val args = Bundle()
        args.putSerializable("exercicio", exercise)

        val editExerciseDialog = EditExerciseHistoryFragment()
        editExerciseDialog.arguments = args

        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.window?.setBackgroundDrawableResource(R.color.md_transparent)
        dialog.setOnShowListener(BottomSheetShowListener(1))

        editExerciseDialog.listener = this
        editExerciseDialog.show(childFragmentManager, "DialogEditarHostoricoExercicio")
    }

}
