/*
 * Builds a statistics screen. onCreateView inflates the layout and resolves each required child
 * view into a TimerScreenBinding. It then wires click handlers, a four-page period pager and a
 * ChartLoadTask, and reads shared preferences and Firebase Remote Config to decide which gated
 * parts show. The activity-scoped ActivityFragmentViewModel is the shared state: its events feed
 * ScreenEventHandler, its view state decides the retrospective card in onViewCreated, and export
 * writes the day list and screen name back into it. inflateChartCard turns a DayStats list into a
 * bar chart card for one SummaryMetric. One access test (activation time still in the future, or a
 * lifetime or PRO flag) gates pager swiping for old PRO users, the upsell card and export.
 */
package ui.statistics

import E0.X0_2
import app.activity.ActivityFragmentViewModel
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding2.ChartCardBinding
import app.binding2.TimerScreenBinding
import app.billing2.AppHelpers as BillingAppHelpers
import app.catalog2.CategoryTable
import app.billing2.AppHelpers
import app.evrotix.fragment.BaseFragment
import app.db.DatabaseHelper
import app.dialogs.DownloadSheetFragment
import app.events2.AppEventTracker
import app.exercise.tabs.DispatchingCallback
import app.history.DayStats
import app.ui.actions.ObserverWrapper
import app.ui.actions.ScreenEventHandler
import app.ui.dialogs.InfoDialogFragment
import app.util6.WorkoutUtils
import app.workout.listeners.TaggedListener
import ml.tensor.AppHelper
import m1.h_2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.c0_2
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.DataChart
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import kotlinx.coroutines.flow.update
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * binding and loadCharacterAsyncTask are assigned in onCreateView; the lateinit trackers and
 * firebaseRemoteConfig are not assigned in this class. Reading any lateinit field before it is set
 * throws UninitializedPropertyAccessException.
 */
class StatisticsFragment : BaseFragment(4) {
    /**
     * Assigned in onCreateView only after every required view has been found; onViewCreated,
     * onResume, the export flow and inflateChartCard all read it, so none of them may run before
     * onCreateView.
     */
    lateinit var binding: TimerScreenBinding
    lateinit var registerFirebaseEvents: EventTracker
    lateinit var registerMetaEvents: AppEventTracker
    /**
     * Read twice in onCreateView, so it must hold an instance before the view is created;
     * updateActivationBlockCard calls FirebaseRemoteConfig.getInstance() instead of using this
     * field.
     */
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Holds the inflated root, which is also the binding root, from onCreateView (which returns
     * it) until onDestroyView sets it back to null.
     */
    var scrollView: NestedScrollView? = null
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets the same instance and the same state.
     */
    val viewModel by activityViewModels<ActivityFragmentViewModel>()
    val firstTab = 1
    val secondTab = 2
    val thirdTab = 3
    /**
     * Set in onAttach only when the parent fragment is a WorkoutTabsFragment; in any other case it
     * stays null.
     */
    var parentListener: WorkoutTabsFragment? = null
    var pieChart: PieChart? = null
    var chartData: I4.l_2? = null
    /**
     * A new task is created and started in each onCreateView and cancelled in onDestroyView, so
     * each view instance has its own load.
     */
    lateinit var loadCharacterAsyncTask: ChartLoadTask
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed; AndroidX requires this to happen before the fragment reaches CREATED.
     */
    val activityResultLauncher =
        registerForActivityResult(
            c0_2<Array<String>, Any?>(1), TaggedListener(
                this, 13
            )
        )

    /**
     * Multiplies by the display density and truncates toward zero: 16 dp at density 2.75 gives 44,
     * and 3 dp at density 1.5 gives 4.5, which truncates to 4.
     */
    fun dpToPx(dp: Int): Int {
        val density = requireActivity().resources.displayMetrics.density
        return (dp.toFloat() * density).toInt()
    }

    /**
     * Inflates a card and attaches it to binding.rootLayout, then checks its views. Each day's
     * metric becomes a bar and adds to a running total, the total fills the headline texts, and
     * the bar chart is configured and filled. totalVolume is used only for the workouts headline.
     */
    fun inflateChartCard(
        dayStatsList: ArrayList<DayStats>,
        statisticMetrics: SummaryMetric,
        totalVolume: String
    ): ChartCardBinding {
        val inflater = LayoutInflater.from(requireContext())

        val rootLayout = binding.rootLayout
        // attachToRoot is false, so the card is added explicitly on the next line. Because it is
        // added before the lookups, a missing view leaves the card in rootLayout when the method
        // throws.
        val chartCardView = inflater.inflate(R.layout.item_chart_card, rootLayout, false)
        rootLayout.addView(chartCardView)

        // Look up every required child view; the first missing one is reported below
        var missingId = 2131362143
        // Each step stores the next id in missingId before looking it up, so a break leaves the id
        // of the view that was not found. The do-while(false) runs once, and break jumps straight
        // to the throw. Some lookups only check that a view exists and keep no reference.
        do {
            if (e_2.o(chartCardView, missingId) as MaterialCardView? == null) break
            missingId = 2131362242
            val barChartView = e_2.o(chartCardView, missingId) as BarChart? ?: break
            missingId = 2131362791
            if (e_2.o(chartCardView, missingId) as Guideline? == null) break
            missingId = 2131362792
            if (e_2.o(chartCardView, missingId) as Guideline? == null) break
            missingId = 2131363033
            if (e_2.o(chartCardView, missingId) as ImageView? == null) break
            missingId = 2131364189
            if (e_2.o(chartCardView, missingId) as MaterialTextView? == null) break
            missingId = 2131364563
            if (e_2.o(chartCardView, missingId) as TextView? == null) break
            missingId = 2131364564
            val firstText = e_2.o(chartCardView, missingId) as TextView? ?: break
            missingId = 2131364571
            val secondText = e_2.o(chartCardView, missingId) as TextView? ?: break
            missingId = 2131364668
            val firstView = e_2.o(chartCardView, missingId) ?: break
            missingId = 2131364671
            val secondView = e_2.o(chartCardView, missingId) ?: break
            missingId = 2131364677
            val thirdView = e_2.o(chartCardView, missingId) ?: break

            // Only the views that ChartCardBinding takes are kept. The card root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            val chartCardBinding = ChartCardBinding(
                chartCardView as ConstraintLayout,
                barChartView,
                firstText,
                secondText,
                firstView,
                secondView,
                thirdView
            )
            // This local shadows the chartData field, so this method never touches the field.
            val chartData: ArrayList<DataChart> = ArrayList()
            val chartDataBefore: ArrayList<DataChart> = ArrayList()

            // Holds the sum of the chosen metric over all days, added as floats, for the headline
            // text.
            var totalStatisticValue = 0f

            // Adds one DataChart per day in input order, labelled from that day's dateMillis. An
            // empty list gives no bars and a total of 0, which selects the plural string below.
            for (dayStats in dayStatsList) {
                when (statisticMetrics) {
                    SummaryMetric.SummaryMetricRestTime -> {
                        // restTime is a duration in ms; whole minutes, hours included.
                        val restMinutes = (dayStats.restTime.toLong() / 60000L).toFloat()
                        // Truncation happens per day before summing: two days of 90,000 ms each
                        // give 1 + 1 = 2 minutes, not 3.
                        totalStatisticValue += restMinutes

                        val label = e_2.G(dayStats.dateMillis.toLong())
                        chartData.add(
                            DataChart(
                                label,
                                restMinutes
                            )
                        )
                    }

                    SummaryMetric.SummaryMetricSets -> {
                        totalStatisticValue += dayStats.totalSets.toFloat()
                        chartData.add(
                            DataChart(
                                e_2.G(dayStats.dateMillis.toLong()),
                                dayStats.totalSets.toFloat()
                            )
                        )
                    }

                    SummaryMetric.SummaryMetricVolume -> {
                        totalStatisticValue += dayStats.totalVolume.toFloat()
                        chartData.add(
                            DataChart(
                                e_2.G(dayStats.dateMillis.toLong()),
                                dayStats.totalVolume.toFloat()
                            )
                        )
                    }

                    SummaryMetric.SummaryMetricCalories -> {
                        totalStatisticValue += dayStats.calories.toFloat()
                        chartData.add(
                            DataChart(
                                e_2.G(dayStats.dateMillis.toLong()),
                                dayStats.calories.toFloat()
                            )
                        )
                    }

                    SummaryMetric.SummaryMetricMinutes -> {
                        totalStatisticValue += dayStats.totalTime.toFloat()
                        chartData.add(
                            DataChart(
                                e_2.G(dayStats.dateMillis.toLong()),
                                dayStats.totalTime.toFloat()
                            )
                        )
                    }

                    SummaryMetric.SummaryMetricWorkouts -> {
                        totalStatisticValue += dayStats.workouts
                        chartData.add(
                            DataChart(
                                e_2.G(dayStats.dateMillis.toLong()),
                                dayStats.workouts
                            )
                        )
                    }
                }
            }
            // For each metric, labelText gets its title and valueText a count formatted from the
            // truncated total. The singular resource is used only when that integer is exactly 1:
            // a total of 1.7 shows the singular form, while 0 or 2 show the plural.
            when (statisticMetrics) {
                SummaryMetric.SummaryMetricRestTime -> {
                    chartCardBinding.labelText.text = getString(2132017413)
                    chartCardBinding.valueText.text = if ((totalStatisticValue.toInt()) == 1) {
                        getString(
                            2132017414,
                            totalStatisticValue.toInt()
                        )
                    } else {
                        getString(2132017415, totalStatisticValue.toInt())
                    }
                }

                SummaryMetric.SummaryMetricSets -> {
                    chartCardBinding.labelText.text = getString(2132017410)
                    chartCardBinding.valueText.text = if ((totalStatisticValue.toInt()) == 1) {
                        getString(
                            2132017411,
                            totalStatisticValue.toInt()
                        )
                    } else {
                        getString(2132017412, totalStatisticValue.toInt())
                    }
                }

                SummaryMetric.SummaryMetricVolume -> {
                    chartCardBinding.labelText.text = getString(2132017400)
                    chartCardBinding.valueText.text = if ((totalStatisticValue.toInt()) == 1) {
                        getString(
                            2132017399,
                            totalStatisticValue.toInt()
                        )
                    } else {
                        getString(2132017401, totalStatisticValue.toInt())
                    }
                }

                SummaryMetric.SummaryMetricMinutes -> {
                    chartCardBinding.labelText.text = getString(2132017407)
                    chartCardBinding.valueText.text = if ((totalStatisticValue.toInt()) == 1) {
                        getString(
                            2132017408,
                            totalStatisticValue.toInt()
                        )
                    } else {
                        getString(2132017409, totalStatisticValue.toInt())
                    }
                }

                SummaryMetric.SummaryMetricCalories -> {
                    chartCardBinding.labelText.text = getString(2132017403)
                    chartCardBinding.valueText.text = if ((totalStatisticValue.toInt()) == 1) {
                        getString(
                            2132017402,
                            totalStatisticValue.toInt()
                        )
                    } else {
                        getString(2132017404, totalStatisticValue.toInt())
                    }
                }

                // Workouts has no singular or plural split; its single format takes the integer
                // total and the caller's totalVolume string.
                SummaryMetric.SummaryMetricWorkouts -> {
                    chartCardBinding.labelText.text = getString(2132017405)
                    chartCardBinding.valueText.text = (getString(
                        2132017406,
                        totalStatisticValue.toInt(), totalVolume
                    ))
                }
            }

            val dataEntries = ArrayList<Float>()
            // chartData is reversed in place before both the values and the x-axis formatter use
            // it, so bar i and label i come from the same day. Bar 0 is the last day of the input
            // list.
            Collections.reverse(chartData)
            for (dataChart in chartData) {
                dataEntries.add(dataChart.value)
            }
            val dataEntriesBefore = ArrayList<Float>()
            for (dataChart in chartDataBefore) {
                dataEntriesBefore.add(dataChart.value)
            }

            // Touch and pinch zoom are off, so the card only displays values and ignores gestures.
            // The value-count limit of 90 lets every bar keep its value label for up to 90
            // entries.
            val barChart = chartCardBinding.barChart
            barChart.description.a = false
            barChart.setMaxVisibleValueCount(90)
            barChart.setPinchZoom(false)
            barChart.setDrawGridBackground(false)
            barChart.setTouchEnabled(false)

            // X axis value formatter
            val xAxisFormatter = app.charts.AxisValueFormatter(chartData, 2)

            // X axis
            val xAxis = barChart.xAxis
            xAxis.K = 2
            xAxis.t = false
            xAxis.i(1f)
            xAxis.g = xAxisFormatter
            // Axis colours come from colour resources through requireContext, so this method must
            // run while the fragment is attached.
            xAxis.f = h_2.getColor(
                requireContext(),
                R.color.dark_tertiaryTextColor
            )

            // Y axis value formatter
            val yAxisFormatter = IntegerFormatter(0)

            // Left Y axis
            val yAxis = barChart.axisLeft
            // The same IntegerFormatter instance serves both the left and the right Y axis.
            yAxis.g = yAxisFormatter
            yAxis.L = 1
            yAxis.J = 15f
            yAxis.h(0f)
            yAxis.a = true
            yAxis.t = true
            yAxis.v = true
            yAxis.j =
                h_2.getColor(requireContext(), R.color.dark_disabledSecondaryColorLight)
            yAxis.h =
                h_2.getColor(requireContext(), R.color.dark_disabledSecondaryColor)
            yAxis.c(20f)
            yAxis.v = true
            yAxis.f =
                h_2.getColor(requireContext(), R.color.dark_tertiaryTextColor)

            // Right Y axis
            val rightYAxis = barChart.axisRight
            rightYAxis.t = false
            rightYAxis.g = yAxisFormatter
            rightYAxis.J = 15f
            rightYAxis.h(0f)
            rightYAxis.a = false

            // Legend
            val legend = barChart.legend
            legend.a = false
            legend.i = 3
            legend.h = 1
            legend.j = 1
            legend.l = 4
            legend.m = 9f
            legend.a(11f)
            legend.o = 4f

            // Create a new dataset for the current entries
            val valueCurrent = mutableListOf<I4.c_2>()
            // Each value becomes an entry at x equal to its index, so x runs from 0 to n-1 in
            // reversed-day order; three days give x = 0, 1, 2.
            dataEntries.forEachIndexed { index, value ->
                valueCurrent.add(I4.c_2(index, (value).toFloat()))
            }

            // Creates one data set labelled "unidade", coloured from two colour resources plus the
            // fixed RGB (244, 117, 117).
            val dataSetCurrent = I4.b_2("unidade", valueCurrent).apply {
                i = false
                k(
                    h_2.getColor(
                        requireContext(),
                        R.color.dark_actionColorLight
                    )
                )
                l(
                    h_2.getColor(
                        requireContext(),
                        R.color.dark_disabledSecondaryColor
                    )
                )
                h = true
                r = Color.rgb(244, 117, 117)
            }

            // Only the current-period set is added, so the chart draws a single series.
            val dataSets = mutableListOf<I4.b_2>().apply {
                add(dataSetCurrent)
            }

            val data = I4.a_2(dataSets)
            data.m(12f)
            // Bar value labels use a second AxisValueFormatter, built from this fragment and 1
            // instead of from the chart data.
            data.k(app.charts.AxisValueFormatter(this, 1))

            // Assigning data hands the entries to the chart. The returned binding gives the caller
            // references to the card's views.
            barChart.data = data
            return chartCardBinding
        } while (false)
        // Reached only through a break; getResourceName turns the missing id into its resource
        // name for the error message.
        throw NullPointerException(
            "Missing required view with ID: " + chartCardView.resources.getResourceName(missingId)
        )
    }

    /**
     * A plain alias for viewModel; every use below goes through it.
     */
    val statisticsViewModel: ActivityFragmentViewModel
        get() = viewModel

    /**
     * onAttach runs before onCreate and onCreateView, so parentListener is already set when the
     * view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this.parentFragment is WorkoutTabsFragment) {
            this.parentListener = this.parentFragment as WorkoutTabsFragment?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both transitions fade over 200 ms, when this fragment enters and when it leaves.
        enterTransition = Fade().apply {
            duration = 200L
        }
        exitTransition = Fade().apply {
            duration = 200L
        }
    }

    /**
     * Returns the NestedScrollView root only when every required view exists; otherwise it throws
     * a NullPointerException naming the first missing id. After building the binding, it sets
     * export visibility, click handlers, the events observer, the period pager, the optional swipe
     * lock, chart loading, the upsell card and the period group, in that order.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The status bar colour is applied before inflation, every time a view is created.
        AppHelpers.applyStatusBarColor(activity, R.color.dark_windowBackground)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(2131558629, container, false)

        // Look up every required child view; the first missing one is reported below
        var missingId = 2131361904
        // Uses the same single-pass pattern as inflateChartCard: missingId is updated before each
        // lookup, so a break reports the view that was absent.
        do {
            if (e_2.o(view, missingId) as AppBarLayout? == null) break
            missingId = 2131361980
            val button14days = e_2.o(view, missingId) as MaterialButton? ?: break
            missingId = 2131361981
            val button28days = e_2.o(view, missingId) as MaterialButton? ?: break
            missingId = 2131361982
            val button7days = e_2.o(view, missingId) as MaterialButton? ?: break
            missingId = 2131361983
            val button90days = e_2.o(view, missingId) as MaterialButton? ?: break
            missingId = 2131361986
            val actionButton = e_2.o(view, missingId) as Button? ?: break
            missingId = 2131362196
            val firstCard = e_2.o(view, missingId) as MaterialCardView? ?: break
            missingId = 2131362207
            val secondCard = e_2.o(view, missingId) as MaterialCardView? ?: break
            missingId = 2131362208
            val thirdCard = e_2.o(view, missingId) as MaterialCardView? ?: break
            missingId = 2131362095
            val fourthCard = e_2.o(view, missingId) as MaterialCardView? ?: break
            missingId = 2131362226
            if (e_2.o(view, missingId) as MaterialCardView? == null) break
            missingId = 2131362308
            val appCompatImageView = e_2.o(view, missingId) as AppCompatImageView? ?: break
            missingId = 2131362332
            val composeView = e_2.o(view, missingId) as ComposeView? ?: break
            missingId = 2131362338
            if (e_2.o(view, missingId) as ConstraintLayout? == null) break
            missingId = 2131362415
            val constraintLayout = e_2.o(view, missingId) as ConstraintLayout? ?: break
            missingId = 2131362433
            if (e_2.o(view, missingId) as ConstraintLayout? == null) break
            missingId = 2131362440
            if (e_2.o(view, missingId) as ConstraintLayout? == null) break
            missingId = 2131362756
            val firstFrame = e_2.o(view, missingId) as FrameLayout? ?: break
            missingId = 2131362757
            val secondFrame = e_2.o(view, missingId) as FrameLayout? ?: break
            missingId = 2131362787
            if (e_2.o(view, missingId) as Guideline? == null) break
            missingId = 2131362873
            if (e_2.o(view, missingId) as ImageView? == null) break
            missingId = 2131362874
            if (e_2.o(view, missingId) as ImageView? == null) break
            missingId = 2131362875
            if (e_2.o(view, missingId) as ImageView? == null) break
            missingId = 2131362876
            if (e_2.o(view, missingId) as ImageView? == null) break
            missingId = 2131363263
            if (e_2.o(view, missingId) as LinearLayout? == null) break
            missingId = 2131363229
            if (e_2.o(view, missingId) as LinearLayout? == null) break
            missingId = 2131363231
            val linearLayoutCompat = e_2.o(view, missingId) as LinearLayoutCompat? ?: break
            missingId = 2131363477
            val thirdFrame = e_2.o(view, missingId) as FrameLayout? ?: break
            missingId = 2131363565
            val progressBar = e_2.o(view, missingId) as ProgressBar? ?: break
            // The inflated root itself is cast here, so the layout root must be a NestedScrollView
            // or this throws ClassCastException. The root is passed both as the first binding
            // argument and again later in the list.
            val rootScrollView = view as NestedScrollView
            missingId = 2131364011
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364013
            val firstText = e_2.o(view, missingId) as TextView? ?: break
            missingId = 2131364016
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364052
            if (e_2.o(view, missingId) as MaterialTextView? == null) break
            missingId = 2131364080
            val secondText = e_2.o(view, missingId) as TextView? ?: break
            missingId = 2131364081
            val thirdText = e_2.o(view, missingId) as TextView? ?: break
            missingId = 2131364529
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364141
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364146
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364235
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364539
            val fourthText = e_2.o(view, missingId) as TextView? ?: break
            missingId = 2131364281
            val materialTextView = e_2.o(view, missingId) as MaterialTextView? ?: break
            missingId = 2131364542
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364361
            val fifthText = e_2.o(view, missingId) as TextView? ?: break
            missingId = 2131364545
            val sixthText = e_2.o(view, missingId) as TextView? ?: break
            missingId = 2131364376
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364430
            if (e_2.o(view, missingId) as TextView? == null) break
            missingId = 2131364596
            val toggleGroup = e_2.o(view, missingId) as MaterialButtonToggleGroup? ?: break
            missingId = 2131364603
            if (e_2.o(view, missingId) as MaterialToolbar? == null) break
            missingId = 2131364733
            val imageView = e_2.o(view, missingId) as ImageView? ?: break
            missingId = 2131364813
            val dividerView = e_2.o(view, missingId) ?: break
            missingId = 2131364832
            val viewpagerMenu = e_2.o(view, missingId) as ViewPager2? ?: break

            // Argument order must match TimerScreenBinding's constructor. Swapping two views of
            // the same type, such as the period buttons, would still compile but bind the wrong
            // views.
            binding = TimerScreenBinding(
                rootScrollView, button14days, button28days, button7days, button90days,
                actionButton, firstCard, secondCard, thirdCard, fourthCard,
                appCompatImageView, composeView, constraintLayout, firstFrame, secondFrame,
                linearLayoutCompat, thirdFrame, progressBar, rootScrollView, firstText,
                secondText, thirdText, fourthText, materialTextView, fifthText, sixthText,
                toggleGroup, imageView, dividerView, viewpagerMenu
            )
            // Keeps the root so this method can return it and onDestroyView can clear it.
            scrollView = rootScrollView

            CategoryTable(context)

            // On API 29 (Q) and later, the compose view is shown with a text label and logoImage
            // is hidden; older versions show logoImage and hide sectionE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.sectionE.visibility = View.VISIBLE
                // The export button's own content is missing: a plain label shows it.
                val exportLabel = getString(R.string.export_pdf)
                (binding.sectionE as ComposeView).setContent { androidx.compose.material3.Text(exportLabel) }
                binding.logoImage.visibility = View.GONE
            } else {
                binding.sectionE.visibility = View.GONE
                binding.logoImage.visibility = View.VISIBLE
            }

            // The recovery map opens from the plain button under the period group (the binding's
            // ctaButtonE); ctaButtonB is the 28-day period button of that group.
            binding.ctaButtonE.setOnClickListener(StatisticsOptionClickListener(this, 5))
            // Each view gets its own StatisticsOptionClickListener, differing only by index: 1 to
            // 9 here, and 0 for logoImage in onViewCreated.
            binding.toggleArea.setOnClickListener(StatisticsOptionClickListener(this, 6))
            binding.contentBar.setOnClickListener(StatisticsOptionClickListener(this, 7))
            binding.labelFour.setOnClickListener(StatisticsOptionClickListener(this, 8))
            binding.sectionD.setOnClickListener(StatisticsOptionClickListener(this, 9))
            binding.backImage.setOnClickListener(StatisticsOptionClickListener(this, 1))
            binding.labelTwo.setOnClickListener(StatisticsOptionClickListener(this, 2))
            binding.labelThree.setOnClickListener(StatisticsOptionClickListener(this, 3))
            binding.sectionE.setOnClickListener(StatisticsOptionClickListener(this, 4))

            // Observing with viewLifecycleOwner ties the observer to this view's lifetime. It is
            // removed when the view is destroyed, and a new one is added for the next view.
            statisticsViewModel.events.observe(
                viewLifecycleOwner,
                ObserverWrapper(ScreenEventHandler(this, 14))
            )

            // Create an instance of the Adapter
            val tabsPagerAdapter = TabPagerAdapter(
                childFragmentManager,
                lifecycle,
                arrayListOf(
                    AppHelper.newPeriodFragment(
                        7
                    ),
                    AppHelper.newPeriodFragment(
                        14
                    ),
                    AppHelper.newPeriodFragment(
                        28
                    ),
                    AppHelper.newPeriodFragment(
                        90
                    )
                ),
                firstTab
            )

            // Set the adapter to the ViewPager2
            (binding.pagerGroup as ViewPager2).adapter = tabsPagerAdapter

            // Pages are 7, 14, 28 and 90 days in that order, so page index 2 is the 28-day page.
            val pager2 = binding.pagerGroup as ViewPager2
            // The period buttons: 7, 14, 28 and 90 days, in page order.
            val buttonA = binding.ctaButtonC as MaterialButton
            val buttonB = binding.ctaButtonA as MaterialButton
            val buttonC = binding.ctaButtonB as MaterialButton
            val buttonD = binding.ctaButtonD as MaterialButton

            // If this Remote Config string equals "V1", the swipe-lock check below runs; the same
            // key is also passed to TabSelectionListener.
            val key = firebaseRemoteConfig.getString("old_premium_activities_block_version")

            // Only "V1" together with an old PRO user reaches the lock. Swiping is then disabled
            // unless the activation time is still in the future, or isLifetimePro or isPRO is set.
            // With no stored time, the default -1 is never after now, so a user with neither flag
            // cannot swipe.
            if (key == "V1") {
                if (BillingAppHelpers.isOldProUser(requireContext())) {
                    // Uses the preferences file named after the package, the same file read by
                    // onExportStatisticsClick and updateActivationBlockCard.
                    val sharedPreferences = requireContext().getSharedPreferences(
                        requireContext().packageName,
                        Context.MODE_PRIVATE
                    )
                    val activationTime = WorkoutUtils.readLongPref(
                        requireContext(),
                        Context.MODE_PRIVATE,
                        "data_codigo_ativacao",
                        -1L
                    )

                    val unblockTime = Calendar.getInstance().timeInMillis

                    // True when the current time is before the stored activation time, and true
                    // keeps swiping enabled.
                    val isOldProUserButBlocked = unblockTime < activationTime
                    val isLifetimePro =
                        sharedPreferences.getBoolean("isLifetimePro", false)
                    val isPro =
                        sharedPreferences.getBoolean("isPRO", false)

                    if (!isOldProUserButBlocked && !isLifetimePro && !isPro) {
                        // Only user swiping is turned off; pages can still be changed from code.
                        pager2.isUserInputEnabled = false
                    }
                }
            }

            // The listener receives the Remote Config key, this fragment, the pager and the four
            // period buttons in page order.
            binding.sectionI.a(
                TabSelectionListener(
                    key, this, buttonA, pager2, buttonB, buttonC, buttonD
                )
            )

            pager2.a(
                ApplyClickListener(
                    this, buttonA, buttonB, buttonC, buttonD
                )
            )

            if (context != null) {
                binding.footerView.setBackgroundColor(
                    h_2.getColor(
                        requireContext(),
                        R.color.dark_windowBackground
                    )
                )
                // The progress bar is made visible before ChartLoadTask starts.
                binding.progressBar.visibility = View.VISIBLE
            }
            // A new task is created for each view; onDestroyView cancels it with true.
            loadCharacterAsyncTask = ChartLoadTask(this)
            loadCharacterAsyncTask.execute()

            // Runs once here and again on every onResume.
            updateActivationBlockCard()

            // The period group (sectionH) is shown only when this remote flag is true. Otherwise it
            // stays gone. The screen's one compose view is the export button, so it is composed
            // again with its label.
            if (firebaseRemoteConfig.getBoolean("show_flow_mini_calendar_historic")) {
                // The content call inside this branch runs on every API level. It replaces the
                // content set above on API 29 and later, and below API 29 sectionE stays gone.
                binding.sectionH.visibility = View.VISIBLE

                (binding.sectionE as ComposeView).apply {
                    setViewCompositionStrategy(X0_2.a)
                    val exportLabel = getString(R.string.export_pdf)
                    setContent { androidx.compose.material3.Text(exportLabel) }
                }
            } else {
                binding.sectionH.visibility = View.GONE
            }

            // Returns the same root stored in scrollView, which is also the binding root.
            return this.scrollView
        } while (false)
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Cancels the load started in onCreateView and drops the root reference; binding itself is not
     * cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadCharacterAsyncTask.cancel(true)
        scrollView = null
    }

    /**
     * Clears every menu item, so no options show while this fragment prepares the menu; super is
     * not called.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * Export is allowed when now is before the stored activation time, or isLifetimePro or isPRO
     * is true; otherwise LandingPageActivity opens. An allowed user with stored days sees
     * DownloadSheetFragment and two analytics events are logged. With no days, an info dialog is
     * shown instead.
     */
    fun onExportStatisticsClick() {
        val sp = requireContext().getSharedPreferences(
            requireContext().packageName,
            Context.MODE_PRIVATE
        )
        val activationTime = WorkoutUtils.readLongPref(
            requireContext(),
            Context.MODE_PRIVATE,
            "data_codigo_ativacao",
            -1L
        )

        val unblockTime = Calendar.getInstance().timeInMillis

        val shouldBlock =
            sp.getBoolean("isLifetimePro", false)
        val shouldBlock2 =
            sp.getBoolean("isPRO", false)
        // Example: an unset activation time of -1 with both flags false makes all three tests
        // false, so the landing page opens.
        if (unblockTime < activationTime || shouldBlock || shouldBlock2) {
            // The repository's database must be a DatabaseHelper, or the cast throws. The day list
            // is stored on the shared view model, so any code holding that view model reads the
            // same list.
            val database = statisticsViewModel.repository.database as DatabaseHelper
            statisticsViewModel.braraVikDays = database.getBraraVikDays()

            if (statisticsViewModel.braraVikDays.size > 0) {
                // update applies the copy to the current state atomically, setting screen before
                // the sheet is shown.
                statisticsViewModel.mutableViewState.update { it.copy(screen = "period_screen") }
                DownloadSheetFragment().also {
                    it.show(parentFragmentManager, it.tag)
                }

                (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("export_statistics_screen")
                // The same event name goes to both trackers; registerFirebaseEvents must be a
                // FirebaseEventLogger, or the cast on the line above throws.
                registerMetaEvents.logScreenEvent("export_statistics_screen")
            } else {
                val dialogTitle = getString(2132017393)
                val dialogMessage = getString(2132017417)
                InfoDialogFragment().apply {
                    heading = dialogTitle
                    message = dialogMessage
                }.show(parentFragmentManager, "INFO_MESSAGE_STATISTICS_DIALOG")
            }
        } else {
            startActivity(
                Intent(
                    context,
                    LandingPageActivity::class.java
                )
            )
        }
    }

    /**
     * Re-checks the card whenever the screen resumes, so preference changes made elsewhere show up
     * without rebuilding the view.
     */
    override fun onResume() {
        super.onResume()
        updateActivationBlockCard()
    }

    /**
     * Hides toggleArea for anyone with access (future activation time, isLifetimePro or isPRO).
     * Otherwise the Remote Config string activity_screen_block decides. "DEFAULT" hides it; any
     * other string fills labelFive, labelOne and titleText from three Remote Config strings and
     * shows the card. Needs binding, so it runs only after onCreateView.
     */
    fun updateActivationBlockCard() {
        val sp = requireContext().getSharedPreferences(
            requireContext().packageName,
            Context.MODE_PRIVATE
        )
        val activationTime = WorkoutUtils.readLongPref(
            requireContext(),
            Context.MODE_PRIVATE,
            "data_codigo_ativacao",
            -1L
        )

        val unblockTime = Calendar.getInstance().timeInMillis

        val shouldBlock = unblockTime < activationTime

        val shouldBlock2 =
            sp.getBoolean("isLifetimePro", false)
        val shouldBlock3 =
            sp.getBoolean("isPRO", false)

        if (shouldBlock || shouldBlock2 || shouldBlock3) {
            binding.toggleArea.visibility = View.GONE
        } else {
            val key = FirebaseRemoteConfig.getInstance().getString("activity_screen_block")
            if (key == "DEFAULT") {
                binding.toggleArea.visibility = View.GONE
            } else {
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val shouldShow2 =
                    remoteConfig.getString("activity_screen_block_card_title")
                val shouldShow3 =
                    remoteConfig.getString("activity_screen_block_card_description")
                val title = remoteConfig.getString("activity_screen_block_cta_title")
                binding.labelFive.text = shouldShow2
                binding.labelOne.text = shouldShow3
                binding.titleText.text = title
                binding.toggleArea.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs after onCreateView has returned the root, so binding is already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll callback is wired only when the host is MainActivity and both parent_layout
        // and navigation are found; otherwise the scroll view gets no listener here.
        if (activity is MainActivity) {
            val coordinator =
                (activity as MainActivity?)!!.findViewById<View>(R.id.parent_layout) as CoordinatorLayout?
            val bottomNavigation =
                (activity as MainActivity?)!!.findViewById<View>(R.id.navigation) as BottomNavigationView?
            if (bottomNavigation != null && coordinator != null) {
                (binding.timerContainer as NestedScrollView).setOnScrollChangeListener(
                    DispatchingCallback(
                        4,
                        bottomNavigation,
                        coordinator
                    )
                )
            }
        }

        // Index 0 completes the set of StatisticsOptionClickListener indices assigned in
        // onCreateView.
        binding.logoImage.setOnClickListener(StatisticsOptionClickListener(this, 0))

        // The view state is read once, so later state changes do not re-run this branch.
        val currentViewState = statisticsViewModel.currentViewState.value
        var currentMonth: String
        if (currentViewState.isVisibleRetrospectiveCard) {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so January is 0.
            val month = calendar[Calendar.MONTH]

            val monthsRom = DateFormatSymbols.getInstance(Locale.getDefault()).months

            // Previous month
            val targetMonth = (month + 11) % 12
            // Adding 11 before the modulo keeps the index in range: January (0) gives 11,
            // December, and March (2) gives 1, February.
            val targetMonthStr = monthsRom[targetMonth]
            // Capitalize the first letter of the month name
            currentMonth = targetMonthStr
            // The guard avoids calling substring(0, 1) on an empty name; uppercase uses the
            // default locale, the same locale that supplied the month names.
            if (currentMonth.isNotEmpty()) {
                currentMonth = currentMonth.substring(0, 1)
                    .uppercase(Locale.getDefault()) + currentMonth.substring(1)
            }
            // Passes the capitalised previous-month name into a format string for labelSix.
            binding.labelSix.text = getString(2132017585, currentMonth)

            binding.sectionD.visibility = View.VISIBLE
            binding.panelGroup.visibility = View.VISIBLE
            // This second assignment leaves panelGroup gone in both branches, so only sectionD
            // differs between them.
            binding.panelGroup.visibility = View.GONE
        } else {
            binding.sectionD.visibility = View.GONE
            binding.panelGroup.visibility = View.GONE
        }
    }
}
