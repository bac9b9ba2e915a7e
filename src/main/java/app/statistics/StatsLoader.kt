/*
 * Rebuilds the fragment's statistics screen from the workouts in the view model's selected days.
 * It walks backwards one calendar day at a time for periodDays days, building one DayStats per day
 * and bumping per-category counters for the pie. It then sums the days into entriesTotal and fills
 * two adapters: a first row of workout time, calories and exercises, and a second row of series,
 * repetitions and load. Finally it configures the pie chart, sets the period titles and hides the
 * loading views. Every result lands in fragment fields, which setupRecycler and updateChart read
 * afterwards, so those calls must stay after the lists are filled.
 */
package app.statistics

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.analytics.RecyclerListBinding
import app.analytics.RecyclerSectionBinding
import app.task.DispatchingFunction
import app.task.FocusActionFunction
import com.github.mikephil.charting.data.PieDataSet
import kotlinx.coroutines.launch
import app.statistics.model.DayStats
import app.statistics.model.MuscleCount
import app.statistics.model.StatSummary
import app.ui.adapters.MultiViewAdapter
import app.url.UnitPreferences
import androidx.core.content.ContextCompat as ColorResolver
import com.github.mikephil.charting.charts.PieChart
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import java.util.Calendar

/**
 * Keeps only the fragment reference; all state lives in the fragment. Each list is cleared before
 * it is refilled, so calling load() again rebuilds the screen rather than appending to it.
 */
class StatsLoader(private val fragment: MuscleStatisticsFragment) {

    /**
     * Runs inside fragment.apply, so unqualified names such as entries, binding and getString
     * resolve to fragment members. The order is: reset the shared lists, fill the current period,
     * compute totals, build the adapters, configure the pie, then call setupRecycler and
     * updateChart.
     */
    fun load() {
        fragment.apply {
            // The same list is stored back into the fragment's selectedDays field and kept as a
            // local; both passes below filter this local.
            val selectedDays = viewModel.braraVikDays.also { this.selectedDays = it }
        
            // ---- LOOP PARA PREENCHER DADOS DE CADA DIA ---
            entries.clear()
            // The list is reseeded with seventeen MuscleCount entries, built with 0 through 16 in
            // order, before the day loop calls addMuscleGroups for each exercise.
            muscleGroups.clear()
            muscleGroups.add(MuscleCount(0))
            muscleGroups.add(MuscleCount(1))
            muscleGroups.add(MuscleCount(2))
            muscleGroups.add(MuscleCount(3))
            muscleGroups.add(MuscleCount(4))
            muscleGroups.add(MuscleCount(5))
            muscleGroups.add(MuscleCount(6))
            muscleGroups.add(MuscleCount(7))
            muscleGroups.add(MuscleCount(8))
            muscleGroups.add(MuscleCount(9))
            muscleGroups.add(MuscleCount(10))
            muscleGroups.add(MuscleCount(11))
            muscleGroups.add(MuscleCount(12))
            muscleGroups.add(MuscleCount(13))
            muscleGroups.add(MuscleCount(14))
            muscleGroups.add(MuscleCount(15))
            muscleGroups.add(MuscleCount(16))
            // The pie's group counters start again too, so a reload counts each exercise once.
            countGroup21 = 0; countGroup22 = 0; countGroup23 = 0; countGroup24 = 0; countGroup25 = 0
            countGroup26 = 0; countGroup27 = 0; countGroup28 = 0; countGroup29 = 0
            countOther320 = 0; countOther322 = 0; countOther324 = 0; countOther326 = 0
            // Prepara a contagem por dia (conforme periodDays)
            val periods = periodDays
            val cal = Calendar.getInstance()
            workoutDays.clear()
            // The loop starts from the value returned for the current time and moves back one day
            // per pass. With periodDays 7, entries[0] is that start day and entries[6] is six days
            // earlier, so the lists are ordered newest first.
            cal.timeInMillis = com.bumptech.glide.e_2.A(cal.timeInMillis)
            for (i in 0 until periods) {
                val stats = DayStats()
                // Picks from selectedDays the workouts that match this calendar day.
                val workoutsForDay = MuscleStatisticsFragment.filterDaysByDate(cal.timeInMillis, selectedDays)
                for (w in workoutsForDay) {
                    stats.workoutCount++
                    stats.duration += w.rest_time.toInt() + w.execution_time.toInt()
                    stats.calories += w.calorias
                    
                    // Conta exercícios e séries
                    val exercises = myDbNew.getListFinishedExerciseByBraraVikId(w.id)
                    for (ex in exercises) {
                        stats.exerciseCount++
                        val seriesList = WorkoutExerciseSerie.getListSeries(ex.list_series)
                        stats.seriesCount += seriesList.size
                        var repsSum = 0
                        var weightSum = 0f
                        for (serie in seriesList) {
                            // Type 0 adds value1 to reps and value2 to weight, type 4 adds only
                            // value1 to reps, and type 3 adds value1 to weight. Other types add
                            // nothing, and non-positive values are skipped. Example: type 0 series
                            // (10, 20) and (8, 0) give reps 18 and weight 20.
                            when (ex.type_series) {
                                0 -> {
                                    // Each series is truncated to Int before summing here, while
                                    // the earlier-period pass sums floats and truncates once. For
                                    // values 2.5 and 2.5 this pass gives 4 and that pass gives 5.
                                    if (serie.value1 > 0) repsSum += serie.value1.toInt()
                                    if (serie.value2 > 0) weightSum += serie.value2
                                }
                                4 -> {
                                    if (serie.value1 > 0) repsSum += serie.value1.toInt()
                                }
                                3 -> {
                                    if (serie.value1 > 0) weightSum += serie.value1
                                }
                            }
                        }
                        stats.repetitions += repsSum
                        // Load is the plain sum of the series weights, not weight multiplied by
                        // reps.
                        stats.load += weightSum
                        addMuscleGroups(ex)
                        
                        // Contar grupos musculares dos exercícios do app
                        if (ex.tag_app_exercise >= 0 && ex.tag_app_exercise < 10000) {
                            var muscleGroup = -1
                            try {
                                // Only NullPointerException is caught; in that case muscleGroup
                                // stays -1 and the when below ignores it.
                                muscleGroup = bancoDadosFiltros.getCategoryTable()[ex.tag_app_exercise] as Int
                            } catch (e: NullPointerException) {
                                // Ignora
                            }
                            // Categories 21 to 28 each have their own counter, and 29 and 30 share
                            // countGroup29. Categories 34 to 37 go to countOther326,
                            // countOther320, countOther322 and countOther324 in that order, and
                            // any other value, such as 31 to 33, is not counted.
                            when (muscleGroup) {
                                21 -> countGroup21++
                                22 -> countGroup22++
                                23 -> countGroup23++
                                24 -> countGroup24++
                                25 -> countGroup25++
                                26 -> countGroup26++
                                27 -> countGroup27++
                                28 -> countGroup28++
                                29, 30 -> countGroup29++
                                34 -> countOther326++
                                35 -> countOther320++
                                36 -> countOther322++
                                37 -> countOther324++
                                else -> {
                                }
                            }
                        }
                    }
                }
                // Stamps the day with the calendar value it was collected for, before the calendar
                // moves back.
                stats.timestamp = cal.timeInMillis
                entries.add(stats)

                // Dia anterior
                cal.add(Calendar.DAY_OF_YEAR, -1)
            }
            // Copia para a lista workoutDays
            workoutDays.addAll(entries)

            // ---- CÁLCULO DOS TOTAIS ----
            var totalExercises = 0
            // These totals cover only the current period's entries, not the earlier period built
            // next.
            var totalWorkouts = 0
            var totalSeries = 0
            var totalDuration = 0
            var totalRepetitions = 0
            var totalLoad = 0f
            for (st in entries) {
                totalWorkouts += st.workoutCount
                totalExercises += st.exerciseCount
                totalSeries += st.seriesCount
                totalDuration += st.duration
                totalRepetitions += st.repetitions
                totalLoad += st.load
            }
            val entriesTotalTemp = ArrayList<DayStats>()
            // Mesma lógica para o período anterior
            val periodsT = periodDays
            // Starts periodDays days before the start day. With periodDays 7 it covers days 7 to
            // 13 before the start day, again newest first. This pass does not touch the category
            // counters or muscleGroups.
            val calT = Calendar.getInstance()
            calT.timeInMillis = com.bumptech.glide.e_2.A(calT.timeInMillis)
            calT.add(Calendar.DAY_OF_YEAR, -periodsT)
            for (i in 0 until periodsT) {
                val statsT = DayStats()
                val workoutsForDay = MuscleStatisticsFragment.filterDaysByDate(calT.timeInMillis, selectedDays)
                for (w in workoutsForDay) {
                    statsT.workoutCount++
                    statsT.duration += w.rest_time.toInt() + w.execution_time.toInt()
                    statsT.calories = w.calorias  // substitui
                    val exercises = myDbNew.getListFinishedExerciseByBraraVikId(w.id)
                    for (ex in exercises) {
                        statsT.exerciseCount++
                        val seriesList = WorkoutExerciseSerie.getListSeries(ex.list_series)
                        statsT.seriesCount += seriesList.size
                        // Repetitions are summed as floats here and truncated once per exercise
                        // when added to the day.
                        var repsSum = 0f
                        var weightSum = 0f
                        for (serie in seriesList) {
                            when (ex.type_series) {
                                0 -> {
                                    if (serie.value1 > 0) repsSum += serie.value1
                                    if (serie.value2 > 0) weightSum += serie.value2
                                }
                                4 -> {
                                    if (serie.value1 > 0) repsSum += serie.value1
                                }
                                3 -> {
                                    if (serie.value1 > 0) weightSum += serie.value1
                                }
                            }
                        }
                        statsT.repetitions += repsSum.toInt()
                        statsT.load += weightSum
                    }
                }
                statsT.timestamp = calT.timeInMillis
                entriesTotalTemp.add(statsT)
                calT.add(Calendar.DAY_OF_YEAR, -1)
            }
            for (m in entriesTotalTemp) {
                val previousWorkouts = m.workoutCount
            }
            // Monta os totais
            entriesTotal.clear()
            val name = getString(2132019952)
            entriesTotal.add(StatSummary(totalExercises))
            val name3 = getString(2132023387)
            entriesTotal.add(StatSummary(totalWorkouts))
            val name4 = getString(2132023314)
            entriesTotal.add(StatSummary(totalDuration))
            val name2 = getString(2132023187)
            entriesTotal.add(StatSummary(totalSeries))
            val name5 = getString(2132023004)
            entriesTotal.add(StatSummary(totalRepetitions))
            val name6 = getString(2132018190)
            UnitPreferences(context)
            entriesTotal.add(StatSummary(totalLoad))

            // Full Adapter
            val selectedPeriod = when (periodDays) {
                7 -> PeriodType.SEVEN
                14 -> PeriodType.FOURTEEN
                28 -> PeriodType.TWENTY_EIGHT
                90 -> PeriodType.NINETY
                else -> PeriodType.SEVEN
            }
            // A card tap opens its details (onStatisticsClick); a tap on a blurred card offers the plans.
            registerUser = StatisticsAdapter(selectedPeriod, DispatchingFunction(fragment, 24), FocusActionFunction(fragment, 5))
            ((binding.views[4] as RecyclerSectionBinding).listRecycler as RecyclerView).setAdapter(registerUser)
            ((binding.views[4] as RecyclerSectionBinding).listRecycler as RecyclerView).setNestedScrollingEnabled(false)

            // MultiView Adapter
            registerLocale = MultiViewAdapter(DispatchingFunction(fragment, 24), FocusActionFunction(fragment, 6))
            ((binding.views[11] as RecyclerListBinding).gridRecycler as RecyclerView).setAdapter(registerLocale)
            ((binding.views[11] as RecyclerListBinding).gridRecycler as RecyclerView).setLayoutManager(GridLayoutManager(context, 3))
            ((binding.views[11] as RecyclerListBinding).gridRecycler as RecyclerView).setNestedScrollingEnabled(false)

            // Agora, monta a lista com suas entries de texto + entries float para os gráficos de linha:
            val items = ArrayList<StatisticsModel>()

            // ========== PRIMEIRA LINHA: Exercises, Workout Time, Calories ==========
            // Valores principais
            val exEntries = ArrayList<Float>()
            val calEntries = ArrayList<Float>()
            val wtEntries = ArrayList<Float>()     // Workout Time (min)
            val workoutEntries = ArrayList<Float>() // Treinos
            val seriesEntries = ArrayList<Float>() // Séries
            val loadEntries = ArrayList<Float>()     // Repetitions
            val repEntries = ArrayList<Float>()     // Carga (kg/lb)
            // Days with a zero value are left out of each list except workoutEntries, which keeps
            // every day. Going by the additions, loadEntries collects repetitions and repEntries
            // collects load.
            for (st in workoutDays) {
                if (st.duration != 0) wtEntries.add(st.duration.toFloat())      // Workout Time
                if (st.calories != 0) calEntries.add(st.calories.toFloat())    // Calories
                if (st.exerciseCount != 0) exEntries.add(st.exerciseCount.toFloat()) // Exercises
                workoutEntries.add(st.workoutCount.toFloat()) // Workouts
                if (st.seriesCount != 0) seriesEntries.add(st.seriesCount.toFloat()) // Series
                if (st.load != 0f) repEntries.add(st.load)      // Load
                if (st.repetitions != 0) loadEntries.add(st.repetitions.toFloat()) // Repetitions

            }

            // With exactly one non-zero day, the list is replaced by every day's value, zeros
            // included, so the chart gets more than one point. Example: periodDays 7 with 45
            // minutes on one day gives seven values with a single 45. With two or more non-zero
            // days only those values remain; with none the list stays empty.
            if(wtEntries.size == 1){
                wtEntries.clear()
                for (st in workoutDays) {
                    wtEntries.add(st.duration.toFloat())
                }
            }
            if(calEntries.size == 1){
                calEntries.clear()
                for (st in workoutDays) {
                    calEntries.add(st.calories.toFloat())

                }
            }
            if(exEntries.size == 1){
                exEntries.clear()
                for (st in workoutDays) { // Exercises
                    exEntries.add(st.exerciseCount.toFloat())

                }
            }
            if(seriesEntries.size == 1){
                seriesEntries.clear()
                for (st in workoutDays) { // Series
                    seriesEntries.add(st.seriesCount.toFloat())
                }
            }
            if(repEntries.size == 1){
                repEntries.clear()
                for (st in workoutDays) { // Load
                    repEntries.add(st.load)
                }
            }
            if(loadEntries.size == 1){
                loadEntries.clear()
                for (st in workoutDays) { // Repetitions
                    loadEntries.add(st.repetitions.toFloat())
                }
            }

            // Zeros add nothing, so this sum equals the period's total calories whether or not the
            // list was expanded above.
            var caloriesSum = 0f
            for(cal in calEntries) caloriesSum += cal

            // Primeira linha: apenas 3 cards
            items.add(StatisticsModel(StatisticKind.WORKOUT_TIME, entriesTotal[2].value, -1f, getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workout_time), if (wtEntries.isNotEmpty()) wtEntries.toList() else null))
            items.add(StatisticsModel(StatisticKind.CALORIES, caloriesSum, getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.calories), if (calEntries.isNotEmpty()) calEntries.toList() else null))
            items.add(StatisticsModel(StatisticKind.EXERCISES, entriesTotal[0].value, "", if (exEntries.isNotEmpty()) exEntries.toList() else null))

            // The adapter's items are cast unchecked to ArrayList<StatisticsModel>, then replaced
            // in place before refresh().
            @Suppress("UNCHECKED_CAST")
            val rows = registerUser.items as ArrayList<StatisticsModel>
            rows.clear()
            rows.addAll(items)
            registerUser.refresh()

            // ========== SEGUNDA LINHA: Séries, Repetitions, Carga ==========
            val secondRowItems = ArrayList<StatisticsModel>()
            // Unlike the first row, these cards always get a list, which is empty rather than null
            // when no day has a value.
            secondRowItems.add(StatisticsModel(StatisticKind.SERIES, entriesTotal[3].value, "", seriesEntries.toList()))
            secondRowItems.add(StatisticsModel(StatisticKind.REPETITIONS, entriesTotal[4].value, "", loadEntries.toList()))
            // Any unityType other than "UNITY_IMPERIAL" shows kg; only the label changes, and the
            // load value is not converted here.
            val unit = if (myDbNew.getUserProfile().unityType == "UNITY_IMPERIAL") "lb" else "kg"
            secondRowItems.add(StatisticsModel(StatisticKind.LOAD, entriesTotal[5].value, unit, repEntries.toList()))

            // The second adapter's items are replaced in place, and the whole list is redrawn
            // through notifyDataSetChanged.
            registerLocale.items.clear()
            registerLocale.items.addAll(secondRowItems)
            registerLocale.notifyDataSetChanged()

            // --- CONFIGUROO GRÁFICO DE TORTA --
            pieChart = binding.chartSection.first as PieChart
            pieChart!!.description.a = false
            pieChart!!.k(0f)
            pieChart!!.dragDecelerationFrictionCoef = 0.95f
            pieChart!!.isDrawHoleEnabled = false
            pieChart!!.setTransparentCircleColor(Color.WHITE)
            pieChart!!.setTransparentCircleAlpha(110)
            pieChart!!.holeRadius = 58f
            pieChart!!.transparentCircleRadius = 61f
            pieChart!!.setDrawCenterText(false)
            pieChart!!.rotationAngle = 0f
            pieChart!!.isRotationEnabled = false
            pieChart!!.isHighlightPerTapEnabled = false
            // Animação de entrada no eixo Y
            val chartAnimator = pieChart!!.F
            // ObjectAnimator finds a setPhaseY setter on the target by name, so the target must
            // keep that setter. phaseY runs from 0 to 1 over 1400 ms with an accelerate-decelerate
            // curve.
            val animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f)
            animator.setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
            animator.setDuration(1400)
            animator.addUpdateListener(chartAnimator.a)
            animator.start()
            // Values are drawn as percentages and slice labels are hidden.
            pieChart!!.setUsePercentValues(true)
            pieChart!!.setDrawEntryLabels(false)
            // Legenda
            val l = pieChart!!.legend
            l.i = 3
            l.h = 2
            l.j = 1
            l.w = true
            l.l = 5
            l.m = 9f
            l.a(14f)
            // Usa cor de texto primária do tema
            l.f = ColorResolver.getColor(requireContext(), com.galdeVik.pedro.gymWorkoutPlan.R.color.textPrimary)
            l.o = 20f
            l.p = 10f
            // The data set wraps the fragment's chartEntries list as it stands when load reaches
            // this point.
            pieDataSet = PieDataSet(chartEntries)
            // Cores personalizadas
            val col = ArrayList<Int>()
            col.add(Color.rgb(244, 67, 54))
            col.add(Color.rgb(33, 150, 243))
            col.add(Color.rgb(255, 127, 30))
            col.add(Color.rgb(233, 30, 99))
            col.add(Color.rgb(0, 199, 190))
            col.add(Color.rgb(76, 175, 80))
            col.add(Color.rgb(156, 39, 176))
            col.add(Color.rgb(0, 150, 136))
            col.add(Color.rgb(121, 85, 72))
            col.add(Color.rgb(88, 86, 214))
            col.add(Color.rgb(142, 142, 147))
            col.add(Color.rgb(201, 52, 0))
            col.add(Color.rgb(0, 113, 164))
            pieDataSet?.let {
                it.a = col
                it.o(0f)
                it.s = P4.f_2.c(5f)
            }
            // Called only after both adapters and the pie data set are assigned.
            setupRecycler()

            // titles
            when(periodDays){
                7 -> {
                    (binding.firstText as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last7Days)
                    (binding.chartSection.second as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last7Days)
                    // The workout total from entriesTotal[1] picks the text: 0 shows the
                    // no-workouts string, 1 the singular format and 2 or more the plural format.
                    // The count and the day count are passed as format arguments, and the result
                    // is parsed as HTML with the legacy mode from API 24 on.
                    val workoutCount = entriesTotal[1].value.toInt()
                    if (workoutCount == 0) {
                        (binding.secondText as TextView).setText(getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.no_workouts_recorded))
                    } else if (workoutCount == 1) {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workout_count_in_last, workoutCount, 7)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    } else {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workouts_count_in_last, workoutCount, 7)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    }
                }
                14 -> {
                    (binding.firstText as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last14Days)
                    (binding.chartSection.second as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last14Days)
                    val workoutCount = entriesTotal[1].value.toInt()
                    if (workoutCount == 0) {
                        (binding.secondText as TextView).setText(getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.no_workouts_recorded))
                    } else if (workoutCount == 1) {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workout_count_in_last, workoutCount, 14)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    } else {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workouts_count_in_last, workoutCount, 14)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    }
                }
                28 -> {
                    (binding.firstText as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last28Days)
                    (binding.chartSection.second as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last28Days)
                    val workoutCount = entriesTotal[1].value.toInt()
                    if (workoutCount == 0) {
                        (binding.secondText as TextView).setText(getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.no_workouts_recorded))
                    } else if (workoutCount == 1) {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workout_count_in_last, workoutCount, 28)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    } else {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workouts_count_in_last, workoutCount, 28)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    }
                }
                90 -> {
                    (binding.firstText as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last90Days)
                    (binding.chartSection.second as TextView).setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.last90Days)
                    val workoutCount = entriesTotal[1].value.toInt()
                    if (workoutCount == 0) {
                        (binding.secondText as TextView).setText(getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.no_workouts_recorded))
                    } else if (workoutCount == 1) {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workout_count_in_last, workoutCount, 90)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    } else {
                        val htmlText = getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.workouts_count_in_last, workoutCount, 90)
                        (binding.secondText as TextView).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlText))
                    }
                }
            }

            // update charts
            updateChart()
            // ---- INICIA TAREFA ASSÍNCRONA ----
            lifecycleScope.launch { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) setupBlurOverlay() }

            (binding.progressBar as ProgressBar).setVisibility(View.GONE)
            binding.lastView.setVisibility(View.GONE)
        }
    }
}
