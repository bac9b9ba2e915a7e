/*
 * Builds a screen that compares one chosen workout metric over the last periodDays days with the
 * same number of days just before them. onCreateView resolves every required view and wraps them
 * in binding. onViewCreated reads the period and a StatisticsModel from the arguments, then walks
 * the stored BraraVikDay records one day at a time to build per-day DayStats and one total per
 * period. It also feeds the chart one bar per day of the current period. updateStatisticsView runs
 * last and turns the two totals and the model's type into texts, a signed difference and two
 * comparison bars, so it relies on onViewCreated having filled both totals and chartEntries first.
 */
package app.statistics

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ChartScreenBinding
import app.db.DatabaseHelper
import app.stats.DayStats
import app.stats.StatSummary
import app.url.UnitPreferences
import androidx.core.content.ContextCompat as ColorResolver
import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.DataChart
import ee.F_2
import ui.statistics.IntegerFormatter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Lifecycle order matters here: binding is set in onCreateView, all data in onViewCreated, and
 * onResume only touches the already-built binding.
 */
class WorkoutStatisticsFragment : HiltFragmentBase() {

    companion object {
        /**
         * Returns a new list of the records whose date, passed through e_2.A, equals time exactly.
         * Input order is kept and the input list is not changed; an empty input or no match gives
         * an empty list. Each call scans the whole list, and onViewCreated calls it once per day
         * in each period, so a 90-day period scans it 180 times.
         */
        @JvmStatic
        fun filterDaysByDate(
            time: Long,
            list: ArrayList<BraraVikDay>
        ): ArrayList<BraraVikDay> {
            val newList = arrayListOf<BraraVikDay>()

            for (item in list) {
                if (e_2.A(item.date) == time) {
                    newList.add(item)
                }
            }
            return newList
        }
    }


    /**
     * Field injection fills this before the fragment's views are built; every record, exercise and
     * profile query in this class goes through it.
     */
    @Inject
    lateinit var myDbNew: DatabaseHelper
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WorkoutChartViews
    /**
     * Length of both the current and the previous period in days. It stays 7 when no arguments are
     * given; updateStatisticsView labels only 7, 14, 28 and 90.
     */
    @JvmField
    var periodDays = 7

    /**
     * Index 0 holds today and index i holds the day i days back. It is cleared at the start of
     * onViewCreated so a rebuilt view does not append a second set of days.
     */
    @JvmField
    val lastDaysData = arrayListOf<DayStats>()
    /**
     * Filled with six totals in the order exercises, workouts, duration, series, reps, volume;
     * calories are not included.
     */
    @JvmField
    val summaryValues = arrayListOf<StatSummary>()
    /**
     * Copy of lastDaysData that the chart values are read from, in the same today-first order.
     */
    @JvmField
    val dailyStats = arrayListOf<DayStats>()

    /**
     * Sum of every DayStats in the current period; lateinit, so updateStatisticsView must not run
     * before onViewCreated sets it.
     */
    lateinit var relatorioSomaTotalUltimosDias: DayStats
    /**
     * Sum over the previous period, that is days periodDays to 2*periodDays-1 before today.
     */
    lateinit var relatorioSomaTotalDiasAnteriores: DayStats
    /**
     * Date label and value pairs for the chart; labelView shows the labels of its first and last
     * entries.
     */
    @JvmField
    val chartEntries = arrayListOf<DataChart>()
    /**
     * Set only from the fragment arguments; its type's ordinal picks which metric is charted and
     * described.
     */
    lateinit var statisticsModel: StatisticsModel

    /**
     * Views are looked up in a fixed nested order, and each lookup must succeed. Because let is
     * inline, the return root inside the innermost block returns from onCreateView itself, so the
     * throws below run only when a lookup gave null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.screen_statistics_chart, container, false)
        val barChart = e_2.o(view, R.id.chart) as BarChart?
        barChart?.let { barChart ->
            val constraintLayout = e_2.o(view, R.id.secondaryLayout) as ConstraintLayout?
            constraintLayout?.let { constraintLayout ->
                val imageView = e_2.o(view, R.id.axis_panel) as ImageView?
                imageView?.let { imageView ->
                    val textView = e_2.o(view, R.id.titleView) as TextView?
                    textView?.let {
                        val textView2 = e_2.o(view, R.id.labelView) as TextView?
                        textView2?.let { textView2 ->
                            val textView3 = e_2.o(view, R.id.statusHolder) as TextView?
                            textView3?.let { textView3 ->
                                val textView4 = e_2.o(view, R.id.metricHolder) as TextView?
                                textView4?.let { textView4 ->
                                    val textView5 = e_2.o(view, R.id.progressView) as TextView?
                                    textView5?.let { textView5 ->
                                        val textView6 = e_2.o(view, R.id.recyclerView) as TextView?
                                        textView6?.let { textView6 ->
                                            val textView7 = e_2.o(view, R.id.summaryOne) as TextView?
                                            textView7?.let { textView7 ->
                                                val textView8 = e_2.o(view, R.id.summaryTwo) as TextView?
                                                textView8?.let { textView8 ->
                                                    val textView9 = e_2.o(view, R.id.summaryThree) as TextView?
                                                    textView9?.let { textView9 ->
                                                        val textView10 = e_2.o(view, R.id.summaryFour) as TextView?
                                                        textView10?.let { textView10 ->
                                                            val textView11 = e_2.o(view, R.id.sectionA) as TextView?
                                                            textView11?.let { textView11 ->
                                                                val textView12 = e_2.o(view, R.id.sectionB) as TextView?
                                                                textView12?.let { textView12 ->
                                                                    val textView13 = e_2.o(view, R.id.panelA) as TextView?
                                                                    textView13?.let { textView13 ->
                                                                        e_2.o(view, R.id.panelB)?.let { progressActual ->
                                                                            e_2.o(view, R.id.toolbarView)?.let { progressPrevious ->
                                                                                val root = view as ConstraintLayout
                                                                                // The root cast above needs the layout's root to be
                                                                                // a ConstraintLayout, otherwise a ClassCastException
                                                                                // is thrown before binding is set.
                                                                                binding = WorkoutChartViews(ChartScreenBinding(
                                                                                    root, barChart, constraintLayout, imageView,
                                                                                    textView2, textView3, textView4, textView5,
                                                                                    textView6, textView7, textView8, textView9,
                                                                                    textView10, textView11, textView12, textView13,
                                                                                    progressActual, progressPrevious
                                                                                ))
                                                                                return root
            }
                                                                            // Checks run outside-in, so when several views are
                                                                            // missing the message names the first one in lookup
                                                                            // order: chart, then secondaryLayout, then
                                                                            // axis_panel and so on.
                                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbarView)}")
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.panelB)}")
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.panelA)}")
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.sectionB)}")
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.sectionA)}")
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.summaryFour)}")
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.summaryThree)}")
                                                }
                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.summaryTwo)}")
                                            }
                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.summaryOne)}")
                                        }
                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")
                                    }
                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progressView)}")
                                }
                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.metricHolder)}")
                            }
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.statusHolder)}")
                        }
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.labelView)}")
                    }
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleView)}")
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.axis_panel)}")
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.secondaryLayout)}")
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.chart)}")
    }

    /**
     * Reads the user profile from the database on every access. Only the exact string
     * "UNITY_IMPERIAL" gives "lb"; any other value, including a different letter case, gives "kg".
     */
    val unitLabel: String
        get() = if (myDbNew.getUserProfile().unityType == "UNITY_IMPERIAL") "lb" else "kg"

    override fun onResume() {
        super.onResume()

        // onResume always follows onViewCreated, so binding and the sizes set in
        // updateStatisticsView are already in place when this layout pass is requested.
        binding.rootLayout.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val args = arguments
        if (args != null) {
            // A missing key keeps the default of 7 days.
            periodDays = args.getInt("period_days", 7)

            // If the key is absent, casting null to the non-null StatisticsModel throws. If there
            // are no arguments at all, statisticsModel stays uninitialised and its first read
            // later in this method throws.
            statisticsModel = args.getSerializable("workout_info_chart_data") as StatisticsModel

        }


        lastDaysData.clear()
        // All records are loaded once here and filtered per day below, rather than queried once
        // per day.
        val braraVikDays = myDbNew.getBraraVikDays()

        val numberDays = periodDays


        val calendar = Calendar.getInstance()
        // setting HOUR, MINUTE, SECOND, and MILLISECOND to 0
        calendar.timeInMillis = e_2.A(calendar.timeInMillis)

        // Pass i covers the day i days back, so with periodDays 7 the loop covers today and the
        // six days before it.
        for (i in 0 until numberDays) {

            val dayStats = DayStats()

            val braraVikDaysLocal = filterDaysByDate(
                calendar.timeInMillis,
                braraVikDays
            )
            for (day in braraVikDaysLocal) {

                Log.d("TAG_for", "braraVikDay: "+day.calorias+" ")

                // Each record found for the day counts as one workout.
                dayStats.workouts = dayStats.workouts!! + 1
                // rest_time and execution_time are each converted with toInt() before adding, so
                // any fraction is dropped per record.
                dayStats.duration += day.rest_time.toInt() + day.execution_time.toInt()
                // One database query per workout record to get its finished exercises.
                val exercises = myDbNew.getListFinishedExerciseByBraraVikId(day.id)
                dayStats.calories += day.calorias

                // Every exercise adds 1 to exercises and its full set count to series, whatever
                // its type_series.
                for (exercise in exercises) {
                    dayStats.exercises = dayStats.exercises!! + 1

                    val listSeries = WorkoutExerciseSerie.getListSeries(exercise.list_series)

                    dayStats.series = dayStats.series!! + listSeries.size

                    var myReps = 0
                    var myVolume = 0f
                    for (series in listSeries!!) {
                        // Type 0 takes reps from value1 and volume from value2, type 4 takes reps
                        // only, and type 3 takes volume from value1. Other types add nothing, and
                        // only positive values count. Example for type 0 with sets (10, 50), (8,
                        // 60), (-1, 70): reps 18, volume 180.
                        if (exercise.type_series == 0) {
                            // toInt() truncates each set's reps before summing, so 7.9 counts as
                            // 7.
                            if (series.value1 > 0) myReps += series.value1.toInt()
                            if (series.value2 > 0) myVolume += series.value2
                        } else if (exercise.type_series == 4) {
                            if (series.value1 > 0) myReps += series.value1.toInt()
                        } else if (exercise.type_series == 3) {
                            if (series.value1 > 0) myVolume += series.value1
                        }
                    }
                    dayStats.reps = dayStats.reps!! + myReps
                    dayStats.volume += myVolume
                }
            }

            // The day's timestamp is the calendar value used for the filter above, so it matches
            // the records that were counted.
            dayStats.time = calendar.timeInMillis
            lastDaysData.add(dayStats)
            // Stepping back after recording keeps index 0 on today. Calendar.add carries across
            // month and year boundaries.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }

        dailyStats.clear()
        // Copied rather than shared, so later changes to one list do not alter the other.
        dailyStats.addAll(lastDaysData)

        // Now get the totals for all days

        val summary = DayStats()
        // Adds every per-day field into a single DayStats; calories, duration and volume are
        // summed the same way as the counts.
        for (datum in lastDaysData) {
            summary.workouts = summary.workouts!! + datum.workouts!!
            summary.exercises = summary.exercises!! + datum.exercises!!
            summary.series = summary.series!! + datum.series!!
            summary.duration += datum.duration
            summary.reps = summary.reps!! + datum.reps!!
            summary.volume += datum.volume
            summary.calories += datum.calories
        }
        relatorioSomaTotalUltimosDias = summary

        val previousDaysData = arrayListOf<DayStats>()

        val previousNumberDays = periodDays

        // The calendar is reset from a fresh current time, not from where the first loop stopped.
        calendar.timeInMillis = e_2.A(Calendar.getInstance().timeInMillis)


        // Moving back periodDays days first makes this period start right before the current one.
        // With 7 it covers days 7 to 13 back, so the two periods never overlap.
        calendar.add(Calendar.DAY_OF_YEAR, previousNumberDays * -1)


        // Same per-day aggregation as the current period, so the two totals are directly
        // comparable.
        for (i in 0 until previousNumberDays) {

            val dayStats = DayStats()

            val braraVikDaysLocal = filterDaysByDate(
                calendar.timeInMillis,
                braraVikDays
            )
            for (day in braraVikDaysLocal) {

                dayStats.workouts = dayStats.workouts!! + 1

                dayStats.duration += day.rest_time.toInt() + day.execution_time.toInt()

                val exercises = myDbNew.getListFinishedExerciseByBraraVikId(day.id)

                dayStats.calories += day.calorias

                for (exercise in exercises) {
                    dayStats.exercises = dayStats.exercises!! + 1

                    val listSeries = WorkoutExerciseSerie.getListSeries(exercise.list_series)

                    dayStats.series = dayStats.series!! + listSeries.size

                    // myReps is a Float here but only receives whole numbers, so converting it
                    // back at the end is exact while the sum stays below 16,777,216.
                    var myReps = 0f
                    var myVolume = 0f
                    for (series in listSeries) {
                        if (exercise.type_series == 0) {
                            // value1 is truncated to Int per set before summing, as in the current
                            // period, so 2.5 + 2.5 counts as 4.
                            if (series.value1 > 0) myReps += series.value1.toInt()
                            if (series.value2 > 0) myVolume += series.value2
                        } else if (exercise.type_series == 4) {
                            if (series.value1 > 0) myReps += series.value1.toInt()
                        } else if (exercise.type_series == 3) {
                            if (series.value1 > 0) myVolume += series.value1
                        }
                    }
                    dayStats.reps = dayStats.reps!! + myReps.toInt()
                    dayStats.volume += myVolume
                }
            }

            dayStats.time = calendar.timeInMillis
            previousDaysData.add(dayStats)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }

        val summaryPreview = DayStats()
        for (datum in previousDaysData) {
            summaryPreview.workouts = summaryPreview.workouts!! + datum.workouts!!
            summaryPreview.exercises = summaryPreview.exercises!! + datum.exercises!!
            summaryPreview.series = summaryPreview.series!! + datum.series!!
            summaryPreview.duration += datum.duration
            summaryPreview.reps = summaryPreview.reps!! + datum.reps!!
            summaryPreview.volume += datum.volume
            summaryPreview.calories += datum.calories
        }
        // Both totals now exist, which updateStatisticsView requires.
        relatorioSomaTotalDiasAnteriores = summaryPreview

// Number of Workouts
        val workoutsTotal = relatorioSomaTotalUltimosDias.workouts
        val workoutsPrevious = relatorioSomaTotalDiasAnteriores.workouts

// Total Exercises
        val exercisesTotal = relatorioSomaTotalUltimosDias.exercises
        val exercisesPrevious = relatorioSomaTotalDiasAnteriores.exercises

// Duration
        val durationTotal = relatorioSomaTotalUltimosDias.duration
        val durationPrevious = relatorioSomaTotalDiasAnteriores.duration

// Series
        val seriesTotal = relatorioSomaTotalUltimosDias.series
        val seriesPrevious = relatorioSomaTotalDiasAnteriores.series

// Reps
        val repsTotal = relatorioSomaTotalUltimosDias.reps
        val repsPrevious = relatorioSomaTotalDiasAnteriores.reps

// Volume
        val volumeTotal = relatorioSomaTotalUltimosDias.volume
        val volumePrevious = relatorioSomaTotalDiasAnteriores.volume

        // Cleared first so each onViewCreated leaves exactly six entries.
        summaryValues.clear()
// Configure the summary panel

        val exercises = getString(R.string.exercises).trim().replace(
            ":",
            ""
        )
        // Counts are converted to Float so every summary shares one value type.
        summaryValues.add(
            StatSummary(
                exercisesTotal!!.toFloat()
            )
        )


        val workouts = getString(R.string.workouts).trim().replace(":", "")
        summaryValues.add(
            StatSummary(
                workoutsTotal!!.toFloat()
            )
        )

        val duration = getString(R.string.duration).trim().replace(":", "")
        summaryValues.add(
            StatSummary(
                durationTotal.toFloat()
            )
        )

        val series = getString(R.string.series).trim().replace(":", "")
        summaryValues.add(
            StatSummary(
                seriesTotal!!.toFloat()
            )
        )

        val reps = getString(R.string.reps).trim().replace(":", "")
        summaryValues.add(
            StatSummary(
                repsTotal!!.toFloat()
            )
        )

        val volume = getString(R.string.volume).trim().replace(":", "")
        val myUnitPreferences = UnitPreferences(context)
        // Volume is already a Float and is added unchanged.
        summaryValues.add(
            StatSummary(
                volumeTotal
            )
        )


        // Values of the selected statistic, one per day
        var chartList = arrayListOf<Float>()
        // Produces one value per day in dailyStats order, today first, for the metric chosen by
        // the model type.
        for (day in dailyStats) {

            // Ordinals 0 to 6 map to duration, calories, exercises, workouts, series, reps and
            // volume. Duration is passed through e_2.Q first, and any other ordinal adds nothing,
            // leaving chartList shorter.
            when (statisticsModel.type!!.ordinal) {
                0 ->{

                    val duration = day.duration

                    chartList.add(e_2.Q(duration.toLong()).toFloat())

                }
                1 -> chartList.add(day.calories.toFloat())
                2 -> chartList.add(day.exercises!!.toFloat())
                3 -> chartList.add(day.workouts!!.toFloat())
                4 -> chartList.add(day.series!!.toFloat())
                5 -> chartList.add(day.reps!!.toFloat())
                6 -> chartList.add(day.volume)
            }
        }

        chartEntries.clear()
        val today = Calendar.getInstance()
        // The result of F_2.V feeds both the date labels and the bars, so both follow the same
        // order.
        val chartValues = F_2.V(chartList)
        // Label i is today minus i whole days; for example, on 10 Mar i = 3 gives "07/Mar". A
        // value of -1 or less gets no entry, but the label still uses its original index, so dates
        // stay tied to positions.
        for ((i,day) in chartValues.withIndex()) {

            val time = today.timeInMillis

            // The month abbreviation follows the device's default locale.
            val sdf = SimpleDateFormat("dd/MMM")
            if (day > -1) chartEntries.add(
                DataChart(
                    sdf.format(time - DateUtils.DAY_IN_MILLIS * i),
                    day
                )
            )

        }


        // The cast requires F_2.V to return an ArrayList; another List type would throw
        // ClassCastException.
        chartList = chartValues as ArrayList<Float>

        // Configure the chart view
        binding.chartView.getDescription().setEnabled(false)
        // The chart draws the value labels only while its entry count stays under this limit,
        // adjusted for zoom.
        binding.chartView.setMaxVisibleValueCount(90)

        binding.chartView.setPinchZoom(false)

        binding.chartView.setDrawGridBackground(false)
        // With touch disabled the chart is display-only, so pinch zoom and highlight settings have
        // no user-driven effect.
        binding.chartView.setTouchEnabled(false)


        // The same formatter class labels the x-axis here with argument 1 and the bar values below
        // with argument 0.
        val formatter = ChartAxisFormatter(
            this,
            1
        ) // x-axis

        val xAxis = binding.chartView.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        // A granularity of 1 keeps x-axis labels on whole indices, so each label lines up with one
        // bar.
        xAxis.granularity = 1f
        xAxis.valueFormatter = formatter

        xAxis.textColor = ColorResolver.getColor(requireContext(), R.color.material_blue_grey_500)

        // One formatter instance is shared by both y-axes.
        val yFormatter = IntegerFormatter(1)

        val left = binding.chartView.getAxisLeft()
        left.valueFormatter = yFormatter
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // spaceTop adds 15 percent headroom above the tallest bar, and axisMinimum 0 makes bars
        // start from zero.
        left.spaceTop = 15f
        left.axisMinimum = 0f
        left.isEnabled = true
        left.setDrawLabels(true)
        left.setDrawGridLines(true)
        left.axisLineColor = ColorResolver.getColor(requireContext(), R.color.axis_line)
        left.gridColor = ColorResolver.getColor(requireContext(), R.color.material_blue_grey_400)
        left.c(20f)
        left.setDrawLabels(true)



        left.textColor = ColorResolver.getColor(requireContext(), R.color.material_blue_grey_500)
        // The right axis is disabled, so its settings apply only if it is enabled again.
        val right = binding.chartView.getAxisRight()

        right.setDrawGridLines(false)
        right.valueFormatter = yFormatter
        right.spaceTop = 15f
        right.axisMinimum = 0f
        right.isEnabled = false


        val l = binding.chartView.getLegend()
        // With the legend disabled, the layout settings below take effect only if it is enabled
        // again.
        l.setEnabled(false)
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setForm(Legend.LegendForm.SQUARE)
        l.setFormSize(9f)
        l.setTextSize(11f)
        l.setXEntrySpace(4f)

        // Each bar's x is its index in chartList, matching the x-axis granularity of 1.
        val values = ArrayList<BarEntry>()
        for ((i,mySectionModel) in chartList.withIndex()) {
            values.add(
                BarEntry(
                    i.toFloat(),
                    mySectionModel.toFloat()
                )
            )
        }


        // create a dataset and give it a type
        val set1 = BarDataSet(values, "unidade")
        set1.setDrawIcons(false)
        set1.color = ColorResolver.getColor(requireContext(), R.color.blue)
        set1.valueTextColor = ColorResolver.getColor(requireContext(), R.color.material_blue_grey_400)

        // Touch is off, so the highlight colour shows only when a value is highlighted from code.
        set1.isHighlightEnabled = true
        set1.highLightColor = Color.rgb(244, 117, 117)


        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)

        // BarDataSet implements IBarDataSet, so this list cast succeeds at runtime.
        val data = BarData(dataSets as List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>)
        data.setValueTextSize(12f)

        data.setValueFormatter(ChartAxisFormatter(this, 0))
        binding.chartView.setData(data)

        // Must come last: it reads the totals and chartEntries built above.
        updateStatisticsView()
    }

    /**
     * Fills the title, status sentence, current and previous values and unit labels for the
     * model's metric, then shows the signed difference, sizes the two comparison bars, and sets
     * the period texts and date ranges. It finally switches between the chart and the empty-state
     * views.
     */
    fun updateStatisticsView() {


        var panelActual = 0
        var panelPrevious = 0

        // Ordinal 3 and any unmatched ordinal leave the texts untouched and both panel values at
        // 0, so the difference shows "(0)" and the chart is hidden below.
        when (statisticsModel.type!!.ordinal) {
            3 ->

            {
            }
            5 ->


            {
                binding.summaryThree.text = getString(R.string.title_reps)

                // The status string is formatted with the current total as its argument.
                binding.recyclerView.text = getString(R.string.status_reps, relatorioSomaTotalUltimosDias.reps)
                binding.sectionB.text = relatorioSomaTotalUltimosDias.reps.toString()
                binding.panelA.text = relatorioSomaTotalDiasAnteriores.reps.toString()

                binding.summaryFour.text = getString(R.string.unit_reps).lowercase()
                binding.sectionA.text = getString(R.string.unit_reps).lowercase()

                panelActual = relatorioSomaTotalUltimosDias.reps!!
                panelPrevious = relatorioSomaTotalDiasAnteriores.reps!!
            }
            4 ->


            {
                binding.summaryThree.text = getString(R.string.title_series)

                // The singular string is used only for exactly 1; 0 and larger counts use the
                // plural one.
                if (relatorioSomaTotalUltimosDias.series == 1) {
                    binding.recyclerView.text = getString(
                        R.string.status_series_single,
                        relatorioSomaTotalUltimosDias.series
                    )
                } else {
                    binding.recyclerView.text = getString(R.string.status_series, relatorioSomaTotalUltimosDias.series)
                }

                binding.sectionB.text = relatorioSomaTotalUltimosDias.series.toString()
                binding.panelA.text = relatorioSomaTotalDiasAnteriores.series.toString()

                binding.summaryFour.text = getString(R.string.unit_series).lowercase()
                binding.sectionA.text = getString(R.string.unit_series).lowercase()

                panelActual = relatorioSomaTotalUltimosDias.series!!
                panelPrevious = relatorioSomaTotalDiasAnteriores.series!!
            }
            0 ->

            {
                binding.summaryThree.text = getString(R.string.title_duration)

                // The e_2.Q result goes through a string and back to Int only for the singular
                // check below.
                val inTime = e_2.Q(relatorioSomaTotalUltimosDias.duration.toLong()).toString()

                // The singular string is chosen when the duration in minutes is 1.
                if (inTime.toInt() == 1) {
                    binding.recyclerView.text = getString(R.string.status_duration_minute, e_2.Q(relatorioSomaTotalUltimosDias.duration.toLong()))
                } else {
                    binding.recyclerView.text = getString(R.string.status_duration, e_2.Q(relatorioSomaTotalUltimosDias.duration.toLong()))
                }

                // A zero total shows "0" directly and skips e_2.Q.
                if (relatorioSomaTotalUltimosDias.duration != 0) {
                    binding.sectionB.text = e_2.Q(relatorioSomaTotalUltimosDias.duration.toLong()).toString()
                    panelActual = e_2.Q(relatorioSomaTotalUltimosDias.duration.toLong())
                } else {
                    binding.sectionB.text = "0"
                    panelActual = 0
                }

                if (relatorioSomaTotalDiasAnteriores.duration != 0) {
                    binding.panelA.text = e_2.Q(relatorioSomaTotalDiasAnteriores.duration.toLong()).toString()
                    panelPrevious = e_2.Q(relatorioSomaTotalDiasAnteriores.duration.toLong())
                } else {
                    binding.panelA.text = "0"
                    panelPrevious = 0
                }





                binding.summaryFour.text = getString(R.string.min)
                binding.sectionA.text = getString(R.string.min)
            }
            6 ->


            {
                binding.summaryThree.text = getString(R.string.title_volume)

                // Volume is truncated for display, so 1234.8 shows as 1234 and compares as 1234
                // below.
                binding.recyclerView.text = getString(R.string.status_volume, relatorioSomaTotalUltimosDias.volume.toInt(), unitLabel)

                binding.sectionB.text = relatorioSomaTotalUltimosDias.volume.toInt().toString()
                binding.panelA.text = relatorioSomaTotalDiasAnteriores.volume.toInt().toString()




                binding.summaryFour.text = unitLabel
                binding.sectionA.text = unitLabel

                panelActual = relatorioSomaTotalUltimosDias.volume.toInt()
                panelPrevious = relatorioSomaTotalDiasAnteriores.volume.toInt()
            }
            1 ->


            {
                binding.summaryThree.text = getString(R.string.title_calories)

                binding.recyclerView.text = getString(R.string.status_calories, relatorioSomaTotalUltimosDias.calories)
                binding.sectionB.text = relatorioSomaTotalUltimosDias.calories.toString()
                binding.panelA.text = relatorioSomaTotalDiasAnteriores.calories.toString()

                binding.summaryFour.text = getString(R.string.calories)
                binding.sectionA.text = getString(R.string.calories)

                // Calories are used as stored, with no truncation.
                panelActual = relatorioSomaTotalUltimosDias.calories
                panelPrevious = relatorioSomaTotalDiasAnteriores.calories
            }
            2 ->


            {
                binding.summaryThree.text = getString(R.string.title_exercises)

                if (relatorioSomaTotalUltimosDias.exercises == 1) {
                    binding.recyclerView.text = getString(
                        R.string.status_exercise_single,
                        relatorioSomaTotalUltimosDias.exercises
                    )
                } else {
                    binding.recyclerView.text = getString(R.string.status_exercise, relatorioSomaTotalUltimosDias.exercises)
                }

                binding.sectionB.text = relatorioSomaTotalUltimosDias.exercises.toString()
                binding.panelA.text = relatorioSomaTotalDiasAnteriores.exercises.toString()

                binding.summaryFour.text = getString(R.string.unit_exercises).lowercase()
                binding.sectionA.text = getString(R.string.unit_exercises).lowercase()

                panelActual = relatorioSomaTotalUltimosDias.exercises!!
                panelPrevious = relatorioSomaTotalDiasAnteriores.exercises!!
            }
            else -> {
            }
        }

        // Worked cases: current 12 and previous 9 give "(+3)" in green with bars 90 and 55; equal
        // values give "(0)" in green with both bars 90; current 5 and previous 8 give "(-3)" in
        // red with bars 55 and 90.
        val diff = panelActual - panelPrevious
        val maxFPS = 90
        val minFPS = 55
        var actualFps: Int
        var previousFps = 0

        if (diff > 0) {
            binding.metricHolder.text = "(+" + diff + ")"

            binding.metricHolder.setTextColor(ColorResolver.getColor(requireContext(), R.color.green_ps))
            actualFps = maxFPS
            previousFps = minFPS
        } else if (diff == 0) {
            binding.metricHolder.text = "(" + 0 + ")"

            binding.metricHolder.setTextColor(ColorResolver.getColor(requireContext(), R.color.green_ps))
            actualFps = maxFPS
            previousFps = maxFPS
        } else {
            // A negative diff already carries its minus sign.
            binding.metricHolder.text = "($diff)"

            binding.metricHolder.setTextColor(ColorResolver.getColor(requireContext(), R.color.red))

            actualFps = minFPS
            previousFps = maxFPS
        }

        // An empty period gets a minimal bar
        if (panelActual == 0) actualFps = 4
        if (panelPrevious == 0) previousFps = 4


        // Bar widths are in density-independent units converted to pixels; for example, 90 at
        // density 2.75 is 247.5, and toInt() makes it 247 px.
        val scale = resources.displayMetrics.density
        val fpsInPixels = (actualFps * scale).toDouble()
        val fpsPrevious = (previousFps * scale).toDouble()

        // panelB takes the current period's width and toolbarView the previous period's;
        // setLayoutParams makes each new width take effect.
        var params = binding.panelB.layoutParams
        params.width = fpsInPixels.toInt()
        binding.panelB.setLayoutParams(params)

        params = binding.toolbarView.layoutParams
        params.width = fpsPrevious.toInt()
        binding.toolbarView.setLayoutParams(params)


        // Any other period leaves these two texts and secondaryLayout's visibility as the layout
        // defines them.
        when (periodDays) {
            7 -> {
                binding.summaryOne.text = getString(R.string.status_last_7_days)
                binding.summaryTwo.text = getString(R.string.previous_weeks)
                binding.secondaryLayout.visibility = View.VISIBLE
            }
            14 -> {
                binding.summaryOne.text = getString(R.string.last_2_weeks)
                binding.summaryTwo.text = getString(R.string.previous_2_weeks)
                binding.secondaryLayout.visibility = View.VISIBLE
            }
            28 -> {
                binding.summaryOne.text = getString(R.string.last_4_weeks)
                binding.summaryTwo.text = getString(R.string.previous_4_weeks)
                binding.secondaryLayout.visibility = View.VISIBLE
            }
            90 -> {
                binding.summaryOne.text = getString(R.string.last_90_days)
                binding.summaryTwo.text = getString(R.string.previous_90_days)
                binding.secondaryLayout.visibility = View.VISIBLE
            }
        }

        // chartEntries must hold at least one entry; first() and last() throw
        // NoSuchElementException on an empty list. Which dates appear at each end follows the
        // order from F_2.V.
        binding.labelView.text = chartEntries.first().nome_eixo_x +
                " - " +
                chartEntries.last().nome_eixo_x

        // The previous range uses fixed 86,400,000 ms days. For example, with periodDays 7 on 20
        // Mar this gives 13 Mar and 7 Mar, shown as "07/Mar - 13/Mar", which matches days 7 to 13
        // back used in the previous-period loop.
        val actualTime: Long = Calendar.getInstance().timeInMillis
        val milis = periodDays * 86_400_000L
        val previousTime = actualTime - milis

        val previousDaysLong = previousTime - 86_400_000L * (periodDays -1)

        binding.statusHolder.text = SimpleDateFormat("dd/MMM").format(previousDaysLong).toString()  + " - " +
                SimpleDateFormat("dd/MMM").format(previousTime).toString()

        // A zero current value hides the chart and shows the empty-state views. INVISIBLE keeps
        // the chart's space in the layout, while GONE removes the empty-state views when there is
        // data.
        if (panelActual == 0) {
            binding.chartView.setVisibility(View.INVISIBLE)
            binding.progressView.setVisibility(View.VISIBLE)
            binding.axisPanel.setVisibility(View.VISIBLE)
        } else {
            binding.chartView.setVisibility(View.VISIBLE)
            binding.progressView.setVisibility(View.GONE)
            binding.axisPanel.setVisibility(View.GONE)
        }
    }
}
