/*
 * Shows one exercise's details and its logged history. The exercise comes from the "exercicio"
 * intent extra, as either an InternalExerciseInfo or a UserExercise, and the "indice" extra picks
 * the starting tab. onCreate binds the views, fills the description and muscle lists, configures a
 * line chart and a bar chart, loads the exercise image and records permission state. The shared
 * finishedExercises list is refilled by reloadExercises from DatabaseHelper. That list feeds the
 * history adapter, the per-log bar chart (through loadChartData and setupBarChart) and the per-day
 * line chart (through updateLineChart). History edits and deletes write to the database and then
 * call reloadExercises again.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import dranenia.BaseActivityInjector
import dranenia.ChoiceSelectionCallback
import app.subscription.HistoryAdapter
import app.braravik.AdVisibilityListener
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.ExerciseHelper
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jaredrummler.materialspinner.MaterialSpinner
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.DataChart
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ExerciseDetailsActivityLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import app.db.DatabaseHelper
import dialogs.DialogHelpers
import editexercise.EditExerciseCallback
import app.exercise.listeners.ExerciseChartFormatter
import app.exercise.listeners.ExerciseDetailsAnimatorListener
import app.exercise.listeners.ExerciseDetailsClickListener
import app.exercise.listeners.ExerciseDetailsMenuClickListener
import app.exercise.listeners.ExerciseDetailsTabListener
import app.exercise.listeners.ExerciseDetailsImageLoadListener
import app.exercise.listeners.PermissionRequestAction
import ui.statistics.IntegerFormatter
import app.billing2.AppHelpers
import app.workout.ui.EditExerciseHistoryFragment
import app.workout.ui.FinishedExerciseAction
import app.workout.ui.FinishedExerciseListener
import app.holder2.TaggedWrapper
import imagepicker.ImagePickerConfig
import app.util6.WorkoutUtils
import launcher.ActivityLauncher
import lifecycle.LifecycleCallback
import app.binding3.WorkoutSummaryHolder
import permissions.PermissionsController
import app.exercise.tabs.DispatchingCallback
import app.model.workout.SortComparator
import app.dispatch2.TaskWrapper
import app.events2.AppEventTracker
import app.url.UnitPreferences
import app.analytics.ConfirmDialogBinding
import userdata.UserExerciseImages
import app.exercise2.ExerciseInfoViewModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@Deprecated("")
@Suppress("DEPRECATION")
@AndroidEntryPoint
class ExerciseDetailsActivity : BaseActivityInjector(4), FinishedExerciseAction, FinishedExerciseListener,
    EditExerciseCallback {

    /**
     * Starts at -1, so the first switchViewMode call with 0 or 1 never matches it and always runs.
     */
    var viewMode = -1
    /**
     * Unit text chosen by loadChartData for the selected metric: the unit preference for load, the
     * reps label for repetitions, or "min" for time.
     */
    var weightUnit = "kg"
    /**
     * Unit text chosen by updateLineChart for its type argument: the unit preference for 0, the
     * short reps label for 1 and the minutes label for 2.
     */
    var chartUnit = "kg"
    /**
     * Holds every finished log of this exercise, filled only by reloadExercises. The same list
     * object is handed to HistoryAdapter in onCreate, and both chart builders read it.
     */
    val finishedExercises = ArrayList<FinishedExercise>()
    /**
     * One DataChart per finished log, rebuilt by loadChartData and turned into bar entries by
     * setupBarChart, in the same order.
     */
    val chartData = ArrayList<DataChart>()
    /**
     * Data set label for the bar chart, set by loadChartData before setupBarChart reads it.
     */
    var chartLabel = " "
    /**
     * Lookup key for logs of a UserExercise. It stays empty for internal exercises, so
     * reloadExercises runs that query with "".
     */
    var exerciseId = ""
    /**
     * Lookup key for logs of an internal exercise. It is -1 for user exercises and for unknown
     * extras.
     */
    var exerciseTag = -1
    lateinit var emptyText: TextView
    lateinit var historyAdapter: HistoryAdapter
    lateinit var lineChart: LineChart
    lateinit var barChart: BarChart
    lateinit var historyList: RecyclerView
    lateinit var seriesSpinner: MaterialSpinner
    lateinit var metricSpinner: MaterialSpinner
    lateinit var descriptionLayout: LinearLayout
    lateinit var detailsLayout: LinearLayout
    lateinit var historyLayout: LinearLayout
    lateinit var firstPeriodCard: MaterialCardView
    lateinit var secondPeriodCard: MaterialCardView
    lateinit var thirdPeriodCard: MaterialCardView
    lateinit var secondPeriodText: TextView
    lateinit var thirdPeriodText: TextView
    lateinit var firstPeriodText: TextView
    lateinit var chartToggle: LinearLayout
    lateinit var statsToggle: LinearLayout
    lateinit var chartIcon: ImageView
    lateinit var statsIcon: ImageView
    lateinit var chartContainer: LinearLayout
    lateinit var statsContainer: LinearLayout
    lateinit var primaryMusclesLayout: ConstraintLayout
    lateinit var secondaryMusclesLayout: ConstraintLayout
    lateinit var toolbar: Toolbar
    lateinit var appBarLayout: AppBarLayout
    lateinit var titleText: MaterialTextView
    lateinit var descriptionText: TextView
    lateinit var secondaryMusclesText: TextView
    lateinit var primaryMusclesText: TextView
    lateinit var emptyLayout: ConstraintLayout
    /**
     * Set once in onCreate from the CAMERA permission check.
     */
    var hasCameraPermission = false

    lateinit var firstTabButton: MaterialButton
    lateinit var secondTabButton: MaterialButton
    lateinit var imagePicker: PermissionsController
    lateinit var pickImageLauncher: ActivityLauncher
    /**
     * Registered as a field initializer, during construction, which is before the activity starts,
     * as registerForActivityResult requires.
     */
    val cameraLauncher: ActivityLauncher = registerForActivityResult(
        androidx.fragment.app.c0_2(3),
        com.google.firebase.database.android.e_2(this, 14)
    )
    /**
     * Set once in onCreate. It checks READ_MEDIA_IMAGES on Android 13 and later, and
     * READ_EXTERNAL_STORAGE on older versions.
     */
    var hasStoragePermission = false

    lateinit var exerciseImage: ImageView
    lateinit var imageEditButton: ImageView
    /**
     * From the "indice" extra, default 0. A value of 0 checks the first tab, and any other value
     * checks the second. switchViewMode only changes layouts for 0 and 1.
     */
    var exerciseIndex = 0
    /**
     * Raw "exercicio" extra. The type checks in onCreate branch on whether it is an
     * InternalExerciseInfo or a UserExercise, and neither branch runs for null or any other type.
     */
    var exerciseExtra: Serializable? = null
    /** The shown exercise under the name the picked-image handler (e_2 kind 14) reads it by. */
    val exercise: Serializable? get() = exerciseExtra
    lateinit var proManager: ConfirmDialogBinding
    /**
     * Line chart points built by updateLineChart, with one point for each day that has at least
     * one log.
     */
    val chartEntries = ArrayList<I4.h_2>()
    /**
     * One label per day slot in updateLineChart, with "-" for days without logs, so a point's x
     * value j indexes its own label.
     */
    val chartLabels = ArrayList<String>()

    @Inject
    lateinit var firebaseAnalysis: FirebaseEventLogger
    /**
     * Cleared and refilled by each updateLineChart call with the single data set it builds; that
     * call then scans it for the axis bounds.
     */
    val chartDataSets = ArrayList<I4.j_2>()

    @Inject
    lateinit var screenTracker: AppEventTracker

    /**
     * Wraps the base context in a configuration carrying the saved app language. Without a saved
     * language it uses the current configuration locale.
     */
    override fun attachBaseContext(context: Context) {
        val configuration = context.getResources().getConfiguration()
        var language = "-1"
        try {
            // A missing key returns "-1". A stored null makes !! throw a NullPointerException,
            // which is caught here, so the language stays "-1".
            language = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1")!!
        } catch (ignored: NullPointerException) {
        }
        // "-1" means no saved choice, so the device's configured locale string, such as "pt_BR",
        // is used instead.
        if (language == "-1") {
            language = context.getResources().getConfiguration().locale.toString()
        }
        // Keeps only the language code, so "pt_BR" becomes "pt". The string must have at least two
        // characters or substring throws.
        language = language.substring(0, 2)
        val locale = Locale(language)
        // On Android N and later, the locale is also installed as the default LocaleList for the
        // process. Both branches hand super the new configuration context instead of the original
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            val configurationContext = context.createConfigurationContext(configuration)
            super.attachBaseContext(configurationContext)
        } else {
            configuration.setLocale(locale)
            val configurationContext = context.createConfigurationContext(configuration)
            super.attachBaseContext(configurationContext)
        }
    }

    /**
     * Everything here runs in order because later steps use views bound earlier. loadChartData and
     * setupBarChart bind barChart, and switchViewMode can call reloadExercises, which touches
     * nearly every view field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.applyStatusBarColor(this, R.color.window_background)
        ExerciseDetailsActivityLayoutBinding.inflate(layoutInflater)
        setContentView(R.layout.exercise_details_activity_layout)
        emptyText = findViewById(R.id.exercise_history_empty_text)
        emptyLayout = findViewById(R.id.container_empty_message)
        // The view model is obtained but not used further in this method.
        val viewModel = ViewModelProvider(this).get(ExerciseInfoViewModel::class.java)
        overridePendingTransition(R.anim.side_in, R.anim.side_out)
        (firebaseAnalysis as EventTracker).registerSimpleEvent("exercise_info_screen")
        // Logs the screen event through the injected tracker, alongside the Firebase event just
        // before it.
        screenTracker.logScreenEvent("exercise_info_screen")
        toolbar = findViewById(R.id.exercise_toolbar)
        // The exercise and the starting tab both come from the extras that newIntent writes.
        exerciseExtra = getIntent().getSerializableExtra("exercicio")
        exerciseIndex = getIntent().getIntExtra("indice", 0)
        // Sets exactly one of the two lookup keys that reloadExercises queries with.
        if (exerciseExtra is InternalExerciseInfo) {
            exerciseId = ""
            exerciseTag = (exerciseExtra as InternalExerciseInfo).tagExercise
        } else if (exerciseExtra is UserExercise) {
            exerciseId = (exerciseExtra as UserExercise).id
            exerciseTag = -1
        }
        proManager = ConfirmDialogBinding(this)
        // The banner ad is requested only when this check on "DETALHES_EXERCICIO_KEY" returns
        // true. Otherwise the AdView is left without a request.
        if (androidx.work.G_2.s(
                this,
                "DETALHES_EXERCICIO_KEY"
            )
        ) {
            val adView = findViewById<AdView>(R.id.ad_view)
            val adRequest = AdRequest.Builder().build()
            // Keeps the ad's child views from taking focus inside this screen.
            adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            adView.loadAd(adRequest)
            adView.setAdListener(AdVisibilityListener(adView, 1))
        }
        firstTabButton = findViewById(R.id.button_tab_details)
        secondTabButton = findViewById(R.id.button_tab_history)
        // Only 0 checks the details tab; any other index checks the history tab.
        if (exerciseIndex == 0) {
            firstTabButton.setChecked(true)
        } else {
            secondTabButton.setChecked(true)
        }
        // Tab changes in the toggle group go to ExerciseDetailsTabListener, which is built with
        // this activity.
        findViewById<MaterialButtonToggleGroup>(R.id.exercise_toggle_group).a(ExerciseDetailsTabListener(this))
        descriptionLayout = findViewById(R.id.layout_exercise_description)
        val muscles = findViewById<LinearLayout>(R.id.exercise_muscle_layout)
        descriptionText = findViewById(R.id.exercise_instructions_text)
        val descriptionTitle = findViewById<TextView>(R.id.exercise_instructions_label)
        primaryMusclesText = findViewById(R.id.exercise_primary_text)
        primaryMusclesLayout = findViewById(R.id.exercise_primary_layout)
        secondaryMusclesLayout = findViewById(R.id.exercise_secondary_layout)
        val muscleTitle = findViewById<TextView>(R.id.exercise_muscles_label)
        secondaryMusclesText = findViewById(R.id.exercise_secondary_text)
        val muscleDialog = findViewById<TextView>(R.id.exercise_techniques)
        // The techniques link is shown only for internal exercises and is hidden for user
        // exercises.
        if (exerciseExtra is InternalExerciseInfo) {
            muscleDialog.setOnClickListener(ExerciseDetailsMenuClickListener(this, 6))
        } else {
            muscleDialog.setVisibility(View.GONE)
        }
        // Listeners de clique
        findViewById<View>(R.id.exercise_history_select_image).setOnClickListener(
            ExerciseDetailsMenuClickListener(
                this,
                7
            )
        )
        findViewById<View>(R.id.exercise_history_video).setOnClickListener(
            ExerciseDetailsMenuClickListener(
                this,
                8
            )
        )
        // LÓGICA PARA EXIBIR DESCRIÇÃO
        if (exerciseExtra is InternalExerciseInfo) {
            // For internal exercises the description section is always shown. It uses the string
            // resource from ExerciseHelper.getNameResId for the tag when that id is positive, and
            // the descricao text otherwise.
            val description = (exerciseExtra as InternalExerciseInfo).descricao
            descriptionLayout.setVisibility(View.VISIBLE)
            val nameRes = ExerciseHelper.getNameResId(
                (exerciseExtra as InternalExerciseInfo).tagExercise
            )
            if (nameRes > 0) {
                descriptionText.setText(nameRes)
            } else {
                descriptionText.setText(description)
            }
        } else if (exerciseExtra is UserExercise) {
            val userDetails = (exerciseExtra as UserExercise).details
            // An empty details string hides the whole description section.
            if (userDetails == "") {
                // Se não tem descrição, esconde a seção inteira.
                descriptionLayout.setVisibility(View.GONE)
            } else {
                // Se tem, mostra a seção e o texto.
                descriptionLayout.setVisibility(View.VISIBLE)
                descriptionText.setText(userDetails)
            }
        }
        val muscleHolder = WorkoutSummaryHolder(this)
        val primaryBuilder = StringBuilder()
        val secondaryBuilder = StringBuilder()
        val muscleMap: String
        // Each character of the map is a muscle slot. Extras of neither known type fall back to a
        // string of zeros, which highlights nothing.
        muscleMap = if (exerciseExtra is InternalExerciseInfo) {
            (exerciseExtra as InternalExerciseInfo).stringGruposMusculares
        } else if (exerciseExtra is UserExercise) {
            (exerciseExtra as UserExercise).muscle_list
        } else {
            "00000000000000000"
        }
        // Only the first 16 characters are read, so the map must hold at least 16 characters or
        // indexing throws.
        val IMUSCLE_COUNT = 16
        // LÓGICA PARA EXIBIR MÚSCULOS
        for (i in 0..<IMUSCLE_COUNT) {
            // A '3' adds the muscle to the primary list, '1' or '2' add it to the secondary list,
            // and any other character is skipped. For example, a map starting "3200" puts muscle 0
            // in primary and muscle 1 in secondary.
            if ((muscleMap[i]) == '1') {
                secondaryBuilder.append(muscleHolder.getMuscleName(i)).append(", ")
            } else if ((muscleMap[i]) == '2') {
                secondaryBuilder.append(muscleHolder.getMuscleName(i)).append(", ")
            } else if ((muscleMap[i]) == '3') {
                primaryBuilder.append(muscleHolder.getMuscleName(i)).append(", ")
            }
        }
        // Remove a última vírgula
        if (primaryBuilder.length >= 2) {
            // Each append ends in ", ", so cutting two characters turns "A, B, " into "A, B".
            primaryBuilder.setLength(primaryBuilder.length - 2)
        } else {
            // Length below 2 can only mean nothing was appended, because every append adds at
            // least two characters.
            primaryBuilder.setLength(0)
        }
        if (secondaryBuilder.length >= 2) {
            secondaryBuilder.setLength(secondaryBuilder.length - 2)
        } else {
            secondaryBuilder.setLength(0)
        }
        // Exibe e esconde os containers de músculos com base no conteúdo
        if (primaryBuilder.length != 0) {
            // Each muscle section is shown only when its list is non-empty; otherwise its whole
            // container is hidden.
            primaryMusclesText.setText(primaryBuilder)
            primaryMusclesText.setVisibility(View.VISIBLE)
            primaryMusclesLayout.setVisibility(View.VISIBLE)
        } else {
            primaryMusclesLayout.setVisibility(View.GONE)
        }
        if (secondaryBuilder.length != 0) {
            secondaryMusclesText.setText(secondaryBuilder)
            secondaryMusclesText.setVisibility(View.VISIBLE)
            secondaryMusclesLayout.setVisibility(View.VISIBLE)
        } else {
            secondaryMusclesLayout.setVisibility(View.GONE)
        }

        // The same muscle map drives the highlighted muscles on the body drawing in the window's
        // root view.
        muscleHolder.highlightMuscles(getWindow().getDecorView().getRootView(), muscleMap)
        if (exerciseExtra is UserExercise) {
            val manager = proManager
            // For user exercises the lock is shown only when there is no active subscription and
            // neither "isLifetimePro" nor "isPRO" is set in the manager's preferences.
            if (!manager.isSubscribed()) {
                val preferences = manager.preferences as SharedPreferences
                if (!preferences.getBoolean("isLifetimePro", false) &&
                    !preferences.getBoolean("isPRO", false)
                ) {
                    muscleHolder.showProLock()
                }
            }
        }

        // Starts empty, so the chart and label setup below runs with no history until
        // reloadExercises fills it.
        finishedExercises.clear()
        firstPeriodCard = findViewById(R.id.exercise_records_30_days)
        secondPeriodCard = findViewById(R.id.exercise_records_60_days)
        thirdPeriodCard = findViewById(R.id.exercise_records_90_days)
        firstPeriodText = findViewById(R.id.exercise_records_30_days_text)
        secondPeriodText = findViewById(R.id.exercise_records_60_days_text)
        thirdPeriodText = findViewById(R.id.exercise_records_90_days_text)
        // Each period card sends its own index (0, 1 or 2) to ExerciseDetailsMenuClickListener.
        firstPeriodCard.setOnClickListener(ExerciseDetailsMenuClickListener(this, 0))
        secondPeriodCard.setOnClickListener(ExerciseDetailsMenuClickListener(this, 1))
        thirdPeriodCard.setOnClickListener(ExerciseDetailsMenuClickListener(this, 2))
        lineChart = findViewById(R.id.exercise_chart)
        // The legend and axes below are configured by setting their members directly.
        lineChart.setMaxVisibleValueCount(30)
        val legend = lineChart.getLegend()
        legend.m = 10f
        legend.l = 5
        legend.a(12f)
        legend.f = getResources().getColor(R.color.dark_gray)
        legend.a(14f)
        legend.o = 5.0f
        legend.p = 5.0f
        legend.a = true
        lineChart.getDescription().a = false
        lineChart.setScaleYEnabled(true)
        lineChart.setScaleXEnabled(true)
        val yAxisLeft = lineChart.getAxisLeft()
        val yAxisRight = lineChart.getAxisRight()
        yAxisLeft.f = getResources().getColor(R.color.default_text_color)
        yAxisLeft.a(12f)
        yAxisLeft.a = true
        yAxisRight.a = false
        yAxisLeft.u = false
        yAxisLeft.i(1f)
        yAxisLeft.r = true
        val xAxis = lineChart.getXAxis()
        xAxis.i(1f)
        xAxis.f = getResources().getColor(R.color.default_text_color)
        xAxis.a(12f)
        xAxis.K = 2
        xAxis.u = false
        xAxis.v = true
        xAxis.t = false
        xAxis.w = false
        xAxis.J = false
        xAxis.I = -70f
        xAxis.a(12f)
        xAxis.f = getResources().getColor(R.color.default_text_color)
        // X-axis labels use ExerciseChartFormatter kind 0, and the left axis uses kind 1.
        xAxis.g = ExerciseChartFormatter(this, 0)
        val weightFormatter = ExerciseChartFormatter(this, 1)
        lineChart.getAxisLeft().g = (weightFormatter)
        // Listeners para Toggles e Spinners
        chartToggle = findViewById(R.id.container_chart_toggle)
        statsToggle = findViewById(R.id.container_stats_toggle)
        chartIcon = findViewById(R.id.exercise_chart_toggle_icon)
        statsIcon = findViewById(R.id.exercise_stats_toggle_icon)
        chartContainer = findViewById(R.id.container_chart)
        statsContainer = findViewById(R.id.container_stats)
        // The two toggles send indexes 3 and 4 to ExerciseDetailsMenuClickListener.
        chartToggle.setOnClickListener(ExerciseDetailsMenuClickListener(this, 3))
        statsToggle.setOnClickListener(ExerciseDetailsMenuClickListener(this, 4))
        metricSpinner = findViewById(R.id.chart_metric_spinner)
        // Item order sets the metric code used by loadChartData: 0 for load, 1 for repetitions and
        // 2 for time.
        metricSpinner.setItems(
            getString(R.string.label_load),
            getString(R.string.label_repetitions),
            getString(R.string.label_time)
        )
        // Only internal exercises have a tag to look up; user exercises pass -1.
        val category = ExerciseHelper.getCategory(
            if (exerciseExtra is InternalExerciseInfo)
                (exerciseExtra as InternalExerciseInfo).tagExercise
            else -1
        )
        // Categories 1 and 2 start on the time metric and every other category starts on
        // repetitions, so load is never the initial selection.
        if (category == 1 || category == 2) {
            metricSpinner.setSelectedIndex(2) // Tempo
        } else {
            metricSpinner.setSelectedIndex(1) // Repetições
        }
        seriesSpinner = findViewById(R.id.chart_series_spinner)
        // The history is still empty here, so buildSeriesLabels returns its minimum of five
        // labels.
        seriesSpinner.setItems(buildSeriesLabels())
        seriesSpinner.setSelectedIndex(0)
        metricSpinner.setOnItemSelectedListener(TaggedWrapper(this, 14))
        seriesSpinner.setOnItemSelectedListener(TaggedWrapper(this, 21))

        findViewById<View>(R.id.exercise_history_empty_text).setOnClickListener(ExerciseDetailsMenuClickListener(this, 5))
        emptyLayout.setOnClickListener(ExerciseDetailsClickListener(this, 0))
        // Loads the bar data for the selected metric and series index 1. This first call also
        // binds barChart through setupBarChart. With no history yet, chartData is empty and the
        // empty-graph view is shown.
        loadChartData(metricSpinner.getSelectedIndex(), 1)
        historyList = findViewById(R.id.exercise_history_list)
        historyList.setHasFixedSize(true)
        historyList.setLayoutManager(LinearLayoutManager(this))
        historyList.setNestedScrollingEnabled(false)
        // The adapter receives finishedExercises itself and this activity as its listener.
        val adapter = HistoryAdapter(this, finishedExercises, this)
        historyAdapter = (adapter)
        historyList.setAdapter(adapter)
        // Rebuilds the bar chart from the current chartData before the first mode switch.
        setupBarChart()
        // Must come after every view field above is bound, because mode 1 goes straight into
        // reloadExercises.
        switchViewMode(exerciseIndex, false)
        if (exerciseExtra is UserExercise) {
            // The menu is inflated only while the toolbar menu is empty, which avoids adding
            // duplicate items.
            if (toolbar.getMenu().size() == 0) {
                toolbar.m(R.menu.menu_workout_optional_goals)
            }
        }
        titleText = findViewById(R.id.exercise_history_title)
        toolbar.setNavigationOnClickListener(ExerciseDetailsClickListener(this, 1))

        imageEditButton = findViewById(R.id.exercise_image_edit)
        exerciseImage = findViewById(R.id.exercise_image)
        if (exerciseExtra is InternalExerciseInfo) {
            // Internal exercises load their image through WorkoutUtils and Glide, and the title
            // comes from nome.
            val requestManager: com.bumptech.glide.n_2 = com.bumptech.glide.b_2.b(this).f(this)
            WorkoutUtils.loadExerciseImage(
                (exerciseExtra as InternalExerciseInfo),
                requestManager
            ).G(exerciseImage)

            // Gives the internal exercise image a transparent background.
            exerciseImage.setBackgroundColor(getResources().getColor(R.color.transparent_bg))

            // Set title
            titleText.setText((exerciseExtra as InternalExerciseInfo).nome)
        } else if (exerciseExtra is UserExercise) {
            // User exercises load the image URI stored for their id, with ic_add_photo as the
            // placeholder. Only they get an edit button listener.
            val imageUri = UserExerciseImages.getImageUri(this, (exerciseExtra as UserExercise).id)

            com.bumptech.glide.b_2.b(this)
                .h(this)
                .e(imageUri)
                .n(R.drawable.ic_add_photo)
                .f(com.bumptech.glide.load.engine.l_2.b)
                .v()
                .I(ExerciseDetailsImageLoadListener(this, 1))
                .G(exerciseImage)
            imageEditButton.setOnClickListener(ExerciseDetailsClickListener(this, 2))
            titleText.setText((exerciseExtra as UserExercise).name)
        }

        val scrollView = findViewById<NestedScrollView>(R.id.exercise_details_scroll_view_container)
        appBarLayout = findViewById(R.id.exercise_toolbar_layout)
        // Toolbar menu item clicks are routed to the handler built with kind 13.
        toolbar.setOnMenuItemClickListener(com.google.firebase.inappmessaging.internal.k_2(13))

        // History item callbacks go to LifecycleCallback built with this activity.
        historyAdapter.setCallback(LifecycleCallback(this, 1))

        // Both permission flags are read once, at creation time.
        hasCameraPermission = (m1.h_2.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)

        hasStoragePermission = (m1.h_2.checkSelfPermission(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
            else android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)

        val permissionAction = PermissionRequestAction(this, this, this, 0)
        val permissionMessage: String = getString(R.string.photo_editor_dialog_note)
        // The controller shows photo_editor_dialog_note, and the allow action is
        // PermissionRequestAction built with this activity.
        val requestManager = PermissionsController(this, this.supportFragmentManager)
        requestManager.message = permissionMessage
        requestManager.allowClickListener = permissionAction
        imagePicker = requestManager
        // Also registered inside onCreate, which is still before the activity is started, so
        // registration is allowed.
        pickImageLauncher = this.registerForActivityResult(
            androidx.fragment.app.c0_2(1),
            DispatchingCallback(14, this, this)
        )
    }

    /**
     * Configures the image picker to crop and to limit the image dimensions, then lets the user
     * choose a source through a choice dialog. The result is reported to ChoiceSelectionCallback
     * kind 21.
     */
    fun showOptionsDialog(activity: ExerciseDetailsActivity) {
        val choiceImagePickerConfig = ImagePickerConfig(activity)
        choiceImagePickerConfig.enableCrop()
        choiceImagePickerConfig.setMaxDimensions()

        DialogHelpers.showChoiceDialog(choiceImagePickerConfig, this, ChoiceSelectionCallback(this, 21))
    }

    /**
     * The updated exercise argument is not used; the history is simply reloaded from the database.
     */
    override fun onUserExerciseUpdated(exercise: UserExercise?) {
        reloadExercises()
    }

    /**
     * Mode 0 shows details and mode 1 shows history, with a 200 ms fade when animate is true. The
     * layouts are looked up before the early return, so both lateinit fields are bound on every
     * call, even when the mode does not change.
     */
    fun switchViewMode(newMode: Int, animate: Boolean) {
        historyLayout = this.findViewById<LinearLayout>(R.id.exercise_details_layout_container_history)
        val detailsView = this.findViewById<LinearLayout>(R.id.layout_exercise_details)
        detailsLayout = detailsView
        if (newMode == viewMode) return  // Se o modo não mudou, não faz nada.

        viewMode = newMode

        if (newMode == 0) {
            if (animate) {
                val exitAnim = Techniques.FadeOut
                val enterAnim = Techniques.FadeIn

                // Fades out the history layout. ExerciseDetailsAnimatorListener receives both
                // layouts and the fade-in technique to bring the details layout in.
                YoYo.with(exitAnim)
                    .duration(200)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .withListener(
                        ExerciseDetailsAnimatorListener(
                            this, historyLayout,
                            enterAnim, exitAnim, detailsView
                        )
                    )
                    .playOn(historyLayout)
            } else {
                // Without animation the visibility swap happens immediately.
                detailsView.setVisibility(View.VISIBLE)
                historyLayout.setVisibility(View.GONE)
            }

            // Leaving history drops the loaded logs, so returning to mode 1 always reads fresh
            // rows.
            finishedExercises.clear()
            historyAdapter.refresh()
        } else if (newMode == 1) {
            // Reloads the logs before the history layout fades in, so it appears with current
            // data.
            this.reloadExercises()

            if (animate) {
                val exitAnim = Techniques.FadeOut
                val enterAnim = Techniques.FadeIn
                // Mirrors the mode 0 animation, fading out the details layout and handing the
                // history layout to the listener to fade in.
                YoYo.with(exitAnim)
                    .duration(200)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .withListener(
                        ExerciseDetailsAnimatorListener(
                            this,
                            detailsLayout,
                            enterAnim,
                            exitAnim,
                            historyLayout
                        )
                    )
                    .playOn(detailsLayout)
            } else {
                detailsLayout.setVisibility(View.GONE)
                historyLayout.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun finish() {
        // The exit transition is set after super.finish so it replaces the default closing
        // animation.
        super.finish()
        // Animação para saída
        overridePendingTransition(R.anim.side_in_reverse, R.anim.side_out_reverse)
    }

    /**
     * Index 0 highlights the chart icon and shows the chart container, and 1 does the same for
     * stats. Any other value changes nothing.
     */
    fun updateSelectedTab(tabIndex: Int) {
        if (tabIndex == 0) {
            ImageViewCompat.setImageTintList(
                chartIcon,
                getResources().getColorStateList(R.color.caribbean_current)
            )
            ImageViewCompat.setImageTintList(statsIcon, getResources().getColorStateList(R.color.default_text_color))
            chartContainer.setVisibility(View.VISIBLE)
            statsContainer.setVisibility(View.GONE)
        }
        if (tabIndex == 1) {
            ImageViewCompat.setImageTintList(
                chartIcon,
                getResources().getColorStateList(R.color.default_text_color)
            )
            ImageViewCompat.setImageTintList(statsIcon, getResources().getColorStateList(R.color.caribbean_current))

            chartContainer.setVisibility(View.GONE)
            statsContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Builds one line data set with one point per day that has logs, from the earliest log date up
     * to the current time. type 0 sums load, 1 sums repetitions and 2 sums minutes. The matching
     * period card is highlighted and chartUnit is set.
     */
    fun updateLineChart(type: Int) {
        // All three texts are reset first; the when block then recolors the selected one and the
        // others.
        firstPeriodText.setTextColor(getResources().getColor(R.color.canvas_surface_static))
        secondPeriodText.setTextColor(getResources().getColor(R.color.canvas_surface_static))
        thirdPeriodText.setTextColor(getResources().getColor(R.color.canvas_surface_static))

        // Aplica a cor de seleção
        when (type) {
            0 -> {
                firstPeriodCard.setStrokeColor(getResources().getColor(R.color.caribbean_current))
                secondPeriodCard.setStrokeColor(getResources().getColor(R.color.name_color))
                thirdPeriodCard.setStrokeColor(getResources().getColor(R.color.name_color))
                firstPeriodText.setTextColor(getResources().getColor(R.color.caribbean_current))
                secondPeriodText.setTextColor(getResources().getColor(R.color.default_text_color))
                thirdPeriodText.setTextColor(getResources().getColor(R.color.default_text_color))
                this.chartUnit = UnitPreferences(this).unit
            }

            1 -> {
                secondPeriodCard.setStrokeColor(getResources().getColor(R.color.caribbean_current))
                firstPeriodCard.setStrokeColor(getResources().getColor(R.color.name_color))
                thirdPeriodCard.setStrokeColor(getResources().getColor(R.color.name_color))
                secondPeriodText.setTextColor(getResources().getColor(R.color.caribbean_current))
                firstPeriodText.setTextColor(getResources().getColor(R.color.default_text_color))
                thirdPeriodText.setTextColor(getResources().getColor(R.color.default_text_color))
                chartUnit = getString(R.string.label_reps_short)
            }

            2 -> {
                thirdPeriodCard.setStrokeColor(getResources().getColor(R.color.caribbean_current))
                firstPeriodCard.setStrokeColor(getResources().getColor(R.color.name_color))
                secondPeriodCard.setStrokeColor(getResources().getColor(R.color.name_color))
                thirdPeriodText.setTextColor(getResources().getColor(R.color.caribbean_current))
                firstPeriodText.setTextColor(getResources().getColor(R.color.default_text_color))
                secondPeriodText.setTextColor(getResources().getColor(R.color.default_text_color))
                chartUnit = getString(R.string.label_minutes)
            }
        }

        // Recupera os dados do histórico

        chartEntries.clear()
        chartLabels.clear()
        chartDataSets.clear()
        // With no history the chart is hidden and the method returns before building anything, so
        // the chart keeps whatever data it had before.
        if (finishedExercises.isEmpty()) {
            val emptyText = findViewById<View>(R.id.graph_empty)
            emptyText.setVisibility(View.VISIBLE)
            lineChart.setVisibility(View.GONE)
            return
        } else {
            val emptyText = findViewById<View>(R.id.graph_empty)
            emptyText.setVisibility(View.GONE)
            lineChart.setVisibility(View.VISIBLE)
        }
        // Finds the earliest log date, which becomes the start of the day range.
        var firstDate = Long.MAX_VALUE


        for (log in finishedExercises) {
            if (log.date < firstDate) {
                firstDate = log.date
            }
        }


        // The result is forced to at least 1.
        var daysBetween = com.bumptech.glide.e_2.k(
            firstDate,
            Calendar.getInstance().getTimeInMillis()
        )
        if (daysBetween == 0) daysBetween = 1
        val PLUS_DAYS = 1

        val entries = chartEntries

        // With daysBetween 3, totalDays1 is 4. The calendar moves back 4 days from its starting
        // time, and the loop runs 5 times, ending on that starting time.
        val totalDays1 = daysBetween + PLUS_DAYS
        entries.clear()
        val currentCal = Calendar.getInstance()

        //Define time inicial
        currentCal.setTimeInMillis(
            com.bumptech.glide.e_2.A(currentCal.getTimeInMillis())
        )
        currentCal.add(Calendar.DAY_OF_YEAR, -1 * totalDays1)
        for (j in 0..<totalDays1 + 1) {
            // A fresh copy of the logs is made for each day. Matched logs are removed from the
            // copy only, and i-- re-checks the element that shifts into the removed slot.
            val mLogs = ArrayList<FinishedExercise>(finishedExercises)
            val currentLogInTime: Long = currentCal.getTimeInMillis()
            val dailyLogs = ArrayList<FinishedExercise>()
            // Filtra a lista com o dia encontrado
            var i = 0
            while (i < mLogs.size) {
                // A log belongs to the day only when e_2.A of its date equals the calendar time
                // exactly. This matches because the calendar started from e_2.A of the current
                // time and moves in whole days.
                if (currentLogInTime == com.bumptech.glide.e_2.A(mLogs.get(i).date)) {
                    dailyLogs.add(mLogs.get(i))
                    mLogs.removeAt(i)
                    i--
                }
                i++
            }

            // Sums every series of every log for the day. For type 0, series type 0 adds value2
            // and type 3 adds value1. For type 1, types 0 and 4 add value1. For type 2, type 2
            // adds value1 and type 1 adds value1 / 60, so two series of 90 add up to 3.0.
            var dPoint = 0f
            for (log in dailyLogs) {
                val series = WorkoutExerciseSerie.getListSeries(log.list_series)
                for (serie in series) {
                    if (type == 0) {
                        if (log.type_series == 0) dPoint += serie.value2
                        else if (log.type_series == 3) dPoint += serie.value1
                    }
                    if (type == 1 && (log.type_series == 0
                                || (log.type_series == 4))
                    ) dPoint += serie.value1
                    if (type == 2) {
                        if (log.type_series == 2) dPoint += serie.value1
                        else if (log.type_series == 1) dPoint += serie.value1 / 60.0f
                    }
                }
            }
            // Only days with logs get a point, at x = j. Every day still adds a label, which keeps
            // the label list aligned with x.
            if (dailyLogs.size != 0) {
                entries.add(I4.h_2(j.toFloat(), dPoint))
                // Labels use the "dd/MMM" pattern in the default locale.
                val labelText = SimpleDateFormat("dd/MMM").format(Date(currentCal.getTimeInMillis()))

                chartLabels.add(labelText)
            } else chartLabels.add("-")

            currentCal.add(Calendar.DAY_OF_YEAR, 1)
        }

        val label = when (type) {
            0 -> getString(R.string.label_load)
            1 -> getString(R.string.label_reps)
            2 -> getString(R.string.label_time)
            else -> ""
        }


        // The data set gets a copy of the entries list.
        val dataSet = I4.j_2(label, ArrayList(entries))

        // The line color follows the type: colorPrimaryDark for 0, colorRed for 1, colorPurple for
        // 2 and main_color otherwise.
        val chartColorRes: Int = if (type == 0) R.color.colorPrimaryDark else if (type == 1) R.color.colorRed
        else if (type == 2) R.color.colorPurple
        else R.color.main_color
        dataSet.o(getResources().getColor(chartColorRes))
        dataSet.q(6f)

        dataSet.C =
            getResources().getColor(R.color.edittext_bg_color)

        dataSet.p()

        dataSet.l(getResources().getColor(R.color.dark_gray))

        dataSet.k(getResources().getColor(chartColorRes))
        dataSet.r(4f)
        dataSet.m(12f)

        dataSet.l(getResources().getColor(R.color.default_text_color))
        dataSet.m(12f)
        dataSet.t = false
        dataSet.s = false
        dataSet.r = getResources().getColor(R.color.white)
        dataSet.r = getResources().getColor(R.color.card_bg_color)

        dataSet.u = P4.f_2.c(2f)
        dataSet.e = ExerciseChartFormatter(this, 2)
        chartDataSets.add(dataSet)

        // Encontra o valor Min e Max Y (número real, não a data)
        var minY = Float.MAX_VALUE
        var maxY = Float.MIN_VALUE
        var set: I4.j_2
        // Only one data set exists after the clear above, so the bounds come from that set alone.
        for (iSet in chartDataSets.indices) {
            set = chartDataSets.get(iSet)

            val minY1 = set.o
            val maxY1 = set.n
            if (minY1 < minY) {
                minY = minY1
            }

            if (maxY1 > maxY) {
                maxY = maxY1
            }
        }

        // Aplica os dados
        val data = I4.i_2(this.chartDataSets)

        lineChart.setData(data)
        val axisLeft = lineChart.getAxisLeft()

        // Margem de 20% abaixo do mínimo e acima do máximo
        axisLeft.h(minY - minY * 0.2f)
        // With minY 50 and maxY 100, the two calls receive 40 and 120.
        axisLeft.g(0.2f * maxY + maxY)

        lineChart.p()
        lineChart.invalidate()
        lineChart.o()
    }

    /**
     * Rebuilds all history state from the database. It runs the tag query and the user exercise
     * query, sorts the results with SortComparator(13), then refreshes the series labels, the bar
     * chart, the history list and the line chart (type 0). It always ends on the chart tab index 1
     * and updates the empty state.
     */
    fun reloadExercises() {
        // A new DatabaseHelper is created for each reload.
        val dbHelper = DatabaseHelper(this)
        this.finishedExercises.clear()
        this.finishedExercises.addAll(
            dbHelper.getFinishedExercisesByTag(exerciseTag)
        )
        this.finishedExercises.addAll(
            dbHelper.getFinishedExercisesByUserExercise(exerciseId)
        )
        Collections.sort(
            this.finishedExercises,
            SortComparator(13)
        )
        barChart.c()
        // Series labels are rebuilt because the highest series count can change after edits or
        // deletes.
        seriesSpinner.setItems(buildSeriesLabels())
        // The bar chart is rebuilt with the metric and series currently selected in the spinners.
        this.loadChartData(metricSpinner.getSelectedIndex(), seriesSpinner.getSelectedIndex())
        barChart.j()
        historyAdapter.refresh()
        // Setting the adapter again after refresh rebinds the list to the updated data.
        historyList.setAdapter(historyAdapter)
        // The line chart always returns to period type 0 after a reload.
        this.updateLineChart(0)
        updateSelectedTab(1)
        updateEmptyState()
    }

    /**
     * An empty history hides both the list and emptyText and shows emptyLayout. Any history shows
     * the list and emptyText and hides emptyLayout.
     */
    fun updateEmptyState() {
        if (this.finishedExercises.size == 0) {
            historyList.setVisibility(View.GONE)
            emptyText.setVisibility(View.GONE)
            emptyLayout.setVisibility(View.VISIBLE)
        } else {
            historyList.setVisibility(View.VISIBLE)
            emptyLayout.setVisibility(View.GONE)
            emptyText.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Produces one label per series position, from 1 up to the largest series count found in any
     * log. There are never fewer than five labels: a maximum of 3 gives 5 labels, a maximum of 7
     * gives 7.
     */
    fun buildSeriesLabels(): ArrayList<String> {
        val labels = ArrayList<String>()
        var maxSeries = 0
        for (log in finishedExercises) {
            val vSize =
                WorkoutExerciseSerie.getListSeries(log.list_series).size
            if (maxSeries < vSize) {
                maxSeries = vSize
            }
        }
        // The suffix is the ordinal sign plus the localized "serie" string, appended to each
        // number.
        val seriesSuffix: String = "\u00aa " + getString(R.string.serie)
        val finalIntSeries = if (maxSeries < 5) 5 else maxSeries
        for (i in 0..<finalIntSeries) {
            labels.add((i + 1).toString() + seriesSuffix)
        }

        return labels
    }

    /**
     * Builds one bar value per log from the single series at seriesIndex, then rebuilds the bar
     * chart and toggles its empty view.
     */
    fun loadChartData(type: Int, seriesIndex: Int) {
        chartData.clear()
        var dPoint: Float
        // Logs whose series list is too short for seriesIndex, or whose series type does not fit
        // the metric, still add a bar with value 0.
        for (log in finishedExercises) {
            dPoint = 0f
            val series = WorkoutExerciseSerie.getListSeries(log.list_series)
            if (seriesIndex < series.size) {
                if (type == 0) {
                    // type 0 takes value2 for series type 0 and value1 for type 3. type 1 takes
                    // value1 for types 0 and 4. type 2 takes value1 for types 2 and 1, with type 1
                    // divided by 60, so 120 becomes 2.0.
                    if (log.type_series == 0) dPoint = series.get(seriesIndex).value2
                    if (log.type_series == 3) dPoint = series.get(seriesIndex).value1
                }
                if (type == 1 && (log.type_series == 0
                            || (log.type_series == 4))
                ) dPoint = series.get(seriesIndex).value1
                if (type == 2 && (log.type_series == 2 || (log.type_series == 1))) {
                    dPoint = series.get(seriesIndex).value1
                    if (log.type_series == 1) dPoint /= 60f
                }
            }
            // Values of -1 or lower are skipped; everything else, including 0, adds a bar.
            if (dPoint > -1f) {
                val labelText = SimpleDateFormat("dd/MMM").format(log.date)
                chartData.add(DataChart(labelText, dPoint))
            }
        }
        // Any type other than 0 or 1 falls into the time labels.
        if (type == 0) {
            //peso
            weightUnit = UnitPreferences(this).unit
            chartLabel = getString(R.string.label_load)
        } else if (type == 1) {
            //rep
            weightUnit = getString(R.string.row_label_reps)
            chartLabel = getString(R.string.label_repetitions)
        } else {
            //tempo
            weightUnit = "min"
            chartLabel = getString(R.string.label_time)
        }
        // setupBarChart reads the chartData and chartLabel just set, so this call must come after
        // them.
        setupBarChart()
        // The empty-graph view and the bar chart swap visibility depending on whether any bar was
        // produced.
        if (chartData.size == 0) {
            val emptyText = findViewById<View>(R.id.graph_empty_graph)
            emptyText.setVisibility(View.VISIBLE)
            barChart.setVisibility(View.GONE)
        } else {
            barChart.setVisibility(View.VISIBLE)
            val emptyText = findViewById<View>(R.id.graph_empty_graph)
            emptyText.setVisibility(View.GONE)
        }
    }


    /**
     * Looks up the bar chart on every call, which also binds the lateinit field for
     * reloadExercises. It reapplies axis, legend and formatter settings, then sets new data built
     * from chartData.
     */
    fun setupBarChart() {
        barChart = this.findViewById<BarChart>(R.id.relatorio_exercicio_grafico)
        val description = barChart.getDescription()
        description.a = false

        barChart.setMaxVisibleValueCount(60)
        barChart.setPinchZoom(false)
        barChart.setDrawGridBackground(false)

        // X-axis labels use ExerciseChartFormatter kind 3.
        val xAxisFormatter = ExerciseChartFormatter(this, 3)

        // Configura o eixo X com seu respectivo formatador
        val xAxis = barChart.getXAxis()
        xAxis.K = 2
        xAxis.t = false
        xAxis.i(1f)
        xAxis.j(4)
        xAxis.g = (xAxisFormatter)
        xAxis.a(12f)
        xAxis.f = (getResources().getColor(R.color.default_text_color))

        // The same IntegerFormatter(2) is used on both Y axes.
        val valueFormatter = IntegerFormatter(2)

        // Configura o eixo Y esquerdo
        val leftAxis = barChart.getAxisLeft()
        leftAxis.k(8, false)
        leftAxis.g = (valueFormatter)
        leftAxis.L = (1)
        leftAxis.J = 15f
        leftAxis.h(0f)
        leftAxis.a(12f)
        leftAxis.f = (getResources().getColor(R.color.default_text_color))

        val rightAxis = barChart.getAxisRight()
        rightAxis.t = false
        rightAxis.k(8, false)
        rightAxis.g = (valueFormatter)
        rightAxis.J = 15f
        rightAxis.h(0f)
        rightAxis.f = (getResources().getColor(R.color.default_text_color))
        rightAxis.a(12f)
        val legend = barChart.getLegend()
        legend.i = 3
        legend.h = 1
        legend.j = 1
        legend.l = 4
        legend.m = 9f
        legend.o = 4f
        legend.a(12f)
        legend.f = (getResources().getColor(R.color.default_text_color))

        // Each bar's x is its index in chartData and its y is that entry's value.
        val entries = ArrayList<I4.c_2>()
        for (i in chartData.indices) {
            entries.add(I4.c_2(i.toFloat(), chartData.get(i).value))
        }

        val dataSet = I4.b_2(this.chartLabel, entries)
        dataSet.i = false
        dataSet.k(getResources().getColor(R.color.caribbean_current))
        dataSet.l(getResources().getColor(R.color.default_text_color))
        dataSet.m(12f)
        dataSet.h = true
        dataSet.r = Color.rgb(244, 117, 117)

        val dataSets = ArrayList<I4.b_2>()
        dataSets.add(dataSet)

        // Bar values are formatted by ExerciseChartFormatter kind 4.
        val data: I4.f_2 = I4.a_2(dataSets)
        data.m(12f)

        data.k(ExerciseChartFormatter(this, 4))

        barChart.setData(data)
    }

    /**
     * Opens EditExerciseHistoryFragment for the given log under the "exercicio" argument, with
     * this activity as its listener.
     */
    fun openEditDialog(item: FinishedExercise?) {
        val bundle = Bundle()
        bundle.putSerializable("exercicio", item)
        val dialog = EditExerciseHistoryFragment()
        dialog.setArguments(bundle)
        dialog.listener = this
        dialog.show(this.supportFragmentManager, "DialogEditarHostoricoExercicio")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // The toolbar home button behaves like the back button.
        if (id == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Selecting a history item opens the edit dialog for it.
     */
    override fun onComplete(seleted: FinishedExercise?) {
        this.openEditDialog(seleted)
    }

    /**
     * Deletes the log, shows a confirmation toast, then reloads so the list and charts no longer
     * include it.
     */
    override fun onDelete(exercise: FinishedExercise) {
        DatabaseHelper(this).deleteFinishedExercise(exercise)
        Toast.makeText(
            this,
            getString(R.string.exercise_history_feedback_deleted),
            Toast.LENGTH_SHORT
        ).show()
        reloadExercises()
    }

    /**
     * Saves the edited log, shows a confirmation toast, then reloads so the list and charts show
     * the new values.
     */
    override fun onEdit(finishedExercise: FinishedExercise) {
        DatabaseHelper(this).saveFinishedExercise(finishedExercise)
        Toast.makeText(
            this,
            getString(R.string.exercise_history_feedback_updated),
            Toast.LENGTH_SHORT
        ).show()
        reloadExercises()
    }

    companion object {
        const val ZERO_INT = 0

        /** Opens [exercise] (a UserExercise or an InternalExerciseInfo) on tab [indice]: the extras onCreate reads. */
        @JvmStatic
        fun newIntent(context: Context, exercise: Serializable?, indice: Int): android.content.Intent =
            android.content.Intent(context, ExerciseDetailsActivity::class.java)
                .putExtra("exercicio", exercise)
                .putExtra("indice", indice)
    }
}
