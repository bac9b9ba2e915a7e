/*
 * Shows one month's training totals beside the previous month's, drawn from a StatisticsViewModel
 * state. Injection through the context listener must fill the two loggers and the tracker before
 * onCreate logs the screen. The view model is built by the overridden
 * defaultViewModelProviderFactory, which derives its factory from the one super provides. onCreate
 * inflates the layout into the hand-written Binding, wires the back and calendar icons and starts
 * collectState in lifecycleScope. render rewrites the title and both summaries from any state
 * passed to it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics2.FirebaseEventLogger
import app.catalog2.CategoryTable
import app.events2.AppEventTracker
import app.exercise.listeners.ActivityInjector
import app.retrospective2.RetrospectiveClickListener
import app.retrospective2.collectState
import app.statistics2.MonthlyStatistics
import app.statistics2.StatisticsState
import app.statistics2.StatisticsViewModel
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import kotlinx.coroutines.launch
import java.text.DateFormatSymbols

/**
 * The month retrospective: the chosen month's training next to the month before it. The calendar
 * icon picks the month (app.retrospective2.RetrospectiveClickListener); the state is drawn by
 * app.task.StatisticsCollector (kind 4).
 */
class StatisticsRetrospectiveActivity : BaseActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker
    lateinit var tracker: CategoryTable
    /**
     * The same object as tracker, under a second name.
     */
    val bancoDadosFiltros get() = tracker
    lateinit var binding: Binding
    /**
     * Created lazily on first access, using defaultViewModelProviderFactory as overridden below.
     */
    val viewModel: StatisticsViewModel by viewModels()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 9))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.m(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the layout attributes on the XML root element are not
        // applied.
        binding = Binding(layoutInflater.inflate(R.layout.activity_statistics_retrospective, null))
        setContentView(binding.root)
        // Both loggers must be injected by now; an unset lateinit field throws here.
        firebaseEvents.registerSimpleEvent("statistics_retrospective_screen")
        metaEvents.logSimpleEvent("statistics_retrospective_screen")
        binding.imageViewBack.setOnClickListener(RetrospectiveClickListener(this, 0))
        binding.imageViewCalendar.setOnClickListener(RetrospectiveClickListener(this, 1))
        // Runs in lifecycleScope, so the collection is cancelled when the activity is destroyed.
        lifecycleScope.launch { collectState() }
    }

    /** Shows the state's month and the two months' totals. */
    fun render(state: StatisticsState) {
        // A year of -1 leaves the title as it is. DateFormatSymbols months is indexed from 0 for
        // January, so month 2 gives the locale's name for March.
        if (state.year != -1) binding.textViewTitle.text = "${DateFormatSymbols().months[state.month]} ${state.year}"
        binding.textViewCurrent.text = summary(state.currentMonthStatistics)
        binding.textViewLast.text = summary(state.lastMonthStatistics)
    }

    private fun summary(statistics: MonthlyStatistics?): String {
        // A missing month shows an empty block, not zeros.
        if (statistics == null) return ""
        // trainingTime is divided by 60000 and shown as whole minutes, so 150000 gives 2 min.
        return "${getString(R.string.workouts)}: ${statistics.totalWorkouts}\n" +
                "${getString(R.string.time)}: ${statistics.trainingTime / 60000} min\n" +
                "${getString(R.string.calories)}: ${statistics.calories}\n" +
                "${getString(R.string.exercises)}: ${statistics.exercises}\n" +
                "${getString(R.string.series)}: ${statistics.series}\n" +
                "${getString(R.string.reps)}: ${statistics.reps}"
    }

    /**
     * Starts LandingPageActivity on top of this screen without finishing it.
     */
    fun openLandingPage() = startActivity(Intent(this, LandingPageActivity::class.java))

    /**
     * Looks up the five views once, by id, in the inflated root; if an id is missing from the
     * layout, the non-null property throws NullPointerException at construction.
     */
    class Binding(val root: View) {
        val imageViewBack: ImageView = root.findViewById(R.id.retroStatsBack)
        val imageViewCalendar: ImageView = root.findViewById(R.id.retroStatsCalendar)
        val textViewTitle: TextView = root.findViewById(R.id.retroStatsTitle)
        val textViewCurrent: TextView = root.findViewById(R.id.retroStatsCurrent)
        val textViewLast: TextView = root.findViewById(R.id.retroStatsLast)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
