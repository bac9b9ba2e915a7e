/*
 * Shows the summary of one finished workout day. onCreateView inflates and checks the layout,
 * reads the day from the fragment arguments, and loads its finished exercises from SQLite into a
 * list. It then totals sets, reps and weight, compares the sets done with the planned ones to get
 * a completion percentage, builds a muscle evaluation through the view model, and draws a pie
 * chart of ready, execution and rest time. A PRO check, made from the activation-code expiry or
 * either PRO flag in the package-named shared preferences, is repeated in onCreateView and
 * showDatePickerDialog. It decides whether reps, weight and the chart are shown, or whether a lock
 * overlay sends the user to the landing page.
 */
package app.braravik

import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.G_2

import com.bumptech.glide.e_2
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

import app.activity.ShareWorkoutViewModel
import app.analytics2.EventTracker
import app.backpress.BackPressCallback
import app.binding.IncludedLayoutBinding
import app.binding2.ExerciseFormBinding
import app.billing2.AppHelpers as BillingHelpers
import app.bmi2.DateSelectedListener
import app.bmi2.SimpleTextWatcher
import app.billing2.AppHelpers
import app.evrotix.fragment.BaseFragment
import app.db.DatabaseHelper
import app.pickers.SingleDatePickerDialog
import app.billing2.AppHelpers as SharedPrefsUtils
import app.task.TaskRunnable
import app.events2.AppEventTracker
import app.ui.adapters.MultiViewAdapter
import app.url.UnitPreferences
import app.workout.listeners.TaggedListener
import app.callbacks2.ServiceLocator
import app.binding3.WorkoutSummaryHolder
import androidx.core.content.ContextCompat as ColorResolver
import injection.FragmentContextWrapper

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Open for subclassing, but onCreate and onCreateView are final, so the setup order below cannot
 * be overridden.
 */
open class BraraVikFragment : BaseFragment(1) {

    /**
     * Created and registered in onCreate with this fragment as lifecycle owner, so the dispatcher
     * drops it when the fragment is destroyed.
     */
    lateinit var backPressedCallback: BackPressCallback
    /**
     * Filled only in onCreateView, ordered by finished_workout_position ascending; it holds
     * unfinished exercises too, and each consumer filters on getFinished itself.
     */
    lateinit var finishedExercises: ArrayList<FinishedExercise>
    /**
     * Set only when arguments are present; if onCreateView runs without arguments, the first
     * workoutDay access throws UninitializedPropertyAccessException.
     */
    lateinit var workoutDay: BraraVikDay
    /**
     * sendNotesAnalytics logs its events only while this is true.
     */
    var notesEdited: Boolean = false

    /**
     * This same list instance is handed to pieDataSet, and both PRO branches clear and refill it
     * in place rather than replacing it.
     */
    val chartEntries = ArrayList<I4.m>()
    lateinit var pieChart: PieChart
    lateinit var overlayView: View
    lateinit var pieDataSet: I4.l_2
    /**
     * These four counters are reset to zero in onCreateView before each pass over
     * finishedExercises, so a recreated view never adds to old totals.
     */
    var finishedExerciseCount = 0
    var totalRepetitions = 0
    var totalWeight = 0f
    var totalSets = 0
    val totalSeries: Int get() = totalSets
    val totalReps: Int get() = totalRepetitions

    var restTimerHandler: TaskRunnable? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    val timerHandler = Handler()

    // The notes field's debounced save (app.bmi2.SimpleTextWatcher kind 3) names the two above so.
    var pendingNotesSave: TaskRunnable?
        get() = restTimerHandler
        set(value) { restTimerHandler = value }
    val handler: Handler get() = timerHandler

    lateinit var binding: ExerciseFormBinding
    lateinit var viewModel: ShareWorkoutViewModel
    lateinit var analytics: EventTracker
    lateinit var eventTracker : AppEventTracker
    lateinit var databaseHelper: DatabaseHelper
    val dbHelper: DatabaseHelper get() = databaseHelper
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * The back-press callback is added in onCreate so that it exists before any view is created.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback = BackPressCallback(this, 1)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * The status bar colour is set before inflation, so it applies even if a required view check
     * below throws.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppHelpers.applyStatusBarColor(getActivity(), R.color.systemBarLight)

        // Inflar o layout e validar as views obrigatórias
        val inflatedView = inflater.inflate(2131558672, container, false)
        // Looks up a child by id and throws a NullPointerException naming the resource when it is
        // missing, so a layout that lacks a view fails here with a readable message instead of
        // failing later on a cast.
        fun requireChild(id: Int): View =
            e_2.o(inflatedView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflatedView.resources.getResourceName(id)
                )

        // Calls whose result is dropped still enforce that the view exists in the layout.
        requireChild(2131361876)
        requireChild(2131361904)
        val relativeLayout = requireChild(2131362453) as RelativeLayout
        val constraintLayout = requireChild(2131362454) as ConstraintLayout
        val linearLayout = requireChild(2131362456) as LinearLayout
        val linearLayout2 = requireChild(2131362457) as LinearLayout
        val constraintLayout2 = requireChild(2131362458) as ConstraintLayout
        val ctaButton = requireChild(2131362488) as CompCtaButtonDefault
        requireChild(2131362787)
        val imageView = requireChild(2131362950) as ShapeableImageView
        val imageView2 = requireChild(2131362952) as ShapeableImageView
        IncludedLayoutBinding.bind(requireChild(2131363067))
        requireChild(2131363134)
        requireChild(2131363156)
        val layoutCompat = requireChild(2131363294) as LinearLayoutCompat
        requireChild(2131363339)
        requireChild(2131363340)
        requireChild(2131363341)
        requireChild(2131363342)
        val cardView = requireChild(2131363376) as MaterialCardView
        val scrollView = requireChild(2131363466) as NestedScrollView
        requireChild(R.id.chart)
        val progressIndicator = requireChild(2131363578) as LinearProgressIndicator
        val recyclerView = requireChild(R.id.recycler_list) as RecyclerView
        val editText = requireChild(2131364488) as TextInputEditText
        val textInputLayout = requireChild(2131364498) as TextInputLayout
        requireChild(2131364504)
        requireChild(2131364518)
        val materialTextView = requireChild(2131364519) as MaterialTextView
        val editText2 = requireChild(2131363988) as TextInputEditText
        val textView = requireChild(2131364144) as TextView
        requireChild(2131364244)
        requireChild(2131364277)
        requireChild(2131364324)
        requireChild(2131364327)
        val textView2 = requireChild(2131364548) as MaterialTextView
        val textView3 = requireChild(2131364549) as MaterialTextView
        val textView4 = requireChild(2131364550) as MaterialTextView
        val textView5 = requireChild(2131364551) as MaterialTextView
        val textView6 = requireChild(2131364457) as MaterialTextView
        val toolbar = requireChild(2131364603) as MaterialToolbar
        requireChild(R.id.overlay_background)
        requireChild(2131364809)

        // The inflated root itself must be a ConstraintLayout; it becomes the binding's root and
        // is the view returned at the end.
        val rootLayout = inflatedView as ConstraintLayout
        // Arguments are positional, so their order must match the ExerciseFormBinding constructor
        // exactly.
        binding = ExerciseFormBinding(
            rootLayout, relativeLayout, constraintLayout, linearLayout, linearLayout2,
            constraintLayout2, ctaButton, imageView, imageView2, layoutCompat, cardView,
            scrollView, progressIndicator, recyclerView, editText, textInputLayout,
            materialTextView, editText2, textView, textView2, textView3, textView4,
            textView5, textView6, toolbar
        )

        // Inicializar ViewModel
        viewModel = ViewModelProvider(this).get(ShareWorkoutViewModel::class.java)

        // The day arrives as a Serializable under "treinoFinalizado"; a value of another type
        // makes the cast throw ClassCastException.
        val args = this.arguments
        if (args != null) workoutDay = arguments!!.getSerializable("treinoFinalizado") as BraraVikDay

        val rootView = binding.mainLayout

        // Carregar anúncio
        if (G_2.s(getContext(), "HISTORICO_TREINO_FINALIZADO_KEY")) {
            // The ad view is the same child checked by requireChild(2131361876) above, and it is
            // loaded only when the check on the history key passes.
            val adView = rootView.findViewById<AdView>(2131361876)
            adView.loadAd(AdRequest.Builder().build())
            adView.setAdListener(BannerAdListener(adView, 0))
        }

        // Setup
        (binding.sectionG as MaterialToolbar).setTitle(workoutDay.getName())
        binding.cardOne.setOnClickListener(DoublePickerCallback(this, 1))
        (binding.sectionG as MaterialToolbar).setNavigationOnClickListener(DoublePickerCallback(this, 2))

        // textbox date
        (binding.sectionD as TextInputEditText).setOnClickListener(DoublePickerCallback(this, 0))
        (binding.sectionD as TextInputEditText).setText(
            e_2.g(workoutDay.getDate())
        )

        // Get exercises and datas
        val selectionArgs = arrayOf(workoutDay.getId())
        // The readable database is opened here and closed right after the cursor is drained, so
        // nothing below may reuse this handle.
        val readableDatabase = databaseHelper.readableDatabase
        val cursor: Cursor = readableDatabase.rawQuery(
            "SELECT * FROM TABLE_FINISHED_EXERCISE WHERE id_finished_workout == ? ORDER BY finished_workout_position ASC",
            selectionArgs
        )
        val exerciseList = ServiceLocator.startList<FinishedExercise>(cursor)
        // Reads rows from wherever the cursor stands after startList until it passes the last row;
        // each row becomes one FinishedExercise with its series kept as the raw list_series
        // string.
        while (!cursor.isAfterLast) {
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val braraVikId = cursor.getString(cursor.getColumnIndex("id_finished_workout"))
            val userExerciseId = cursor.getString(cursor.getColumnIndex("id_user_exercise"))
            val appExerciseTag = cursor.getInt(cursor.getColumnIndex("tag_app_exercise"))
            val date = cursor.getLong(cursor.getColumnIndex("date"))
            val seriesList = cursor.getString(cursor.getColumnIndex("list_series"))
            val seriesType = cursor.getInt(cursor.getColumnIndex("type_serie"))
            val note = cursor.getString(cursor.getColumnIndex("note"))
            val position = cursor.getInt(cursor.getColumnIndex("finished_workout_position"))
            // The finished column is stored as an integer, and only the value 1 counts as
            // finished.
            val finished = cursor.getInt(cursor.getColumnIndex("finished")) == 1
            val superSerieFlag = cursor.getInt(cursor.getColumnIndex("flag_super_serie"))
            exerciseList.add(
                FinishedExercise(
                    id, braraVikId, userExerciseId, appExerciseTag, date, seriesList,
                    seriesType, note, position, finished, superSerieFlag
                )
            )
            cursor.moveToNext()
        }
        // The cursor is closed before the database so that no open cursor is left on a closed
        // connection.
        cursor.close()
        readableDatabase.close()
        finishedExercises = exerciseList

        // Config lista e adapter
        val exerciseListView = rootView.findViewById<RecyclerView>(R.id.recycler_list)
        // Nested scrolling is off so the enclosing NestedScrollView scrolls the list together with
        // the rest of the summary.
        exerciseListView.setHasFixedSize(true)
        exerciseListView.setLayoutManager(LinearLayoutManager(this.getContext()))
        exerciseListView.setNestedScrollingEnabled(false)

        // if has exercises
        if (!finishedExercises.isEmpty()) {
            // data exercise info
            val data = finishedExercises
            // The adapter receives the activity context as secondary and this fragment as primary,
            // together with a copy of the list, so later changes to finishedExercises do not reach
            // it.
            val itemAdapter = MultiViewAdapter(2)
            // The context must be a FragmentContextWrapper, or this cast throws
            // ClassCastException.
            val holderActivity = getContext() as FragmentContextWrapper


            itemAdapter.secondary = holderActivity
            itemAdapter.primary = this
            itemAdapter.items = ArrayList(data)
            com.bumptech.glide.Glide.with(holderActivity)
            UnitPreferences(getContext())

            exerciseListView.setAdapter(itemAdapter)


            // With exercises, the recycler shows and listLayout hides; with none, the reverse.
            binding.listLayout.setVisibility(View.GONE)
            binding.recyclerList.setVisibility(View.VISIBLE)
        } else {
            binding.listLayout.setVisibility(View.VISIBLE)
            binding.recyclerList.setVisibility(View.GONE)
        }

        // Notes are written only when non-empty, so an empty note leaves the field's layout
        // default in place.
        if (!workoutDay.getNote().isEmpty()) (binding.sectionC as TextInputEditText).setText(
            workoutDay.getNote()
        )


        // Calculate series stats
        finishedExerciseCount = 0
        totalRepetitions = 0
        totalWeight = 0f
        totalSets = 0

        // Only finished exercises count. Type 0 adds value1 as reps and value2 as weight, type 4
        // adds reps only, and type 3 adds value1 as weight. Every series adds one set whatever its
        // type, so two type-0 series of 10 reps at 20 and 22 give 20 reps, 42 weight and 2 sets.
        for (exercise in finishedExercises) {
            if (exercise.getFinished()) {
                val series = WorkoutExerciseSerie.getListSeries(
                        exercise.getList_series()
                )

                for (serie in series) {
                    // Conta repetições
                    val type = exercise.getType_series()
                    if (type == 0) {
                        totalRepetitions += serie.value1.toInt()
                        totalWeight += serie.value2
                    } else if (type == 4) {
                        totalRepetitions += serie.value1.toInt()
                    } else if (type == 3) {
                        totalWeight += serie.value1
                    }
                    totalSets++
                }
                finishedExerciseCount++
            }
        }

        // Loads the planned exercises of the same workout day; their series count is the
        // denominator of the completion percentage.
        val workoutExercisesList = databaseHelper.getWorkoutExercisesByDay(workoutDay.getId_workout_day())

        var totalSeriesCount = 0
        for (exercise in workoutExercisesList) {
            val series1 = WorkoutExerciseSerie.getListSeries(
                exercise.list_series
            )
            for (serie in series1) {
                totalSeriesCount++
            }
        }


        // For example, 6 sets done out of 8 planned gives 75. With 0 planned and some sets done,
        // the division is infinite and toInt gives Int.MAX_VALUE, which the clamp below turns into
        // 100. With 0 of 0, NaN becomes 0.
        var percentageComplete = (totalSets.toFloat() / totalSeriesCount * 100).toInt()
        // Any value outside 0..100, for example 12 sets done against 10 planned giving 120, is
        // shown as 100.
        if (percentageComplete > 100 || percentageComplete < 0) percentageComplete = 100

        (binding.progressIndicator as LinearProgressIndicator).setProgress(percentageComplete)
        binding.titleText.setText(percentageComplete.toString())

        val exercisesFinishedTitle =finishedExerciseCount.toString()
        val totalSeries =totalSets.toString()
        val repetitions =totalRepetitions.toString()
        val weight =BillingHelpers.roundToTenth(totalWeight).toString()

        binding.subtitleText.setText(exercisesFinishedTitle)
        binding.labelText.setText(totalSeries)

        val context = requireContext()
        val prefs = context.getSharedPreferences(context.packageName, 0)
        // With the default of -1, now < expiration can never hold, so only the two preference
        // flags can grant PRO.
        val scriptExpiration = SharedPrefsUtils.getLong(context, 0, "data_codigo_ativacao", -1L)

        val now = Calendar.getInstance().timeInMillis

        val isBonbaPro = now < scriptExpiration
                || prefs.getBoolean("isLifetimePro", false)
                || prefs.getBoolean("isPRO", false)

        // Reps, weight and the unit label are filled only for PRO. For other users, these views
        // keep their layout text, and the block further down makes the caption invisible.
        if (isBonbaPro) {

            // Apenas PRO pode ver detalhes como reps ou peso
            if (totalRepetitions > 0) {
                binding.captionText.setText(repetitions)
            } else {
                binding.captionText.setText("0")
            }

            if (totalWeight > 0) {
                binding.bodyText.setText(weight)
            } else {
                binding.bodyText.setText("0")
            }

            // The weight unit label comes from the user's unit preference and is shown beside the
            // weight total.
            val units: UnitPreferences = UnitPreferences(this.getContext())
            val preferredLabel = units.label

            val segundo = binding.sectionF as MaterialTextView
            segundo.setText(preferredLabel)

        }

        (binding.cardFour as CompCtaButtonDefault).setOnCompCtaClickListener { WorkoutFragmentAction(this, 3).invoke() }


        (binding.sectionC as TextInputEditText).addTextChangedListener(SimpleTextWatcher(this, 3))
        (binding.sectionC as TextInputEditText).setOnTouchListener(ApplyClickListener(this, 0))

        // Avaliação muscular dinâmica baseada nos exercícios concluídos (via ViewModel)
        run {
            // Calcular FOCO MUSCULAR e avaliacao muscular baseada nos exercicios realizados
            val completedExercises = ArrayList(finishedExercises)
            // Works on a copy, so removing unfinished exercises leaves finishedExercises intact
            // for the list and the stats.
            val completedIterator = completedExercises.iterator()
            while (completedIterator.hasNext()) {
                val fe = completedIterator.next()
                if (!fe.getFinished()) {
                    completedIterator.remove()
                }
            }

            // The !! below throws a NullPointerException if the view model returns null for the
            // finished exercises.
            val fatigueList = viewModel.calculateMuscularFatigue(
                completedExercises
            )

            // Gerar texto de avaliacao baseado nos niveis de fadiga
            val evaluationText = fatigueList!!
                .sortedByDescending { it.percentage }
                .joinToString(", ") { fatigue ->
                    viewModel.describeFatigue(fatigue)
                }

            // Duplicate muscle ids collapse in the set, and ids outside 0..16 never produce a
            // marker.
            val workedMuscleIds = fatigueList.map { it.muscleId }.toSet()

            // Gerar marcadores dos músculos trabalhados
            val range : IntRange = 0..16
            // Builds 17 comma-terminated flags, one per index 0..16; if only muscle 2 was worked,
            // the string starts "0,0,1,0," and ends with a trailing comma.
            val iconIds =
                range.joinToString("") { index ->
                    if (index in workedMuscleIds) "1," else "0,"
                }

            binding.statusText.setText(evaluationText)

            val exerciseHolder =
                WorkoutSummaryHolder(getContext())
            exerciseHolder.bindIcons(rootView, iconIds)
        }

        // The chart has no hole, no rotation and no tap highlight, and it shows slices as
        // percentages of their sum rather than as raw milliseconds.
        pieChart = rootView.findViewById(R.id.chart)
        pieChart.getDescription().a = false
        pieChart.getLegend().a = false
        pieChart.setEntryLabelColor(ColorResolver.getColor(this.requireContext(), R.color.textColorDark))
        pieChart.setEntryLabelTextSize(14f)
        pieChart.k(0f)
        pieChart.setDragDecelerationFrictionCoef(0.95f)
        pieChart.setDrawHoleEnabled(false)
        pieChart.setTransparentCircleColor(Color.BLACK)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.setHoleRadius(58f)
        pieChart.setTransparentCircleRadius(61f)
        pieChart.setDrawCenterText(false)
        pieChart.setRotationAngle(0f)
        pieChart.setRotationEnabled(false)
        pieChart.setHighlightPerTapEnabled(false)
        pieChart.setUsePercentValues(true)
        pieChart.setDrawEntryLabels(true)

        // The data set wraps chartEntries, which is still empty here; each PRO branch fills or
        // clears it afterwards.
        pieDataSet = I4.l_2(chartEntries)
        pieDataSet.o(2f)
        pieDataSet.s = P4.f_2.c(0f)


        val pieChartData = I4.k_2(pieDataSet)
        pieChartData.k(J4.d_2(pieChart))
        pieChartData.m(10f)
        pieChartData.l(ColorResolver.getColor(this.requireContext(), R.color.textColorDark))
        pieChart.setData(pieChartData)

        overlayView = rootView.findViewById(R.id.overlay_background)
        // These three durations of the day become the pie slices in the PRO branch.
        val readyTimeMillis = workoutDay.getReady_time()
        val executionTimeMillis = workoutDay.getExecution_time()
        val restTimeMillis = workoutDay.getRest_time()


        val context1 = requireContext()
        val prefs1 = context1.getSharedPreferences(context1.packageName, 0)
        // The PRO state is computed again from the same preferences and expiry, so it gives the
        // same result as isBonbaPro unless the clock crosses the expiry in between.
        val scriptExpiration1 = SharedPrefsUtils.getLong(context1, 0, "data_codigo_ativacao", -1L)

        val now1 = Calendar.getInstance().timeInMillis

        val isBonbaPro1 = now1 < scriptExpiration1
                || prefs1.getBoolean("isLifetimePro", false)
                || prefs1.getBoolean("isPRO", false)

        if (isBonbaPro1) {

            // Se for PRO exibe gráfico normal
            chartEntries.clear()
            // Entry order is ready, execution, rest, and it must match the colour order below,
            // since colours are matched to slices by position.
            chartEntries.add(I4.m(readyTimeMillis.toFloat()))
            chartEntries.add(I4.m(executionTimeMillis.toFloat()))
            chartEntries.add(I4.m(restTimeMillis.toFloat()))

            val colors = ArrayList<Int>()
            colors.add(ColorResolver.getColor(this.requireContext(), R.color.prepareTimeColor))
            colors.add(ColorResolver.getColor(this.requireContext(), R.color.workoutTimeColor))
            colors.add(ColorResolver.getColor(this.requireContext(), R.color.scansoColor))

            // After the entries and colours are replaced, invalidate requests the redraw.
            pieDataSet.n(chartEntries)
            pieDataSet.a = colors
            (pieChart.getData() as I4.k_2).a()
            pieChart.j()
            pieChart.invalidate()

            overlayView.visibility = View.GONE
            // With no execution time recorded, the card holding the chart is swapped for the
            // alternative card.
            if (executionTimeMillis == 0L) {
                (binding.cardTwo as RelativeLayout).setVisibility(View.GONE)
                (binding.cardThree as LinearLayout).setVisibility(View.VISIBLE)
            }

            binding.captionText.setVisibility(View.VISIBLE)
            binding.proStatsView.setVisibility(View.VISIBLE)

            binding.imageOne.setVisibility(View.GONE)
            binding.imageTwo.setVisibility(View.GONE)

            (binding.sectionE as TextInputLayout).setEndIconDrawable(R.drawable.ic_clipboard_gray)
        } else {

            // Se NÃO for PRO exibe bloqueio visual
            chartEntries.clear()

            val colors = ArrayList<Int>()
            colors.add(ColorResolver.getColor(this.requireContext(), R.color.colorPrimary))

            pieDataSet.n(chartEntries)
            pieDataSet.a = colors
            (pieChart.getData() as I4.k_2).a()
            pieChart.j()
            pieChart.invalidate()

            binding.captionText.setVisibility(View.INVISIBLE)
            binding.proStatsView.setVisibility(View.INVISIBLE)

            binding.imageOne.setVisibility(View.VISIBLE)
            binding.imageTwo.setVisibility(View.VISIBLE)
            overlayView.visibility = View.VISIBLE

            (binding.sectionE as TextInputLayout).setEndIconDrawable(R.drawable.ic_clipboard_pro_gold)

            // Tapping the overlay, the action button or the secondary layout each goes through
            // DoublePickerCallback, built with its own kind number.
            overlayView.setOnClickListener(DoublePickerCallback(this, 3))

            (binding.actionButton as ConstraintLayout).setOnClickListener(
                DoublePickerCallback(
                    this,
                    4
                )
            )
            binding.secondaryLayout
                .setOnClickListener(DoublePickerCallback(this, 5))
        }

        return rootView
    }

    /**
     * The date may be changed by PRO users, or by anyone when the remote-config lock flag is
     * false; everyone else is sent to the landing page.
     */
    fun showDatePickerDialog() {
        val context = requireContext()
        val prefs = context.getSharedPreferences(context.packageName, 0)
        val scriptExpiration = SharedPrefsUtils.getLong(context, 0, "data_codigo_ativacao", -1L)

        val now = Calendar.getInstance().timeInMillis

        if (now < scriptExpiration
            || prefs.getBoolean("isLifetimePro", false)
            || prefs.getBoolean("isPRO", false)
            || !FirebaseRemoteConfig.getInstance().getBoolean("change_workout_date_lock_key")
        ) {

            val date: Long = workoutDay.getDate()
            // The current time, taken once here, is passed to the listener along with the dialog.
            val todayDate = Calendar.getInstance(Locale.getDefault()).getTime()

            val singleDatePicker = SingleDatePickerDialog(
                getString(R.string.data_treino),
                date
            )
            singleDatePicker.show(getChildFragmentManager(), singleDatePicker.tag)
            val dateSelectedListener =
                DateSelectedListener(this, todayDate, singleDatePicker, 2)
            singleDatePicker.onDatePicked =dateSelectedListener
        } else {
            openLandingPage()
        }
    }

    /**
     * Opens the sales landing page as a new activity on top of the current one.
     */
    fun openLandingPage() {
        startActivity(Intent(getContext(), LandingPageActivity::class.java))
    }


    /**
     * Logs the same event name to both trackers, and only if notesEdited has been set.
     */
    fun sendNotesAnalytics() {
        if (notesEdited) {
            analytics.registerSimpleEvent("add_edit_notes_finished_workout_screen")
            eventTracker.logScreenEvent("add_edit_notes_finished_workout_screen")
        }
    }
}
