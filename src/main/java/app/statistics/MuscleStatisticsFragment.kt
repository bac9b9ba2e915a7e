/*
 * Shows muscle-group statistics for a chosen period. onCreateView inflates the layout and builds
 * the view binding, onViewCreated reads the period and starts StatsLoader, and onResume rebuilds
 * the muscle list, applies the premium blur and logs the period. addMuscleGroups adds weighted
 * hits per muscle into muscleGroups, while updateChart turns the thirteen count fields into pie
 * slices with rounded percentage labels and sizes the chart by slice count. Several methods repeat
 * one premium test, built from an activation timestamp and two stored flags. Together with remote
 * config values, it decides whether taps open the details dialog or the landing page.
 */
package app.statistics

import app.activity.ActivityFragmentViewModel
import app.analytics.BottomLineChartBinding
import app.analytics.ChartSectionBinding
import app.analytics.RecyclerListBinding
import app.analytics.RecyclerSectionBinding
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers
import app.binding3.WorkoutSummaryHolder
import injection.FragmentContextWrapper
import app.catalog2.CategoryTable
import app.catalog2.ExerciseHelper
import app.db.DatabaseHelper
import ui.statistics.StatisticsDetailsFragment
import app.events2.AppEventTracker
import app.layouts.IncludedLayoutBinding
import app.statistics.model.DayStats
import app.statistics.model.MuscleCount
import app.statistics.model.StatSummary
import app.muscles.MuscleLoadState
import app.billing2.AppHelpers as PreferenceHelper
import app.ui.adapters.MultiViewAdapter
import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar

class MuscleStatisticsFragment : HiltFragmentWithActivity() {

    /**
     * Looked up by addMuscleGroups for user-defined exercises. It is lateinit, so it must be
     * assigned before any finished exercise is added.
     */
    lateinit var myDbNew: DatabaseHelper

    /**
     * Per-group totals read by updateChart. countGroup21 through countGroup29 are labelled with
     * filter entries 21 to 29, and entry 29 also uses entry 30. The countOther fields are labelled
     * with fixed string resources. When all thirteen are zero, the chart shows a single
     * placeholder slice.
     */
    var countGroup21 = 0
    var countGroup22 = 0
    var countGroup23 = 0
    var countGroup24 = 0
    var countGroup25 = 0
    var countGroup26 = 0
    var countGroup27 = 0
    var countGroup28 = 0
    var countGroup29 = 0
    var countOther320 = 0
    var countOther322 = 0
    var countOther324 = 0
    var countOther326 = 0

    lateinit var bancoDadosFiltros: CategoryTable
    /**
     * Chart and data set used by updateChart. pieChart is dereferenced with !!, so it must be
     * assigned first, while a null pieDataSet only skips setting the entries.
     */
    var pieChart: PieChart? = null
    lateinit var statsAdapter: WorkoutSummaryHolder
    lateinit var muscleAdapter: MuscleLoadState
    var pieDataSet: PieDataSet? = null
    /**
     * False until the first onResume. It lets onResume skip a reload on first show, because
     * onViewCreated has already launched one.
     */
    private var hasResumed = false

    /**
     * Built in onCreateView. Every view accessor in this class goes through it, so nothing may use
     * it before onCreateView has run.
     */
    lateinit var binding: BottomLineChartBinding

    lateinit var registerLocale: MultiViewAdapter
    lateinit var registerUser: StatisticsAdapter
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker
    val viewModel by viewModels<ActivityFragmentViewModel>()

    /**
     * Length of the statistics window in days, read from the period_days argument with 7 as
     * default. It is passed to the details dialog and selects the analytics event in onResume,
     * where only 7, 14, 28 and 90 log anything.
     */
    var periodDays: Int = 7
    val entries = arrayListOf<DayStats>()
    val entriesTotal = arrayListOf<StatSummary>()
    /**
     * Per-muscle counters indexed 0 to 16 by addMuscleGroups and shown by MuscleLoadState. The
     * list must hold at least 17 items before any exercise is added.
     */
    val muscleGroups = arrayListOf<MuscleCount>()
    /**
     * Cleared and refilled on each updateChart call.
     */
    val chartEntries = arrayListOf<PieEntry>()

    val workoutDays = arrayListOf<DayStats>()
    var selectedDays = arrayListOf<BraraVikDay>()

    /**
     * Converts dp to pixels, truncating the result. At density 2.75, 270.px is 742.5, stored as
     * 742. It needs an attached activity.
     */
    private val Int.px: Int
        get() = (this * requireActivity().resources.displayMetrics.density).toInt()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching, because the fragment returns the root itself.
        val view = inflater.inflate(2131558658, container, false)

        // Reports a required child view that is missing from the inflated layout
        fun missingView(root: View, id: Int): Nothing {
            // Turns the numeric ID into its resource name so the message identifies the missing
            // view.
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup that yields null ends in missingView, so a layout lacking any of these
        // children fails here rather than later. Lookups whose results are discarded serve only as
        // that check.
        val cardView = e_2.o(view, 2131362166) as MaterialCardView? ?: missingView(view, 2131362166)
        e_2.o(view, 2131362331) as ComposeView? ?: missingView(view, 2131362331)
        val constraintBlur =
            e_2.o(view, 2131362402) as ConstraintLayout? ?: missingView(view, 2131362402)
        e_2.o(view, 2131362438) as ConstraintLayout? ?: missingView(view, 2131362438)
        e_2.o(view, 2131362439) as ConstraintLayout? ?: missingView(view, 2131362439)

        // Children of the chart section are looked up under chartRoot, not the top-level view.
        val chartRoot = e_2.o(view, 2131362684) ?: missingView(view, 2131362684)
        val chart = e_2.o(chartRoot, 2131363551) as PieChart? ?: missingView(chartRoot, 2131363551)
        e_2.o(chartRoot, 2131363568) as ProgressBar? ?: missingView(chartRoot, 2131363568)
        e_2.o(chartRoot, 2131364320) as TextView? ?: missingView(chartRoot, 2131364320)
        val chartTitle = e_2.o(chartRoot, 2131364403) as TextView? ?: missingView(chartRoot, 2131364403)
        val chartIcon = e_2.o(chartRoot, 2131364732) as ImageView? ?: missingView(chartRoot, 2131364732)
        val chartSection =
            ChartSectionBinding(5, chartRoot as ConstraintLayout, chart, chartTitle, chartIcon)

        // The list and grid sections below look up the same child ID, each under its own root.
        val listRoot = e_2.o(view, 2131362820) ?: missingView(view, 2131362820)
        val listRecycler =
            e_2.o(listRoot, 2131363608) as RecyclerView? ?: missingView(listRoot, 2131363608)
        val listSection = RecyclerSectionBinding(6, listRoot as ConstraintLayout, listRecycler)

        val firstImage = e_2.o(view, 2131362982) as ImageView? ?: missingView(view, 2131362982)
        val includedView = e_2.o(view, 2131363149) ?: missingView(view, 2131363149)
        // The bound result is discarded, so the call only checks the included layout.
        IncludedLayoutBinding.bind(includedView)
        val progressBar = e_2.o(view, 2131363565) as ProgressBar? ?: missingView(view, 2131363565)
        e_2.o(view, 2131363571) as ProgressBar? ?: missingView(view, 2131363571)
        val recyclerView = e_2.o(view, 2131363613) as RecyclerView? ?: missingView(view, 2131363613)
        e_2.o(view, 2131363649) as RelativeLayout? ?: missingView(view, 2131363649)
        val firstText = e_2.o(view, 2131364259) as TextView? ?: missingView(view, 2131364259)
        e_2.o(view, 2131364320) as TextView? ?: missingView(view, 2131364320)
        val secondText = e_2.o(view, 2131364402) as TextView? ?: missingView(view, 2131364402)
        val thirdText = e_2.o(view, 2131364470) as TextView? ?: missingView(view, 2131364470)

        val gridRoot = e_2.o(view, 2131364653) ?: missingView(view, 2131364653)
        val gridRecycler =
            e_2.o(gridRoot, 2131363608) as RecyclerView? ?: missingView(gridRoot, 2131363608)
        val gridSection = RecyclerListBinding(6, gridRoot as ConstraintLayout, gridRecycler)

        val lastView = e_2.o(view, 2131364668) ?: missingView(view, 2131364668)
        val lastImage = e_2.o(view, 2131364735) as ImageView? ?: missingView(view, 2131364735)

        // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        val root = view as ConstraintLayout
        binding = BottomLineChartBinding(
            root, cardView, constraintBlur, chartSection, listSection, firstImage, progressBar,
            recyclerView, firstText, secondText, thirdText, gridSection, lastView, lastImage, 3
        )

        return root
    }

    /**
     * Adds one exercise's muscle weights into muscleGroups. The string is read as 17 positions,
     * one per group: '1', '2' and '3' add that many to the group count, and any other character
     * adds nothing. For example, "30000000000000001" adds 3 to group 0 and 1 to group 16.
     */
    fun addMuscleGroups(finishedExercise: FinishedExercise) {
        // Seventeen zeros stay in place when the user lookup returns null or the app tag is
        // negative, so such an exercise adds nothing.
        var muscleListString = "00000000000000000"

        // A non-empty user exercise ID takes priority, and the built-in catalogue is consulted
        // only when the ID is empty.
        if (finishedExercise.id_user_exercise != "") {
            myDbNew.getUserExercise(finishedExercise.id_user_exercise)
                ?.let { muscleListString = it.muscle_list }
        } else {
            if (finishedExercise.tag_app_exercise >= 0) {
                muscleListString =
                    ExerciseHelper.getExerciseInfo(finishedExercise.tag_app_exercise, context)
                        .stringGruposMusculares
            }
        }

        // Reads positions 0 to 16, so a muscle string shorter than 17 characters throws
        // StringIndexOutOfBoundsException.
        for (i in 0..16) {
            if (muscleListString[i] == '1') {
                muscleGroups[i].count = muscleGroups[i].count + 1
            } else if (muscleListString[i] == '2') {
                muscleGroups[i].count = muscleGroups[i].count + 2
            } else if (muscleListString[i] == '3') {
                muscleGroups[i].count = muscleGroups[i].count + 3
            }
        }
    }

    /**
     * Rebuilds the pie from the thirteen count fields, which must already hold their totals.
     */
    fun updateChart(){
        chartEntries.clear()

        // With every counter at zero, a single slice of value 1 carries the no-results label, so
        // the chart always has at least one entry.
        if (countGroup25 == 0 && countGroup29 == 0 && countGroup27 == 0 && countGroup24 == 0 &&
            countGroup28 == 0 && countGroup26 == 0 && countGroup21 == 0 && countGroup22 == 0 &&
            countGroup23 == 0 && countOther326 == 0 && countOther320 == 0 && countOther322 == 0 &&
            countOther324 == 0
        ) {
            val name = getString(R.string.no_results_found)
            chartEntries.add(PieEntry(1.0f, name))
        } else {
            // Sum of all thirteen counters, used as the denominator for every percentage label.
            val nExercicios = countGroup21 + countGroup22 + countGroup23 + countGroup24 +
                    countGroup25 + countGroup26 + countGroup27 + countGroup28 + countGroup29 +
                    countOther326 + countOther320 + countOther322 + countOther324

            // Percentage rounded to one decimal place
            fun percentageOf(value: Int, total: Int): Float {
                // Scales to tenths of a percent and rounds half up before truncating. For 2 of 3:
                // 66.666 becomes 666.66, the fraction .66 lifts it to 667.66, which truncates to
                // 667 and returns 66.7. For 1 of 3: 333.33 stays, truncates to 333 and returns
                // 33.3.
                return (((value.toFloat() * 100) / total) * 10).let {
                    if ((it - it.toInt()) >= 0.5f) it + 1 else it
                }.toInt() / 10f
            }

            // Entries 21 to 29 are read for positive group counters, and entry 30 as well when
            // countGroup29 is positive.
            val filtros = bancoDadosFiltros.todosFiltros

            // Grupos musculares
            if (countGroup21 > 0) {
                val name = filtros[21].text
                chartEntries.add(
                    PieEntry(
                        countGroup21.toFloat(), name + ": ${percentageOf(countGroup21, nExercicios)}" + "%"
                    )
                )
            }

            if (countGroup22 > 0) {
                val name = filtros[22].text
                chartEntries.add(
                    PieEntry(
                        countGroup22.toFloat(), name + ": ${percentageOf(countGroup22, nExercicios)}" + "%"
                    )
                )
            }

            if (countGroup23 > 0) {
                val name = filtros[23].text
                chartEntries.add(
                    PieEntry(
                        countGroup23.toFloat(), name + ": ${percentageOf(countGroup23, nExercicios)}" + "%"
                    )
                )
            }

            if (countGroup24 > 0) {
                val name = filtros[24].text
                chartEntries.add(
                    PieEntry(
                        countGroup24.toFloat(), name + ": ${percentageOf(countGroup24, nExercicios)}" + "%"
                    )
                )
            }

            if (countGroup25 > 0) {
                val name = filtros[25].text
                chartEntries.add(
                    PieEntry(
                        countGroup25.toFloat(), name + ": ${percentageOf(countGroup25, nExercicios)}" + "%"
                    )
                )
            }

            if (countGroup26 > 0) {
                val name = filtros[26].text
                chartEntries.add(
                    PieEntry(
                        countGroup26.toFloat(), name + ": ${percentageOf(countGroup26, nExercicios)}" + "%"
                    )
                )
            }

            if (countGroup27 > 0) {
                val name = filtros[27].text
                chartEntries.add(
                    PieEntry(
                        countGroup27.toFloat(), name + ": ${percentageOf(countGroup27, nExercicios)}" + "%"
                    )
                )
            }

            if (countGroup28 > 0) {
                val name = filtros[28].text
                chartEntries.add(
                    PieEntry(
                        countGroup28.toFloat(), name + ": ${percentageOf(countGroup28, nExercicios)}" + "%"
                    )
                )
            }

            // OUTROS
            if (countOther326 > 0) {
                // The four other categories take their labels from fixed string resources rather
                // than filter names.
                val name = getString(R.string.other_cardio)
                chartEntries.add(
                    PieEntry(
                        countOther326.toFloat(), name + ": ${percentageOf(countOther326, nExercicios)}" + "%"
                    )
                )
            }

            if (countOther320 > 0) {
                val name = getString(R.string.other_full_body)
                chartEntries.add(
                    PieEntry(
                        countOther320.toFloat(), name + ": ${percentageOf(countOther320, nExercicios)}" + "%"
                    )
                )
            }

            if (countOther322 > 0) {
                val name = getString(R.string.other_unknown)
                chartEntries.add(
                    PieEntry(
                        countOther322.toFloat(), name + ": ${percentageOf(countOther322, nExercicios)}" + "%"
                    )
                )
            }

            if (countOther324 > 0) {
                val name = getString(R.string.other_back)
                chartEntries.add(
                    PieEntry(
                        countOther324.toFloat(), name + ": ${percentageOf(countOther324, nExercicios)}" + "%"
                    )
                )
            }

            // This slice's label joins the names of filters 29 and 30 with a slash.
            if (countGroup29 > 0) {
                chartEntries.add(
                    PieEntry(
                        countGroup29.toFloat(), filtros[29].text + "/" + filtros[30].text + ": " + percentageOf(countGroup29, nExercicios) + "%"
                    )
                )
            }

            // Sorting by the reciprocal puts larger slices first. Values 2 and 5 give keys 0.5 and
            // 0.2, so 5 sorts before 2. Every value here is positive, so no key divides by zero.
            chartEntries.sortBy { item: PieEntry ->
                1 / item.value
            }

        }

        // Grows the chart section with the slice count, which lies between 1 and 13. One or two
        // slices get 270 dp, three get 280, four 300, five or six 340, seven 350, eight or nine
        // 370, and ten or more 400.
        val params = binding.chartSection.first.layoutParams

        when (chartEntries.size) {
            1 -> {
                params.height = 270.px
            }

            2 -> {
                params.height = 270.px
            }

            3 -> {
                params.height = 280.px
            }

            4 -> {
                params.height = 300.px
            }

            5 -> {
                params.height = 340.px
            }

            6 -> {
                params.height = 340.px
            }

            7 -> {
                params.height = 350.px
            }

            8 -> {
                params.height = 370.px
            }

            9 -> {
                params.height = 370.px
            }

            else -> {
                params.height = 400.px
            }
        }
        // Reassigning the params makes the view lay out again with the new height.
        binding.chartSection.first.layoutParams = params

        pieDataSet?.setEntries(chartEntries)
        val pieData = PieData(pieDataSet)
        // Value labels use the chart's percent formatter, drawn in white at size 12.
        pieData.setValueFormatter(PercentFormatter(pieChart))
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(Color.WHITE)
        pieChart!!.data = pieData
        // Clears any selected slice so a highlight does not point into the replaced data.
        pieChart!!.highlightValues(null)
        pieChart!!.invalidate()
    }
    /**
     * Chooses between the details dialog and the sales page for a tapped statistic. Premium users
     * always get the dialog. Other users go to the landing page when remote config reports V1 and
     * AppHelpers flags an old premium user. Otherwise only WORKOUT_TIME and CALORIES open the
     * dialog, and every other kind opens the landing page.
     */
    fun onStatisticsClick(statisticsModel: StatisticsModel) {
        // Throws if the fragment is not attached to a context.
        val context = this.context!!
        val sharedPref =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val codigoAtivacao = PreferenceHelper.readLongPref(
            context, 0, "data_codigo_ativacao", -1L
        )
        // Counts as premium if the stored activation timestamp lies in the future or either flag
        // is set. With the default of -1, the time test is always false, so only the flags count.
        val usuarioPro = Calendar.getInstance().timeInMillis < codigoAtivacao || sharedPref.getBoolean(
            "isLifetimePro", false
        ) || sharedPref.getBoolean("isPRO", false)

        if (usuarioPro) {
            val dialog = StatisticsDetailsFragment()
            dialog.selectedDays = periodDays
            dialog.statisticsModel = statisticsModel
            dialog.show(parentFragmentManager, "")
        } else {
            if (FirebaseRemoteConfig.getInstance()
                    .getString("old_premium_activities_block_version") == "V1" &&
                AppHelpers.isOldProUser(requireContext())
            ) {
                startActivity(Intent(context, LandingPageActivity::class.java))
            } else {
                when (statisticsModel.type) {
                    StatisticKind.WORKOUT_TIME, StatisticKind.CALORIES -> {
                        val dialog = StatisticsDetailsFragment()
                        dialog.selectedDays = periodDays
                        dialog.statisticsModel = statisticsModel
                        dialog.show(parentFragmentManager, "")
                    }
                    else -> {
                        openLandingPage()
                    }
                }
            }
        }
    }

    fun openLandingPage() {
        startActivity(Intent(context, LandingPageActivity::class.java))
    }

    /** A tap on the blur overlay offers the plans. */
    fun itemBlurClicked() = openLandingPage()

    /**
     * Creates fresh adapters and rewires the card on every call, and onResume calls it each time
     * the fragment resumes.
     */
    fun setupRecycler() {
        val context = this.context
        statsAdapter = WorkoutSummaryHolder(context)

        (binding.muscleRecycler as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // The cast requires the fragment's context to be a FragmentContextWrapper, otherwise
            // ClassCastException is thrown.
            muscleAdapter = MuscleLoadState(
                context as FragmentContextWrapper, muscleGroups
            )
            adapter = muscleAdapter
        }

        binding.titleText.setText(R.string.muscles)
        binding.arrowIcon.rotation = 0f

        val context2 = this.context!!
        val sharedPref =
            context2.getSharedPreferences(context2.packageName, Context.MODE_PRIVATE)
        val codigoAtivacao = PreferenceHelper.readLongPref(
            context2, 0, "data_codigo_ativacao", -1L
        )
        // Same premium test as in onStatisticsClick.
        val usuarioPro = Calendar.getInstance().timeInMillis < codigoAtivacao || sharedPref.getBoolean(
            "isLifetimePro", false
        ) || sharedPref.getBoolean("isPRO", false)

        // The card becomes tappable only for premium users or when the remote
        // activity_screen_block value is DEFAULT. The remaining case is handled by
        // setupBlurOverlay on API 31 and above.
        if (usuarioPro || FirebaseRemoteConfig.getInstance()
                .getString("activity_screen_block") == "DEFAULT"
        ) {
            binding.cardView.setOnClickListener {
                onStatisticsClick(StatisticsModel (R.drawable.img_muscle_fibers, R.string.muscles))
            }
        }
    }

    /**
     * Needs API 31 because RenderEffect is only available there, and onResume checks the version
     * before calling.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun setupBlurOverlay() {
        val context = binding.root.context
        val sharedPref =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val codigoAtivacao = PreferenceHelper.readLongPref(
            context, 0, "data_codigo_ativacao", -1L
        )
        val usuarioPro =
            Calendar.getInstance().timeInMillis < codigoAtivacao || sharedPref.getBoolean(
                "isLifetimePro", false
            ) || sharedPref.getBoolean("isPRO", false)

        // Premium users get a progress value of 0, while blocked non-premium users get 15 below.
        if (usuarioPro) {
            viewModel.progress.value = 0f
        } else {
            // This is the complement of the card condition in setupRecycler: non-premium users
            // with any block value other than DEFAULT.
            if (FirebaseRemoteConfig.getInstance()
                    .getString("activity_screen_block") != "DEFAULT"
            ) {
                viewModel.progress.value = 15f

                binding.constraintBlur.apply {
                    // The blur radius, used for both axes, comes from progressLiveData. If its
                    // value is null, neither the blur nor the click listener is applied.
                    viewModel.progressLiveData.value?.let {
                        setRenderEffect(
                            RenderEffect.createBlurEffect(
                                it, it, Shader.TileMode.REPEAT
                            )
                        )
                        setOnClickListener {
                            onStatisticsClick(
                                StatisticsModel(
                                    R.drawable.img_muscle_fibers, R.string.muscles
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()

        // The first resume follows onViewCreated, which has already started a load. Only later
        // resumes fetch the days again and relaunch StatsLoader.
        if (hasResumed) {
            viewModel.braraVikDays =
                viewModel.repository.database.getBraraVikDays()
            // Runs on the main dispatcher in the fragment's lifecycle scope, so it is cancelled
            // when that lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.Main) { StatsLoader(this@MuscleStatisticsFragment).load() }
        } else {
            hasResumed = true
        }

        setupRecycler()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            setupBlurOverlay()
        }
        // Logs the window length to both trackers on each resume. Any value other than 7, 14, 28
        // or 90 logs nothing.
        when (periodDays) {
            7 -> {
                registerFirebaseEvents.registerSimpleEvent("change_statistics_interval_7_days")
                registerMetaEvents.logSimpleEvent("change_statistics_interval_7_days")
            }

            14 -> {
                registerFirebaseEvents.registerSimpleEvent("change_statistics_interval_14_days")
                registerMetaEvents.logSimpleEvent("change_statistics_interval_14_days")
            }

            28 -> {
                registerFirebaseEvents.registerSimpleEvent("change_statistics_interval_28_days")
                registerMetaEvents.logSimpleEvent("change_statistics_interval_28_days")
            }

            90 -> {
                registerFirebaseEvents.registerSimpleEvent("change_statistics_interval_90_days")
                registerMetaEvents.logSimpleEvent("change_statistics_interval_90_days")
            }
        }
    }

    companion object {
        /**
         * Returns, in input order, the days whose converted date equals targetDateTS. Duplicates
         * are kept, and an empty input gives an empty list.
         */
        fun filterDaysByDate(
            targetDateTS: Long,
            finishedDays: ArrayList<*>,
        ): ArrayList<BraraVikDay> {
            val filteredDays = ArrayList<BraraVikDay>()

            for (day in finishedDays) {
                // Every element must be a BraraVikDay, or this cast throws
                // ClassCastException.
                day as BraraVikDay

                val startTS = e_2.A(day.date)

                if (startTS == targetDateTS) {
                    filteredDays.add(day)
                }
            }

            return filteredDays
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bancoDadosFiltros is lateinit and read by updateChart, so it is set before any load is
        // launched.
        bancoDadosFiltros = CategoryTable(context)

        // Without the key, periodDays becomes 7, and without arguments it keeps its current value.
        arguments?.let {
            periodDays = it.getInt("period_days", 7)
        }

        // Starts the first load. Because of this call, onResume skips its own reload on the first
        // resume.
        lifecycleScope.launch(Dispatchers.Main) { StatsLoader(this@MuscleStatisticsFragment).load() }

        // The info icon and the chart section's third view open the same muscles statistic as the
        // card.
        binding.infoIcon.setOnClickListener {
            onStatisticsClick(
                StatisticsModel(R.drawable.img_muscle_fibers, R.string.muscles)
            )
        }

        val chartBusinessSection = binding.chartSection
        chartBusinessSection.third.setOnClickListener {
            onStatisticsClick(
                StatisticsModel(R.drawable.img_muscle_fibers, R.string.muscles)
            )
        }
    }
}
