/*
 * Runs the screen for one user exercise. It loads that exercise's finished sessions from the
 * repository and derives a unit type, chart data sets, personal records and a newest-first history
 * list. All of this goes into one ExerciseViewState, which is replaced through copy on every
 * change. loadExercise must run first, because it sets finishedExercises, idUserExercise and
 * tagInternalExercise, which the other methods read or force-unwrap. In loadExercise the order is
 * updateUnitType, then refreshChart, then calculatePersonalRecords, then buildRecords, because
 * buildRecords reads the personalRecords the step before it stores. Period and filter changes
 * rebuild only the chart. One-shot navigation goes out through a SingleLiveEvent, and image and
 * delete results come back through LiveData handed to the repository.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.viewModel

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import utils.DateUtils
import formatting.NumberFormatter
import chart.ChartDataSet
import chart.ChartEntry
import exercisetype.ExerciseTypeMapper
import onerepmax.OneRepMaxCalculator
import livedata.SingleLiveEvent
import com.galdeVik.pedro.gymWorkoutPlan.R
import exercisestate.ExerciseViewState
import exercisestate.HistoricItem
import exercisestate.HistoricItemType
import exercisestate.PeriodFilter
import exercisestate.PersonalRecords
import exercisestate.ProgressType
import exercisestate.RecordEntry
import exercise.ExerciseRepository

/**
 * The application supplies string and color resources and the context for the one-rep-max
 * calculator; the repository supplies history, the unit system, persistence and validation.
 */
class CrudUserExerciseViewModel(
    private val application: Application,
    private val repository: ExerciseRepository
) : AndroidViewModel(application) {

    /**
     * Passed as-is to repository.saveImage, so the repository, not this class, sets the result.
     */
    val saveState = MutableLiveData<Boolean>() // resultado do salvamento da imagem
    /**
     * Set by setImage through postValue, so it can be called off the main thread.
     */
    val exerciseImage = MutableLiveData<Bitmap?>() // se confirmar um novo bitmap
    /**
     * Passed as-is to repository.deleteUserExercise to carry the delete result back.
     */
    val deleteState = MutableLiveData<Boolean>() // controlar a deleção do exercicio

    /**
     * The single source of screen data. Every update is `_state.value?.copy(...)`, so it only
     * works while this starts non-null, which the initial ExerciseViewState() guarantees.
     */
    private val _state = MutableLiveData(ExerciseViewState())
    val viewState: LiveData<ExerciseViewState> = _state

    /**
     * Actions are posted with postValue and reach the observer later on the main thread, not
     * during the call.
     */
    private val _events = SingleLiveEvent<ViewAction>()
    val events: SingleLiveEvent<ViewAction> = _events


    // define o tipo de progresso do gráfico a partir do tipo de série
    private fun updateUnitType(typeSerie: Int) {
        // Time in minutes or seconds charts TEMPO, load charts CARGA and repetitions chart
        // REPETICOES. Repetition-with-load and any unknown code both default to VOLUME_TOTAL.
        val progressType = when (typeSerie) {
            WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN, WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG ->
                ProgressType.TEMPO
            WorkoutExercise.TIPO_UNIDADE_CARGA -> ProgressType.CARGA
            WorkoutExercise.TIPO_UNIDADE_REP -> ProgressType.REPETICOES
            WorkoutExercise.TIPO_UNIDADE_REP_CARGA -> ProgressType.VOLUME_TOTAL
            else -> ProgressType.VOLUME_TOTAL
        }
        // Other methods branch on unitType, while progressType only chooses which metric the chart
        // plots; calling this resets any filter chosen earlier.
        _state.value = _state.value?.copy(progressType = progressType, unitType = typeSerie)
    }

    //retorna o par (data, valor) com o maior valor da lista. Quando há empate, prefere a data mais recente.
    private fun findMaxPair(pairList: ArrayList<Pair<Long, Float>>): Pair<Long, Float>? {
        // Returns null for an empty list, so callers turn "no data" into -1.
        if (pairList.isEmpty()) return null

        // Example: [(10,50f),(20,50f),(15,30f)] gives a max of 50, and the tie resolves to date
        // 20.
        val maxValue = pairList.maxOf { it.second }
        return pairList
            .filter { it.second == maxValue }
            .maxByOrNull { it.first }
    }

    //Salva carga, tempo, volume e o 1RM max desse exercício baseado no histórico para depois mostrar na tela os valores max
    // calcular o max de volume total do historico
    private fun calculatePersonalRecords(
        historicList: ArrayList<FinishedExercise>,
        idUserExercise: String, tagInternalExercise: Int
    ) {
        // Reads the unitType written by updateUnitType, so it must run after that; a null unitType
        // records nothing.
        val unitExercise: Int? = _state.value?.unitType
        var maxRepetitionValue = 0f //quantidade de repetições
        var maxTimeValue = 0f
        var maxLoadValue = 0f
        // -1 means no record date. The date moves each time a series meets the current max,
        // because the comparisons use >=.
        var dateMaxLoad = -1L
        var dateMaxTime = -1L
        // One (date, value) pair per session. A maximum is picked from them after the loop.
        val volumeEntries = ArrayList<Pair<Long, Float>>()
        val oneRmEntries = ArrayList<Pair<Long, Float>>()
        // Any Remote Config value other than "EPLEY", including an empty string, falls through to
        // the standard formula.
        val formula = FirebaseRemoteConfig.getInstance().getString("formula_1rm")
        // The unit label from state takes precedence; otherwise the metric weight label is used.
        val unity = _state.value?.unitLabel ?: application.getString(R.string.unit_weight_metric)
        for (exercise in historicList) {
            val oneRmPerSerie = ArrayList<Float>()
            // Volume is reset per session, so the volume record is the best single session, not a
            // running total.
            var totalVolumeInt = 0f
            val listSeries = WorkoutExerciseSerie.getListSeries(exercise.list_series)

            for (serie in listSeries) {
                //verificar repetição x carga
                if (unitExercise != null && (unitExercise == WorkoutExercise.TIPO_UNIDADE_CARGA
                            || unitExercise == WorkoutExercise.TIPO_UNIDADE_REP_CARGA
                            )
                ) {
                    if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                        // In repetition-with-load sessions, value1 is repetitions and value2 is
                        // load. A negative load is skipped for both the load record and the
                        // volume.
                        if (serie.value2 >= 0) {
                            if (serie.value2 >= maxLoadValue) {
                                maxLoadValue = serie.value2
                                dateMaxLoad = exercise.date
                            }
                            if (serie.value1 >= 0 && serie.value2 >= 0) {
                                // Example: three series of 10 reps at 20 gives 200 each, so the
                                // session volume is 600.
                                totalVolumeInt += serie.value1 * serie.value2
                            }
                        }
                        // The one-rep max is estimated only when both reps and load are positive.
                        // Reps are truncated to Int before the formula.
                        if (serie.value1 > 0 && serie.value2 > 0) {
                            val oneRm = when (formula) {
                                "EPLEY" -> OneRepMaxCalculator.epley(
                                    application,
                                    serie.value2,
                                    serie.value1.toInt(),
                                    idUserExercise,
                                    tagInternalExercise,
                                    unity
                                )

                                else -> OneRepMaxCalculator.standard(
                                    application,
                                    serie.value2,
                                    serie.value1.toInt(),
                                    idUserExercise,
                                    tagInternalExercise,
                                    unity
                                )
                            }
                            oneRmPerSerie.add(oneRm)
                        }
                    } else
                    //carga max da serie
                        if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_CARGA) {
                            // Load-only sessions keep their load in value1.
                            if (serie.value1 >= 0 && serie.value1 >= maxLoadValue) {
                                maxLoadValue = serie.value1
                                dateMaxLoad = exercise.date
                            }
                        }
                }

                //repetições max da serie
                if (unitExercise != null && unitExercise == WorkoutExercise.TIPO_UNIDADE_REP && (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA || exercise.type_series == WorkoutExercise.TIPO_UNIDADE_REP) && serie.value1 > maxRepetitionValue
                ) {
                    maxRepetitionValue = serie.value1
                }


                //tempo max da serie
                if (unitExercise != null && (unitExercise == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN || unitExercise == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG)) {
                    if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN) {
                        if (serie.value1 >= maxTimeValue) {
                            maxTimeValue = serie.value1
                            dateMaxTime = exercise.date
                        }
                    } else if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG) {
                        if (serie.value1 / 60 >= maxTimeValue) {
                            maxTimeValue = serie.value1 / 60
                            dateMaxTime = exercise.date
                        }
                    }
                }
            }

            // A session's one-rep max is its best series, or 0 when no series qualified.
            val oneRm = oneRmPerSerie.maxOrNull() ?: 0f

            // Every session adds a pair, even with 0, so findMaxPair returns null only for empty
            // history; zeros are dropped by the takeIf checks below.
            volumeEntries.add(Pair(exercise.date, totalVolumeInt))
            oneRmEntries.add(Pair(exercise.date, oneRm))
        }

        val maxVolumeEntry = findMaxPair(volumeEntries)
        val maxOneRmEntry = findMaxPair(oneRmEntries)

        // Values that are not positive become -1, meaning no record. Dates use toInt() > 0, so a
        // maximum such as 0.5 keeps its value but gets date -1.
        val personalRecords = PersonalRecords(
            volumeValue = maxVolumeEntry?.second?.takeIf { it > 0f } ?: -1f,
            oneRmValue = maxOneRmEntry?.second?.takeIf { it > 0f } ?: -1f,
            loadValue = maxLoadValue.takeIf { it > 0f } ?: -1f,
            tempoValue = maxTimeValue.takeIf { it > 0f } ?: -1f,
            volumeDate = maxVolumeEntry?.takeIf { it.second.toInt() > 0 }?.first ?: -1L,
            oneRmDate = maxOneRmEntry?.takeIf { it.second.toInt() > 0 }?.first ?: -1L,
            loadDate = dateMaxLoad.takeIf { maxLoadValue > 0f } ?: -1L,
            tempoDate = dateMaxTime.takeIf { maxTimeValue > 0f } ?: -1L,
        )
        // buildRecords later matches these dates exactly against session dates to attach record
        // entries.
        _state.value = _state.value?.copy(personalRecords = personalRecords)
    }

    //calcula o total do dia para o gráfico.
    private fun totalForChart(finishedExerciseByDayList: ArrayList<FinishedExercise>): Float {
        // Sums or maximises one day's sessions. The metric is chosen first by unitType, then, for
        // repetition-with-load, by progressType. An unmatched unitType returns 0.
        var value = 0f
        val unitExercise: Int? = _state.value?.unitType
        when {
            unitExercise != null && unitExercise == WorkoutExercise.TIPO_UNIDADE_REP_CARGA -> {
                when (_state.value?.progressType) {
                    ProgressType.ONE_RM -> {
                        // Read on every call, so the chart and the records can use different
                        // formulas if Remote Config changes in between.
                        val formula = FirebaseRemoteConfig.getInstance().getString("formula_1rm")
                        val unity = _state.value?.unitLabel
                            ?: application.getString(R.string.unit_weight_metric)
                        // Collects every qualifying series of the day, so the day's value is its
                        // best single series.
                        val oneRmStandardList = ArrayList<Float>()
                        for (item in finishedExerciseByDayList) {
                            for (serie in WorkoutExerciseSerie.getListSeries(item.list_series)) {
                                if (item.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                                    if (serie.value1 > 0 && serie.value2 > 0) {
                                        val oneRm = when (formula) {
                                            "EPLEY" -> OneRepMaxCalculator.epley(
                                                application,
                                                serie.value2,
                                                serie.value1.toInt(),
                                                _state.value?.idUserExercise!!,
                                                _state.value?.tagInternalExercise!!,
                                                unity
                                            )

                                            else -> OneRepMaxCalculator.standard(
                                                application,
                                                serie.value2,
                                                serie.value1.toInt(),
                                                _state.value?.idUserExercise!!,
                                                _state.value?.tagInternalExercise!!,
                                                unity
                                            )
                                        }
                                        oneRmStandardList.add(oneRm)
                                    }
                                }
                            }
                            // Reassigned after each session, so it ends as the maximum across all
                            // of the day's sessions.
                            value = oneRmStandardList.maxOrNull() ?: 0f
                        }
                    }
                    ProgressType.REPETICOES -> {
                        for (finished in finishedExerciseByDayList) {
                            for (serie in WorkoutExerciseSerie.getListSeries(finished.list_series)) {
                                if (finished.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                                    // Sums repetitions over the day. Example: 10+8+6 gives 24.
                                    if (serie.value1 >= 0) value += serie.value1
                                }
                            }
                        }
                    }
                    ProgressType.CARGA -> {
                        for (finished in finishedExerciseByDayList) {
                            for (serie in WorkoutExerciseSerie.getListSeries(finished.list_series)) {
                                if (finished.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                                    // Sums loads over the day, not their maximum. Three series at
                                    // 20 give 60.
                                    if (serie.value2 >= 0) value += serie.value2
                                }
                            }
                        }
                    }
                    else -> { // VOLUME_TOTAL ou null
                        for (finished in finishedExerciseByDayList) {
                            for (serie in WorkoutExerciseSerie.getListSeries(finished.list_series)) {
                                if (finished.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                                    if (serie.value2 >= 0 && serie.value1 >= 0) {
                                        // Day volume: series of 10×20 and 8×25 give 200+200=400.
                                        value += serie.value2 * serie.value1
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Load-only units sum value1 of every series, whatever each session's type_series is.
            unitExercise != null && unitExercise == WorkoutExercise.TIPO_UNIDADE_CARGA -> {
                for (finished in finishedExerciseByDayList) {
                    for (serie in WorkoutExerciseSerie.getListSeries(finished.list_series)) {
                        if (serie.value1 >= 0) value += serie.value1
                    }
                }
            }
            unitExercise != null && unitExercise == WorkoutExercise.TIPO_UNIDADE_REP -> {
                // Writes to state in the middle of chart building: a repetition unit always forces
                // REPETICOES and the repetitions label, overriding setFilter.
                _state.value = _state.value?.copy(
                    progressType = ProgressType.REPETICOES,
                    unitLabel = application.getString(R.string.unit_repetitions)
                )
                for (finished in finishedExerciseByDayList) {
                    for (serie in WorkoutExerciseSerie.getListSeries(finished.list_series)) {
                        if (serie.value1 >= 0) value += serie.value1
                    }
                }
            }
            // Minutes are added as they are. Every other session type is divided by 60, and only
            // positive values count.
            unitExercise != null && (unitExercise == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN || unitExercise == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG) -> {
                for (finished in finishedExerciseByDayList) {
                    for (serie in WorkoutExerciseSerie.getListSeries(finished.list_series)) {
                        if (finished.type_series == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN) {
                            if (serie.value1 > 0) value += serie.value1
                        } else if (serie.value1 / 60 > 0) value += serie.value1 / 60
                    }
                }
                // Like the repetition branch, this forces TEMPO and the minutes label whenever the
                // chart is built.
                _state.value = _state.value?.copy(
                    progressType = ProgressType.TEMPO,
                    unitLabel = application.getString(R.string.unit_minutes)
                )
            }
        }
        return value
    }


    //configura e renderiza o gráfico
    private fun buildChart(finishedExerciseArrayList: ArrayList<FinishedExercise>) {
        // Builds the main line plus an optional flat average line. It reads period and
        // progressType, and may change state through totalForChart.
        val entries = ArrayList<ChartEntry>()
        val chartDataSets = ArrayList<ChartDataSet>()
        val chartLabels = ArrayList<String>()
        var xIndex = 0f

        // Force-unwraps period, so state must hold a non-null period.
        val filtered = filterByPeriod(finishedExerciseArrayList, _state.value?.period!!)

        // váriado para decidi se exercicios com totais iguais a 0 podem ser adicionados
        var allTotalsZero = true
        for (item in filtered) {
            val itemsOfDay = exercisesOnDay(filtered, item.date)
            val total = totalForChart(itemsOfDay)
            if (itemsOfDay.isNotEmpty() && total > 0f) allTotalsZero = false
        }

        // loop de montagem do gráfico
        for (item in filtered) {
            // Scans the whole filtered list for each item, so building costs O(n²) in the number
            // of sessions.
            val itemsOfDay = exercisesOnDay(filtered, item.date)
            // Each day is plotted once, at its first session.
            if (itemsOfDay.firstOrNull() !== item) continue
            val total = totalForChart(itemsOfDay)

            if (itemsOfDay.isNotEmpty()) {
                when {
                    // Negative totals, and zero totals while some day is positive, are skipped.
                    total > 0f -> {
                        // X is a running index, not a date, so gaps between training days are not
                        // spaced by time.
                        entries.add(ChartEntry(xIndex, total))
                        // Labels are raw epoch milliseconds as text, for the view to format.
                        chartLabels.add(item.date.toString())
                        xIndex++
                    }
                    //valor de total digitado pelo usuario como zero (0)
                    // só entra no gráfico quando todos os totais são zero
                    total == 0f && allTotalsZero -> {
                        entries.add(ChartEntry(xIndex, total))
                        chartLabels.add(item.date.toString())
                        xIndex++
                    }
                }
            }
        }

        val chartLabel = chartLabel()
        if (entries.isNotEmpty()) {
            // label com valor médio
            val averageSlope = entries.sumOf { it.y.toDouble() }.toFloat() / entries.size
            // One point per entry at x = 0, 1, 2…, which lines up with the main series because its
            // xIndex also counts from 0.
            val slopeEntries = ArrayList<ChartEntry>(entries.size).apply {
                entries.forEachIndexed { index, _ ->
                    add(ChartEntry(index.toFloat(), averageSlope))
                }
            }
            val dataSetSlope = ArrayList<ChartEntry>(slopeEntries)

            val chartLabelSlope = averageLabel(averageSlope)
            // Placeholder with no points, used when the average line is not built.
            var chartDataSetSlope = ChartDataSet(
                ArrayList(),
                application.getString(R.string.chart_average_label)
            )


            // The average line is built only when the first plotted value is non-zero.
            if (entries[0].y != 0f) {
                when {
                    // A single point cannot draw a line, so three points at x-1, x and x+1 give a
                    // short flat segment; the size then becomes 3, which passes the later size > 1
                    // check.
                    dataSetSlope.size == 1 -> {
                        // Somente um exercício registrado -> cria linha reta
                        dataSetSlope.clear()
                        dataSetSlope.add(0, ChartEntry(entries[0].x - 1f, averageSlope))
                        dataSetSlope.add(1, ChartEntry(entries[0].x, averageSlope))
                        dataSetSlope.add(2, ChartEntry(entries[0].x + 1f, averageSlope))

                        chartDataSetSlope = ChartDataSet(ArrayList(dataSetSlope), chartLabelSlope)
                        chartDataSetSlope.setDrawCircles(false)
                        chartDataSetSlope.setDrawCircleHole(false)
                        chartDataSetSlope.setColor(ContextCompat.getColor(application, R.color.chart_average_line))
                    }
                    dataSetSlope.size > 1 -> {
                        chartDataSetSlope = ChartDataSet(ArrayList(dataSetSlope), chartLabelSlope)
                        chartDataSetSlope.setDrawCircles(false)
                        chartDataSetSlope.setDrawCircleHole(false)
                        chartDataSetSlope.setColor(ContextCompat.getColor(application, R.color.chart_average_line))
                    }
                }
            }

            //cor do texto apresentado no gráfico
            val textColor = ContextCompat.getColor(application, R.color.chart_value_text)
            chartDataSetSlope.setValueTextColor(textColor)
            chartDataSetSlope.setDrawValues(false)
            chartDataSetSlope.setDrawHorizontalHighlightIndicator(false)
            chartDataSetSlope.setDrawVerticalHighlightIndicator(true)

            var chartDataSet = ChartDataSet(ArrayList(entries), chartLabel)
            val lineColor = ContextCompat.getColor(application, R.color.chart_line)
            chartDataSet.setColor(lineColor)
            // A single entry is drawn as a circle, or it would be invisible without a line;
            // otherwise circles are off.
            if (entries.size == 1) {
                chartDataSet.setCircleRadius(4f)
                chartDataSet.setCircleHoleRadius(1f)
                chartDataSet.setCircleColor(ContextCompat.getColor(application, R.color.chart_line))
                chartDataSet.setDrawCircles(true)
                chartDataSet.setDrawCircleHole(true)
            } else {
                chartDataSet.setDrawCircles(false)
                chartDataSet.setDrawCircleHole(false)
            }
            chartDataSet.setDrawValues(false)
            chartDataSet.setDrawHorizontalHighlightIndicator(false)
            chartDataSet.setDrawVerticalHighlightIndicator(true)
            chartDataSet.setValueTextColor(textColor)

            chartDataSets.add(chartDataSet)
            // Só exibe a linha de média se o 1ª exercício não for zero E o ViewModel permitir (não for ONE_RM)
            if (entries[0].y != 0f && dataSetSlope.size > 1 && _state.value?.progressType != ProgressType.ONE_RM) {
                chartDataSets.add(chartDataSetSlope)
            }

            // The labels, data sets and entries are published together, so they match index for
            // index.
            _state.value = _state.value?.copy(
                chartLabels = chartLabels,
                chartDataSets = chartDataSets,
                chartEntries = entries
            )
        } else {
            // Only chartDataSets is cleared; chartLabels and chartEntries keep their previous
            // values.
            _state.value = _state.value?.copy(chartDataSets = ArrayList())
        }
    }

    //rótulo da linha principal do gráfico
    private fun chartLabel(): String {
        // Every weight-like progress type shares the same "with unit" string; only repetitions and
        // time have their own.
        val unity = _state.value?.unitLabel
            ?: application.getString(R.string.unit_weight_metric)
        return when (_state.value?.progressType) {
            ProgressType.ONE_RM ->
                application.getString(R.string.chart_label_with_unit, unity)
            ProgressType.CARGA ->
                application.getString(R.string.chart_label_with_unit, unity)
            ProgressType.VOLUME_TOTAL ->
                application.getString(R.string.chart_label_with_unit, unity)
            ProgressType.REPETICOES ->
                application.getString(R.string.chart_label_repetitions)
            ProgressType.TEMPO ->
                application.getString(R.string.chart_label_time)

            else -> application.getString(R.string.chart_label_with_unit, unity)
        }

    }

    private fun averageLabel(averageValue: Float): String {
        val unity = _state.value?.unitLabel
            ?: application.getString(R.string.unit_weight_metric)
        // The average is formatted by NumberFormatter, then followed by the unit label, and the
        // result goes into the average-label resource.
        return application.getString(
            R.string.chart_average_label,
            "${NumberFormatter.format(averageValue)} $unity"
        )
    }


    private fun exercisesOnDay(
        exercises: ArrayList<FinishedExercise>,
        timeInMillis: Long
    ): ArrayList<FinishedExercise> {
        val oneDay = ArrayList<FinishedExercise>()
        // Compares calendar days with DateUtils.dayOf, not timestamps. Output keeps input order,
        // which the identity check in buildChart relies on.
        val dateOfFinishedExercises = DateUtils.dayOf(timeInMillis)
        for (item in exercises) {
            val dateOfCompleteExercise = DateUtils.dayOf(item.date)
            if (dateOfCompleteExercise == dateOfFinishedExercises) {
                oneDay.add(item)
            }
        }
        return oneDay
    }



    //filtra o periodo de tempo da lista
    private fun filterByPeriod(
        box: ArrayList<FinishedExercise>,
        period: PeriodFilter
    ): ArrayList<FinishedExercise> {
        // Uses the device clock, so the same history can filter differently over time.
        val now = System.currentTimeMillis()
        val days = when (period) {
            PeriodFilter.DAYS_7 -> 7L
            PeriodFilter.DAYS_14 -> 14L
            PeriodFilter.DAYS_28 -> 28L
            PeriodFilter.DAYS_90 -> 90L
            PeriodFilter.ALL -> -1L
        }
        // ALL returns the same list instance, not a copy.
        if (days == -1L) return box
        // Example: 7 days is 7×86,400,000 = 604,800,000 ms before now.
        val cutOff = now - days * 24 * 60 * 60 * 1000

        // The bounds are inclusive. Sessions dated after now fall outside the range and are
        // dropped.
        return box.filter { it.date in cutOff..now }.toCollection(ArrayList())
    }

    private fun refreshChart() {
        // Does nothing until loadExercise has stored finishedExercises.
        val exercises = _state.value?.finishedExercises
        if (exercises != null) buildChart(exercises)
    }



    //retorna uma lista que envolve o tipo, as repetições e suas respectivas cargas.
    private fun buildRecords() {
        // Flattens history newest first into TITLE, DATA and RECORD items. It reads
        // personalRecords, so it must run after calculatePersonalRecords.
        val finishedExercises: ArrayList<FinishedExercise>? = _state.value?.finishedExercises
        val historicItems = ArrayList<HistoricItem>()
        var recordList: ArrayList<RecordEntry>

        // These pairs persist across series and sessions, so value1Load keeps its last load even
        // for types that have no load.
        var value1Repetition: Pair<Float, String> = Pair(-1f, "")
        var value1Load: Pair<Float, String> = Pair(-1f, "")

        val maxLoadValue: Float = _state.value?.personalRecords?.loadValue ?: -1f
        val dateMaxLoad: Long = _state.value?.personalRecords?.loadDate ?: -1L
        val maxOneRmValue: Float = _state.value?.personalRecords?.oneRmValue ?: -1f
        val dateOneRmMax: Long = _state.value?.personalRecords?.oneRmDate ?: -1L
        val maxTimeValue: Float = _state.value?.personalRecords?.tempoValue ?: -1f
        val dateMaxTime: Long = _state.value?.personalRecords?.tempoDate ?: -1L
        var maxVolumeValue = -1f
        _state.value?.personalRecords?.let { maxVolumeValue = it.volumeValue }
        val dateMaxVolume: Long = _state.value?.personalRecords?.volumeDate ?: -1L

        // Persists across sessions, so a session with no matching series reuses the type of an
        // earlier one.
        var typeExercise = -1

        // Sorts a copy newest first; the state list is left in repository order.
        for (exercise in finishedExercises?.sortedWith(NewestFirstComparator()) ?: emptyList()) {
            val listSeries = WorkoutExerciseSerie.getListSeries(exercise.list_series)
            var count = 0
            // Set to the session date only when a series matches the unit type, so the title date
            // stays -1 otherwise.
            var month = -1L

            recordList = ArrayList<RecordEntry>()
            // Ensures one TITLE per session, added at its first series, even if no series of that
            // session matches.
            var onlyOnce = false
            for (serie in listSeries) {
                if (_state.value?.unitType != null && _state.value?.unitType == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                    if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                        month = exercise.date
                        value1Repetition =
                            Pair(serie.value1, ContextCompat.getString(application, R.string.unit_repetitions))
                        value1Load = Pair(serie.value2, weightLabel())
                        typeExercise = WorkoutExercise.TIPO_UNIDADE_REP_CARGA
                        count += 1
                    }
                } else if (_state.value?.unitType != null && _state.value?.unitType == WorkoutExercise.TIPO_UNIDADE_REP) {
                    if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_REP) {
                        month = exercise.date
                        value1Repetition =
                            Pair(serie.value1, ContextCompat.getString(application, R.string.unit_repetitions))
                        typeExercise = WorkoutExercise.TIPO_UNIDADE_REP
                        count += 1
                    }
                } else if (_state.value?.unitType != null && _state.value?.unitType == WorkoutExercise.TIPO_UNIDADE_CARGA) {
                    if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_CARGA) {
                        month = exercise.date
                        value1Repetition = Pair(serie.value1, weightLabel())
                        typeExercise = WorkoutExercise.TIPO_UNIDADE_CARGA
                        count += 1
                    }
                } else if (_state.value?.unitType != null && _state.value?.unitType == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN) {
                    if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN) {
                        month = exercise.date
                        value1Repetition =
                            Pair(serie.value1, ContextCompat.getString(application, R.string.unit_minutes))
                        typeExercise = WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN
                        count += 1
                    }
                } else if (_state.value?.unitType != null && _state.value?.unitType == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG) {
                    if (exercise.type_series == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG) {
                        month = exercise.date
                        // Seconds are shown as minutes, divided as a Float: 45 becomes 0.75.
                        value1Repetition =
                            Pair(
                                serie.value1 / 60,
                                ContextCompat.getString(application, R.string.unit_minutes)
                            )
                        typeExercise = WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG
                        count += 1
                    }

                }
                if (onlyOnce == false) {
                    val typeItem = HistoricItem(
                        HistoricItemType.TITLE, dateOfRecord = month
                    )
                    historicItems.add(typeItem)
                    onlyOnce = true
                }
                // Falls back to repetition-with-load until some series has matched.
                var unit = WorkoutExercise.TIPO_UNIDADE_REP_CARGA
                if (typeExercise != -1) unit = typeExercise

                val item = HistoricItem(
                    HistoricItemType.DATA,
                    unit,
                    serieNumber = count,
                    firstValue = value1Repetition,
                    secondValue = value1Load
                )
                // Only series whose session type equals the screen's unit type become DATA rows,
                // numbered 1, 2, 3… by count.
                if (exercise.type_series == _state.value?.unitType) historicItems.add(item)
            }

            // Records attach to the session whose date equals the record date exactly, to the
            // millisecond.
            if (dateMaxVolume == exercise.date && maxVolumeValue > 0) {
                recordList.add(
                    RecordEntry(
                        ContextCompat.getString(application, R.string.record_volume_total),
                        maxVolumeValue,
                        weightLabel(),
                        ProgressType.VOLUME_TOTAL
                    )
                )
            }
            if (dateOneRmMax == exercise.date && maxOneRmValue > 0) {
                recordList.add(
                    RecordEntry(
                        ContextCompat.getString(application, R.string.record_one_rm),
                        maxOneRmValue,
                        weightLabel(),
                        ProgressType.ONE_RM
                    )
                )
            }
            if (dateMaxLoad == exercise.date && maxLoadValue > 0) {
                recordList.add(
                    RecordEntry(
                        ContextCompat.getString(application, R.string.record_load),
                        maxLoadValue,
                        weightLabel(),
                        ProgressType.CARGA
                    )
                )
            }
            if (dateMaxTime == exercise.date && maxTimeValue > 0) {
                recordList.add(
                    RecordEntry(
                        ContextCompat.getString(application, R.string.record_time),
                        maxTimeValue,
                        ContextCompat.getString(application, R.string.unit_minutes),
                        ProgressType.TEMPO
                    )
                )
            }

            // A RECORD item follows the session's DATA rows only when at least one record belongs
            // to that session.
            if ((dateMaxVolume == exercise.date && maxVolumeValue > 0)
                || (dateOneRmMax == exercise.date && maxOneRmValue > 0)
                || (dateMaxLoad == exercise.date && maxLoadValue > 0)
                || (dateMaxTime == exercise.date && maxTimeValue > 0)
            ) {
                var unit = WorkoutExercise.TIPO_UNIDADE_REP_CARGA
                if (typeExercise != -1) {
                    unit = typeExercise
                }
                val typeItem = HistoricItem(
                    HistoricItemType.RECORD, unit, records = recordList
                )
                historicItems.add(typeItem)
            }
        }

        // Replaces the whole history list on each call.
        _state.value = _state.value?.copy(records = historicItems)
    }



    fun weightLabel(): String {
        // The key "UNITY_METRICO" selects the metric label; any other value, including an empty
        // one, selects imperial.
        val unityKey = repository.unitSystem()
        return application.getString(
            if (unityKey == "UNITY_METRICO") R.string.unit_weight_metric else R.string.unit_weight_imperial
        )
    }

    fun loadExercise(
        internalExerciseInfo: InternalExerciseInfo? = null,
        userExercise: UserExercise? = null,
        idUserExercise: String,
        tagInternalExercise: Int
    ) {
        // This is the entry point. It reloads history and rebuilds every derived field, and
        // onHistoricChanged and onEditHistoric call it again.
        val finishedExerciseArrayList =
            repository.loadFinishedExercises(idUserExercise, tagInternalExercise)

        val unitKey = repository.unitSystem()

        // When the info and exercise arguments are null, the previous values are kept, so a reload
        // with only ids does not erase them.
        _state.value = _state.value?.copy(
            finishedExercises = finishedExerciseArrayList,
            idUserExercise = idUserExercise,
            tagInternalExercise = tagInternalExercise,
            unitLabel = application.getString(
                if (unitKey == "UNITY_METRICO") R.string.unit_weight_metric else R.string.unit_weight_imperial
            ),
            info = internalExerciseInfo ?: _state.value?.info,
            exercise = userExercise ?: _state.value?.exercise
        )

        // Carrega o tipo de unidade baseado no history existente ou com base no tag
        val historicItem = finishedExerciseArrayList.firstOrNull()

        // The unit type comes from the first session in repository order; with no history it is
        // mapped from the tag.
        val typeSero: Int
        if (historicItem != null) {
            typeSero = historicItem.type_series
            updateUnitType(typeSero)
        } else {
            // Fallback: usa o tag do exercício para definir o tipo de unidade
            typeSero = ExerciseTypeMapper.unitTypeOf(tagInternalExercise)
            updateUnitType(typeSero)
        }
        // Any progressType chosen through setFilter is replaced here by the default from
        // updateUnitType.
        refreshChart()
        if (_state.value != null) {
            // Records are computed before buildRecords, which reads them.
            calculatePersonalRecords(
                _state.value!!.finishedExercises,
                _state.value!!.idUserExercise,
                _state.value!!.tagInternalExercise
            )
            buildRecords()
        }

    }

    fun onAddHistoric() {
        // Only posts the action; the observer opens the add screen.
        _events.postValue(ViewAction.AddHistoric)
    }

    fun onEditRegisterHistoric(date: Long) {
        // Matches the exact timestamp. When no session matches, null is posted.
        val finishedExercise =
            _state.value?.finishedExercises?.firstOrNull { it.date == date }
        _events.postValue(finishedExercise?.let { ViewAction.EditRegisterHistoric(it) })
    }

    fun setSpinnerPeriod(spinnerPosition: Int) {
        // Positions 0 to 3 map directly. Any other position, including a negative one, means 90
        // days.
        val newPeriod: PeriodFilter = when (spinnerPosition) {
            0 -> PeriodFilter.ALL
            1 -> PeriodFilter.DAYS_7
            2 -> PeriodFilter.DAYS_14
            3 -> PeriodFilter.DAYS_28
            else -> PeriodFilter.DAYS_90
        }

        // Only the chart is rebuilt; records and history ignore the period.
        _state.value = _state.value?.copy(period = newPeriod)
        refreshChart()
    }

    // trocar a prioridade do gráfico
    fun setFilter(filterId: Int) {
        // Ids 0 to 3 choose the metric. Any other id leaves state unchanged but still rebuilds the
        // chart. For repetition and time units, totalForChart overrides the choice.
        when (filterId) {
            0 -> {
                _state.value = _state.value?.copy(
                    progressType = ProgressType.VOLUME_TOTAL,
                    unitLabel = application.getString(
                        if (repository.unitSystem() == "UNITY_METRICO") R.string.unit_weight_metric else R.string.unit_weight_imperial
                    )
                )
            }
            1 -> {
                _state.value = _state.value?.copy(
                    progressType = ProgressType.ONE_RM,
                    unitLabel = application.getString(
                        if (repository.unitSystem() == "UNITY_METRICO") R.string.unit_weight_metric else R.string.unit_weight_imperial
                    )
                )
            }
            2 -> {
                _state.value = _state.value?.copy(
                    progressType = ProgressType.CARGA,
                    unitLabel = application.getString(
                        if (repository.unitSystem() == "UNITY_METRICO") R.string.unit_weight_metric else R.string.unit_weight_imperial
                    )
                )
            }
            3 -> {
                _state.value = _state.value?.copy(
                    progressType = ProgressType.REPETICOES,
                    unitLabel = application.getString(R.string.unit_repetitions)
                )
            }
        }
        refreshChart()
    }

    // Informações
    fun updateInfo(objInfoExercise: Any) {
        // The repository turns the opaque info object into a (name, description) pair.
        val (name, description) = repository.extractNames(objInfoExercise)
        _state.value = _state.value?.copy(name = name, description = description)
    }

    fun refreshTracking() {
        // Asks the repository for the current tracking flag each time it is called.
        _state.value = _state.value?.copy(isTracked = repository.isTracked())
    }

    fun openLandingPage() {
        _events.postValue(ViewAction.OpenLandingPage)
    }

    // carrega as ações de imagem
    fun setImage(bitmap: Bitmap?) {
        // Posts whatever is given, so null clears the shown image.
        if (bitmap != null) {
            exerciseImage.postValue(bitmap)
        } else {
            exerciseImage.postValue(null)
        }
    }

    fun saveImage(userExercise: UserExercise, bitmap: Bitmap?) {
        repository.saveImage(saveState, userExercise, bitmap)
    }

    fun onAddDescription() {
        _events.postValue(ViewAction.AddDescription)
    }

    fun onHistoricChanged(finishedExercise: FinishedExercise) {
        // Reloads only when the repository accepts the session. It force-unwraps the ids, so
        // loadExercise must have run.
        if (repository.isValidFinished(finishedExercise)) {
            loadExercise(
                idUserExercise = _state.value!!.idUserExercise,
                tagInternalExercise = _state.value!!.tagInternalExercise
            )
        }
    }

    fun deleteUserExercise(userExercise: UserExercise) {
        repository.deleteUserExercise(deleteState, userExercise)
    }

    fun onEditHistoric(finishedExercise: FinishedExercise) {
        // On a non-empty id, the screen reloads for the edited session's own exercise id and tag,
        // which may differ from the one shown.
        val idExercise = repository.getExerciseId(finishedExercise)
        if (idExercise.isNotEmpty()) {
            loadExercise(
                idUserExercise = finishedExercise.id_user_exercise,
                tagInternalExercise = finishedExercise.tag_app_exercise
            )
        }
    }

    /**
     * Delegates to the repository; no state is touched.
     */
    fun historicList(): ArrayList<FinishedExercise> = repository.getAllFinished()

    //********************  Listener Events  *********************

    sealed class ViewAction {
        data object AddDescription : ViewAction()
        data object AddHistoric : ViewAction()
        // Carries the session the view should open for editing.
        data class EditRegisterHistoric(
            val finishedExercise: FinishedExercise
        ) : ViewAction()
        data object OpenLandingPage : ViewAction()
    }
}
