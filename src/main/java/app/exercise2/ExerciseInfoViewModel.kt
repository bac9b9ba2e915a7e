package app.exercise2

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.H_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.workout3.ChartMetric
import app.workout3.ChartRowType
import app.workout3.ExerciseDisplayState
import app.workout3.HistoricExerciseModel
import app.workout3.RecordListModel
import app.workout3.StatsPeriod
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import exercise.LabelProvider
import java.util.Calendar

/** History, records and premium flag of the exercise the info screen shows. */
data class ExerciseInfoState(
    val isPremium: Boolean = false,
    val finishedExercises: List<FinishedExercise> = emptyList(),
    val historic: List<HistoricExerciseModel> = emptyList(),
    val unitLabel: String = "",
    val filterId: Int = 0,
    val period: StatsPeriod = StatsPeriod.ALL,
    val description: String = ""
)

/**
 * The exercise info screen's model (ExerciseInfoActivity and its records, instructions and history
 * tabs; the create-exercise sheet shares it): the muscle labels of the exercise, its finished
 * sessions from the database and the one-shot requests of the screen.
 */
class ExerciseInfoViewModel(val application: Application, val labelProvider: LabelProvider) : ViewModel() {
    val muscleRepository: LabelProvider get() = labelProvider
    val repository: LabelProvider get() = labelProvider

    /** Which exercise is shown and its muscle labels; the screen and its menus read it under these names. */
    val mutableState = H_2(ExerciseDisplayState())
    val stateRef: H_2<ExerciseDisplayState> get() = mutableState
    val displayState: H_2<ExerciseDisplayState> get() = mutableState
    val exerciseDisplayState: H_2<ExerciseDisplayState> get() = mutableState

    /** One-shot requests of the screen: record now, edit, premium page. */
    val pager = H_2<HistoricEvent>()
    val pagerRef: H_2<HistoricEvent> get() = pager

    val state = H_2(ExerciseInfoState())

    /** The user exercise deleted from the info screen (SwitchedFunction0 kind 1 posts it), and the database it goes through. */
    val deleteUserExercise = H_2<UserExercise>()
    val exerciseRepository: LabelProvider get() = labelProvider

    /** Create-exercise sheet: the picked image and the saved exercise (null when the save failed). */
    val recordsState = MutableLiveData<Bitmap?>()
    val historyState = MutableLiveData<UserExercise>()
    val volumeState = MutableLiveData<UserExercise?>()

    fun loadExercise(
        internalExerciseInfo: InternalExerciseInfo? = null,
        userExercise: UserExercise? = null,
        exerciseId: String,
        tagCustomExercise: Int
    ) {
        val description = internalExerciseInfo?.descricao
            ?: userExercise?.details ?: state.d()?.description ?: ""
        state.k((state.d() ?: ExerciseInfoState()).copy(description = description))
        reloadExerciseDisplayState(exerciseId, tagCustomExercise)
    }

    /** Reads the exercise's finished sessions again (newest first) and rebuilds history and records. */
    fun reloadExerciseDisplayState(idUserExercise: String, tagAppExercise: Int) {
        val dbHelper = labelProvider.dbHelper
        val finished = (if (idUserExercise.isNotEmpty()) dbHelper.getFinishedExercisesByUserExercise(idUserExercise)
        else dbHelper.getFinishedExercisesByTag(tagAppExercise)).sortedByDescending { it.date }
        val unit = weightUnit()
        state.k((state.d() ?: ExerciseInfoState()).copy(
            finishedExercises = finished, historic = buildHistoric(finished, unit), unitLabel = unit
        ))
        // The series type of the latest session is the one a new record is saved with.
        mutableState.k((mutableState.d() ?: ExerciseDisplayState()).copy(
            idUserExercise = idUserExercise, tagAppExercise = tagAppExercise,
            position = finished.firstOrNull()?.type_series ?: 0
        ))
    }

    fun updateProStatus() {
        val prefs = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
        val isPremium = Calendar.getInstance().timeInMillis < prefs.getLong("data_codigo_ativacao", -1L) ||
            prefs.getBoolean("isLifetimePro", false) || prefs.getBoolean("isPRO", false)
        state.k((state.d() ?: ExerciseInfoState()).copy(isPremium = isPremium))
    }

    /** The chart filter picked on the records tab (0 load, 1 one-rep max, 2 reps, 3 set volume). */
    fun setFilter(filterId: Int) {
        state.k((state.d() ?: ExerciseInfoState()).copy(filterId = filterId))
        buildChart()
    }

    /** Redraws the records chart: its observers read the state again. */
    fun buildChart() = mutableState.k(mutableState.d())

    /** One value a session gives for the chart filter; a session without a usable set gives 0. */
    fun sessionValue(finished: FinishedExercise, filterId: Int): Float {
        val series = WorkoutExerciseSerie.getListSeries(finished.list_series)
        val withLoad = finished.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA
        return when (filterId) {
            0 -> series.maxOfOrNull { if (withLoad) it.value2 else it.value1 } ?: 0f
            1 -> if (withLoad) series.filter { it.value1 > 0 && it.value2 > 0 }
                .maxOfOrNull { it.value2 * (1 + it.value1 / 30f) } ?: 0f else 0f
            2 -> series.map { it.value1 }.sum()
            else -> if (withLoad) series.maxOfOrNull { it.value1 * it.value2 } ?: 0f else 0f
        }
    }

    private fun weightUnit(): String =
        if (labelProvider.dbHelper.getUserProfile().unityType == "UNITY_IMPERIAL") "lb"
        else application.getString(R.string.unit_weight_metric)

    /** A record card first, then each session: its date row and one row per set. */
    private fun buildHistoric(finished: List<FinishedExercise>, unit: String): List<HistoricExerciseModel> {
        val items = ArrayList<HistoricExerciseModel>()
        if (finished.isEmpty()) return items
        val type = finished.first().type_series
        val records = arrayListOf<RecordListModel>()
        val best = finished.maxOf { sessionValue(it, 0) }
        records.add(RecordListModel(application.getString(R.string.title_best_set_record), best,
            if (type == WorkoutExercise.TIPO_UNIDADE_REP_CARGA || type == WorkoutExercise.TIPO_UNIDADE_CARGA) unit else "",
            ChartMetric.CARGA))
        items.add(HistoricExerciseModel(ChartRowType.RECORD, exerciseType = 0, recordList = records))
        for (exercise in finished) {
            items.add(HistoricExerciseModel(ChartRowType.TITLE, exercise.type_series, exercise.date, exercise.finished_workout_position))
            WorkoutExerciseSerie.getListSeries(exercise.list_series).forEachIndexed { index, serie ->
                val rowType = if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) 0 else 1
                items.add(HistoricExerciseModel(
                    ChartRowType.SERIE, rowType, exercise.date, index + 1,
                    Pair(serie.value1, application.getString(R.string.reps)),
                    Pair(if (rowType == 0) serie.value2 else -1f, unit)
                ))
            }
        }
        return items
    }
}
