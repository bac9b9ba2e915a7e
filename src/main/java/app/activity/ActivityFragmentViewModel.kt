/*
 * Supplies the activity screen's statistics. When a remote-config flag is on, construction builds
 * a seven-day mini calendar, Sunday to Saturday of the current week, and marks each day that has
 * recorded workout days. Construction also sets whether the retrospective card is visible from a
 * stored hide time, and both results go into the state flow through update. downloadPdf reloads
 * the workout days and adds up daily figures for the chosen period and the period before it, then
 * posts them as one DownloadPDF event. filterByDate is the day-matching step that downloadPdf
 * uses.
 */
package app.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calendar.HistoricDay
import app.catalog2.CategoryTable
import app.data.Repository
import app.history.DayStats
import app.url.UnitPreferences
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import livedata.SingleLiveEvent
import app.billing2.AppHelpers
import app.locale2.LocaleContextWrapper as ResourceManager
import com.bumptech.glide.e_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.util.Calendar
import java.util.Date

class ActivityFragmentViewModel(
    val repository: Repository,
    private val resourceManager: ResourceManager,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    private val application: Application,
) : ViewModel() {
    var totalWorkouts: Int = 0
    var totalExercises: Int = 0
    var totalSeries: Int = 0
    var streakDays: Int = 0
    var bestStreak: Int = 0
    var weekWorkouts: Int = 0
    var weekExercises: Int = 0
    var monthWorkouts: Int = 0
    var monthExercises: Int = 0
    var yearWorkouts: Int = 0
    var yearExercises: Int = 0
    var maxWeight: Int = 0
    var minWeight: Int = 0

    /**
     * One-shot events for the screen, where downloadPdf posts its DownloadPDF; events is this same
     * object, not a separate read-only view.
     */
    val mutableEvents =
        SingleLiveEvent<StatsEvent>(0)
    val events =
        mutableEvents

    /**
     * Loaded once at construction; downloadPdf reloads it first, so a report also counts days
     * saved after the view model was created.
     */
    var braraVikDays: ArrayList<BraraVikDay> =
        repository.databaseHelper.getBraraVikDays()

    /**
     * viewState and currentViewState below are this same flow typed read-only; init writes
     * historicDays and isVisibleRetrospectiveCard through update.
     */
    val mutableViewState: MutableStateFlow<ActivityFragmentViewState> =
        MutableStateFlow(ActivityFragmentViewState())
    val viewState: StateFlow<ActivityFragmentViewState> =
        mutableViewState

    val currentViewState: StateFlow<ActivityFragmentViewState> = viewState

    /**
     * progress and progressLiveData name one and the same LiveData.
     */
    val progress: MutableLiveData<Float> =
        MutableLiveData<Float>(0f)
    val progressLiveData: MutableLiveData<Float> = progress

    val calendarDays: ArrayList<HistoricDay> = arrayListOf()
    val weekDayLabels: ArrayList<String> = arrayListOf()

    val retrospectiveItems: ArrayList<Any> = arrayListOf()
    val pendingItems: ArrayList<Any> = arrayListOf()
    val cardItems: ArrayList<Any> = arrayListOf()

    lateinit var pdfExporter: CategoryTable

    init {
        // The whole mini-calendar block runs only when this remote-config boolean is true;
        // otherwise historicDays keeps the empty default of the view state.
        with(firebaseRemoteConfig.getBoolean("show_flow_mini_calendar_historic")) {
            if (this) {
                val historicDays = arrayListOf<HistoricDay>()

                val calendar = Calendar.getInstance()

                // Ajustar para el primer día de la semana
                calendar.firstDayOfWeek = Calendar.SUNDAY
                // firstDayOfWeek is set before DAY_OF_WEEK so the jump lands on the Sunday that
                // opens the current week whatever the locale's week start; on a Wednesday the 10th
                // it moves back to Sunday the 7th.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

                // Establecer al inicio del día
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val firstDayOfWeek = calendar.time

                val datesList = mutableListOf<Date>()

                // Each pass restarts from midnight Sunday and adds i days, giving seven midnights
                // from Sunday to Saturday.
                for (i in 0..6) {
                    calendar.time = firstDayOfWeek
                    calendar.add(
                        Calendar.DATE,
                        i,
                    )
                    datesList.add(calendar.time)
                }

                val lastDayOfWeek = datesList.last()
                calendar.time = lastDayOfWeek

                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 999)
                val endOfWeek = calendar.time

                // The last day is replaced by its end-of-day instant
                val historicDates =
                    datesList.dropLast(1) + endOfWeek

                historicDays.apply {
                    // Borrar al inicio
                    clear()

                    // Only the day of month is compared, but seven consecutive dates never repeat
                    // a day-of-month number, so at most one entry gets today set.
                    val today =
                        Calendar.getInstance().get(Calendar.DATE)
                    historicDates.forEach {
                        with(Calendar.getInstance()) {
                            time = it
                            val getMiniCalendar =
                                when (get(Calendar.DAY_OF_WEEK)) {
                                    Calendar.SUNDAY -> resourceManager
                                        .getLocalizedString(R.string.sunday_small)

                                    Calendar.MONDAY -> resourceManager
                                        .getLocalizedString(R.string.monday_small)

                                    Calendar.TUESDAY -> resourceManager
                                        .getLocalizedString(R.string.tuesday_small)

                                    Calendar.WEDNESDAY -> resourceManager
                                        .getLocalizedString(R.string.wednesday_small)

                                    Calendar.THURSDAY -> resourceManager
                                        .getLocalizedString(R.string.thursday_small)

                                    Calendar.FRIDAY -> resourceManager
                                        .getLocalizedString(R.string.friday_small)

                                    Calendar.SATURDAY -> resourceManager
                                        .getLocalizedString(R.string.saturday_small)

                                    else -> ""
                                }

                            val dayMonthCalendar = get(Calendar.DATE)
                            // Each date gets its own start and end of day in millis, so Saturday's
                            // end-of-day instant still yields a range from Saturday midnight to
                            // 23:59:59.999.
                            val startCalendar =
                                Calendar.getInstance().apply {
                                    time = it

                                    set(Calendar.HOUR_OF_DAY, 0)
                                    set(Calendar.MINUTE, 0)
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }.timeInMillis
                            val endCalendar =
                                Calendar.getInstance().apply {
                                    time = it

                                    set(Calendar.HOUR_OF_DAY, 23)
                                    set(Calendar.MINUTE, 59)
                                    set(Calendar.SECOND, 59)
                                    set(Calendar.MILLISECOND, 999)
                                }.timeInMillis
                            // Holds the workout days inside that day's range; the entry counts as
                            // a workout day when the list is non-empty.
                            val boolean =
                                repository.databaseHelper
                                    .getBraraVikDaysBetween(
                                        startCalendar,
                                        endCalendar,
                                    )

                            add(
                                HistoricDay(
                                    workout = boolean.isNotEmpty(),
                                    today = today == dayMonthCalendar,
                                    dayOfWeek = getMiniCalendar,
                                    dayOfMonth = dayMonthCalendar,
                                ),
                            )
                        }
                    }
                }

                mutableViewState.update {
                    val newValue = it.copy(
                        historicDays = historicDays,
                    )
                    newValue
                }
            }
        }

        // The card shows when no hide time was stored (0) or the stored time has passed; with
        // hideAt 1000 and a current time of 2000 it is visible.
        mutableViewState.update {
            val currentTime = System.currentTimeMillis()
            val hideAt = AppHelpers.getLongPreference(
                0L,
                repository.application,
                "RETROSPECTIVE_CARD_HIDE_AT_LONG_DATE",
            )
            val newValue = it.copy(
                isVisibleRetrospectiveCard = currentTime > hideAt || hideAt == 0L,
            )
            newValue
        }

        // Created at the end of init, so the lateinit field is set before any caller can reach it.
        pdfExporter = CategoryTable(application)
    }

    /**
     * The download sheet's period (7, 14, 28 or 90 days) becomes the PDF report's figures, posted
     * as DownloadPDF: one DayStats a day (newest first, as StatisticsFragment.inflateChartCard takes
     * them) for the period and the one before it, and the period's finished workouts.
     */
    fun downloadPdf(periodDays: Int) {
        val database = repository.databaseHelper
        braraVikDays = database.getBraraVikDays()
        val calendar = Calendar.getInstance()
        // The calendar starts at e_2.A of the current time, the same transform filterByDate
        // applies to each day's date, so a day matches only when the two values are equal.
        calendar.timeInMillis = e_2.A(calendar.timeInMillis)
        val last = calendar.time
        val workouts = arrayListOf<BraraVikDay>()
        // Builds periodDays entries and moves the shared calendar back one day after each one, so
        // the second call carries on from the day before the first call's oldest day; with 7, the
        // first call covers today to 6 days back and the second covers 7 to 13 days back.
        fun period(collect: Boolean): ArrayList<DayStats> = ArrayList((0 until periodDays).map {
            val stats = DayStats().apply { dateMillis = calendar.timeInMillis }
            for (day in filterByDate(calendar.timeInMillis, braraVikDays)) {
                // Only the reported period, not the comparison period, collects its days into
                // workouts.
                if (collect) workouts.add(day)
                stats.workouts++
                stats.calories += day.calorias
                stats.restTime += day.rest_time
                // Whole minutes per workout day, truncated: 90000 ms rest plus 1500000 ms
                // execution is 1590000 ms, and 1590000 / 60000 gives 26.
                stats.totalTime += ((day.rest_time + day.execution_time) / 60000).toInt()
                for (exercise in database.getListFinishedExerciseByBraraVikId(day.id)) {
                    val series = WorkoutExerciseSerie.getListSeries(exercise.list_series)
                    stats.totalSets += series.size
                    // Volume counts only exercises with type_series 0 and adds only positive
                    // value2 values; sets count for every exercise type.
                    if (exercise.type_series == 0) series.forEach { if (it.value2 > 0) stats.totalVolume += it.value2 }
                }
            }
            calendar.add(Calendar.DATE, -1)
            stats
        })
        val chartDataList = period(true)
        // The list runs newest first, so its last entry is the oldest day and starts the date
        // range in the label.
        val first = Date(chartDataList.last().dateMillis)
        val previousPeriod = period(false)
        // One name for each collected workout day, duplicates kept; stringMuscles joins the
        // distinct names only, and the pie-chart slot is sent as a pair of nulls.
        val names = ArrayList(workouts.map { it.name.orEmpty() })
        // The range label uses the default locale's short date format, in the form "<oldest> -
        // <newest>".
        val format = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT)
        mutableEvents.value = DownloadPDF(
            names.distinct().joinToString(", "), names, format.format(first) + " - " + format.format(last),
            Pair(null, null), workouts, chartDataList, previousPeriod, UnitPreferences(application).weightUnit
        )
    }

    /**
     * The value is scaled to tenths of a percent, rounded half up, then divided by 10: 2 of 3
     * gives 666.67, which rounds up to 667 and returns 66.7. With total 0 the float division gives
     * infinity or NaN instead of throwing.
     */
    fun percentage(
        actual: Int,
        total: Int,
    ): Float {
        val progress = actual.toFloat() * 100 / total * 10f

        // Rounds half up to one decimal place
        val rounded = if (progress - progress.toInt() >= 0.5f) progress + 1 else progress
        return rounded.toInt() / 10f
    }

    companion object {
        /**
         * Returns a new list, in input order, of the items whose transformed date equals numDia;
         * an empty input gives an empty list.
         */
        fun filterByDate(
            numDia: Long,
            items: ArrayList<BraraVikDay>,
        ): ArrayList<BraraVikDay> {
            val filteredItems = arrayListOf<BraraVikDay>()
            items.forEach {
                if (e_2.A(it.date) == numDia)
                    filteredItems.add(it)
            }
            return filteredItems
        }
    }
}
