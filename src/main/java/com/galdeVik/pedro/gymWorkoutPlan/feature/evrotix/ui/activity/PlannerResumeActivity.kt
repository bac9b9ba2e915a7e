/*
 * Shows totals for the current workout plan and lets the user reset the plan or leave the screen.
 * onCreate inflates the layout, checks that each required view exists, and bundles the views it
 * uses into a BindingBuilder. It then logs the screen to two event trackers and creates the
 * ViewModel. Next it walks the plan's phases and days through the ViewModel's repository to build
 * the totals, and writes them into the binding's text views. The toolbar and resume button both
 * close the screen through finish, which plays the exit transition.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity

import app.analytics2.FirebaseEventLogger
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.base.LocalizedActivity
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.billing2.AppHelpers
import app.dispatch3.MultiTypeHandler
import dagger.hilt.android.AndroidEntryPoint
import app.phase.BindingBuilder
import javax.inject.Inject
import kotlin.text.t_2
import app.events2.AppEventTracker
import app.calendar.util.GymAppUtils
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel

/**
 * Resume screen of the custom workout planner: shows week, day, series and time totals of the current plan.
 */
@AndroidEntryPoint
class PlannerResumeActivity : LocalizedActivity()  {

    /**
     * Assigned once in onCreate; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: BindingBuilder
    private lateinit var viewModel: EvroTixViewModel

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Guards initLayout, so a second call leaves the loggers already assigned untouched.
     */
    private var injected = false

    // Fills the injected fields from the app component, once.
    override fun initLayout() {
        if (!injected) {
            injected = true
            // The cast to app.di.AppComponent throws a ClassCastException if the object returned
            // is another type.
            val singletonComponent = (a() as app.di.AppComponent).appModule
            registerFirebaseEvents = singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = singletonComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    override fun finish() {
        // The exit transition is applied after super.finish so it replaces the default close
        // animation.
        super.finish()
        overridePendingTransition(2130772011, 2130772003)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppHelpers.applyStatusBarColor(this, 2131100966)

        // Inflates the layout and fails with the resource name of the first missing view.
        val rootView = layoutInflater.inflate(2131558464, null, false)
        // Builds the exception only when a lookup yields null, naming the resource so the failing
        // view is easy to find.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // These results are not kept, so this lookup and the others without a val only check that
        // the view is present.
        e_2.o<AppBarLayout>(rootView, 2131361904) ?: throw missingView(2131361904)
        e_2.o<MaterialCardView>(rootView, 2131362063) ?: throw missingView(2131362063)
        val resetButton = e_2.o<CompCtaButtonDefault>(rootView, 2131362530) ?: throw missingView(2131362530)
        val resumeButton = e_2.o<CompCtaButtonDefault>(rootView, 2131362536) ?: throw missingView(2131362536)
        e_2.o<MaterialTextView>(rootView, 2131363896) ?: throw missingView(2131363896)
        e_2.o<MaterialTextView>(rootView, 2131363945) ?: throw missingView(2131363945)
        e_2.o<MaterialTextView>(rootView, 2131363968) ?: throw missingView(2131363968)
        e_2.o<MaterialTextView>(rootView, 2131364048) ?: throw missingView(2131364048)
        val weeksText = e_2.o<MaterialTextView>(rootView, 2131364170) ?: throw missingView(2131364170)
        val daysText = e_2.o<MaterialTextView>(rootView, 2131364171) ?: throw missingView(2131364171)
        e_2.o<MaterialTextView>(rootView, 2131364280) ?: throw missingView(2131364280)
        e_2.o<MaterialTextView>(rootView, 2131364320) ?: throw missingView(2131364320)
        val seriesText = e_2.o<MaterialTextView>(rootView, 2131364394) ?: throw missingView(2131364394)
        val timeText = e_2.o<MaterialTextView>(rootView, 2131364548) ?: throw missingView(2131364548)
        e_2.o<MaterialTextView>(rootView, 2131364438) ?: throw missingView(2131364438)
        e_2.o<MaterialTextView>(rootView, 2131364473) ?: throw missingView(2131364473)
        val toolbarView = e_2.o<MaterialToolbar>(rootView, 2131364603) ?: throw missingView(2131364603)
        val firstLine = e_2.o<View>(rootView, 2131364743) ?: throw missingView(2131364743)
        val secondLine = e_2.o<View>(rootView, 2131364750) ?: throw missingView(2131364750)

        // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
        // here.
        val layout = rootView as ConstraintLayout
        binding = BindingBuilder(
            layout, resetButton, resumeButton, weeksText, daysText,
            seriesText, timeText, toolbarView, firstLine, secondLine
        )
        setContentView(layout)

        overridePendingTransition(2130771999, 2130772001)

        // Both trackers receive the same screen name, once per onCreate, so a recreated activity
        // logs it again.
        registerFirebaseEvents.registerSimpleEvent("planner_resume_screen")
        registerMetaEvents.logScreenEvent("planner_resume_screen")

        // The ViewModel is scoped to this activity, and initialize runs before the repository is
        // read below.
        viewModel = ViewModelProvider(this)[EvroTixViewModel::class.java]
        viewModel.initialize()

        with(binding) {


            toolbar.setNavigationOnClickListener {
                finish()
            }


            // The plan is reset before the screen closes, with result 10 (MultiTypeHandler kind 25), on which the
            // plan page reloads its weeks.
            reset.setOnCompCtaClickListener {
                viewModel.resetPlan()
                MultiTypeHandler(this@PlannerResumeActivity, 25).onAction()
            }

            resumeBtn.setOnCompCtaClickListener {
                finish()
            }
        }

        // Sums weeks, days, completed days, series and time over all phases of the current plan.
        val repository = viewModel.repository
        // Runs synchronously inside onCreate, so the totals are complete before the views are
        // filled.
        val plan = repository.dao.getCurrentPlanBlocking()
        var totalWeeks = 0
        var periodWeeks = 0
        var totalDays = 0
        var totalCompleted = 0
        var totalSeries = 0
        var totalTime = 0
        // With no current plan, a default EvroTixPlan supplies the id used to look up
        // phases.
        for (phase in repository.getEvroTixPhases((plan ?: EvroTixPlan()).id)) {
            // Only the digit characters of period survive the filter, so "4 weeks" gives "4" and
            // "1-2" gives "12" before conversion to the added count.
            totalWeeks += kotlin.text.a_2.a(t_2.R(phase.period.filter { it.isDigit() }))
            val days = repository.getEvroTixDays(phase.id)
            // Counts every day of the phase, whatever its status, so it is the denominator for
            // totalCompleted.
            totalDays += days.size
            for (day in days) {
                // The match is exact and case-sensitive, so any other spelling of the status is
                // treated as not done.
                if (day.workoutStatus == "COMPLETED") {
                    totalCompleted++
                    val exercises = repository.dao.getWorkoutExercises(day.workoutDayId)
                    // Adds the number of exercise rows of each completed day, not any per-exercise
                    // set count.
                    totalSeries += exercises.size
                    totalTime += GymAppUtils.calculateTotalTime(exercises).toInt()
                }
            }
            // A week (the days sharing one tagWeek) counts as done once every one of its days is
            // completed.
            periodWeeks += days.groupBy { it.tagWeek }.values.count { week -> week.all { it.workoutStatus == "COMPLETED" } }
        }

        with(binding) {
            // Both texts share one format with the done count first, so 3 finished weeks of 8 fill
            // it as (3, 8).
            weeksPeriodText.text = getString(2132022370, periodWeeks, totalWeeks)
            daysPeriodText.text = getString(2132022370, totalCompleted, totalDays)
            // The exercises done and their calories (GymAppUtils.calculateTotalTime, shown in kcal as on the day cards),
            // each under its caption.
            seriesPeriodText.text = totalSeries.toString()
            timePeriodText.text = getString(R.string.plan_summary_kcal, totalTime)
        }


    }

}
