/*
 * Handles results passed back to the statistics retrospective screen, with behavior chosen by
 * clickId. With 0 it takes an event, waits half a second on the main thread, stores the tutorial
 * flag as false and shows a tutorial overlay pointing at the calendar icon. With any other value
 * it takes a chosen MonthModel and writes its month and year into the view model's state. It then
 * computes workout statistics for that month and the month before it and stores both in the same
 * state.
 */
package app.retrospective2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.util.TypedValue
import android.widget.TextView
import app.exercise.tabs.NavigationClickListener
import app.statistics2.StatisticsRetrospectiveEvent
import app.statistics2.StatisticsViewModel
import app.tutorial.TutorialOverlayBuilder
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import statistics.WorkoutStatsCalculator

class RetrospectiveCallback (private val activity: StatisticsRetrospectiveActivity,
                             private val clickId: Int
): (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (clickId) {
            0 -> {
                // The cast throws ClassCastException if input is null or is not a
                // StatisticsRetrospectiveEvent.
                val event = input as StatisticsRetrospectiveEvent
                when (event) {
                    is StatisticsRetrospectiveEvent -> {
                        // The coroutine runs on the main thread, which the view work below needs,
                        // and it starts only after a 500 ms delay.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            // The Application comes from the repository cast to
                            // WorkoutStatsCalculator, and the cast throws for any other repository
                            // type; the preferences file is named after the package.
                            val context = (activity.viewModel.repository as WorkoutStatsCalculator).application
                            // The flag is written before any overlay work, so it is stored even if
                            // building or showing the overlay fails; apply saves it
                            // asynchronously.
                            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
                                .putBoolean("SHOW_TUTORIAL_STATISTICS_RETROSPECTIVE", false).apply()

                            val calendarIcon = activity.binding.imageViewCalendar
                            val overlayBuilder = TutorialOverlayBuilder(activity)
                            overlayBuilder.target = calendarIcon
                            overlayBuilder.shapeRadius = 80
                            overlayBuilder.cornerRadius = -1
                            overlayBuilder.closeOnTouch = false
                            overlayBuilder.boppingEffect = false
                            overlayBuilder.highlightTarget = true
                            overlayBuilder.shapeGravity = 2
                            overlayBuilder.prepare()
                            overlayBuilder.showPointer = true
                            overlayBuilder.dismissOnTargetTouch = false
                            overlayBuilder.padding = 40f
                            overlayBuilder.primaryColor = activity.resources.getColor(2131101039)
                            overlayBuilder.accentColor = activity.resources.getColor(2131101039)
                            val tutorialOverlay = overlayBuilder.build()

                            // These views are looked up by resource id inside the built overlay's
                            // view, so build must come first.
                            val titleView = tutorialOverlay.overlayView.findViewById<TextView>(2131364540)
                            val messageView = tutorialOverlay.overlayView.findViewById<TextView>(2131364521)
                            val negativeButton: View = tutorialOverlay.overlayView.findViewById<TextView>(2131362004)
                            val positiveButton = tutorialOverlay.overlayView.findViewById<TextView>(2131362008)

                            // Only the positive button stays visible, and its click goes to a
                            // NavigationClickListener holding the overlay with code 11.
                            negativeButton.visibility = View.GONE
                            titleView.text = activity.getString(2132017936)
                            messageView.text = activity.getString(2132017935)
                            positiveButton.text = activity.getString(2132017934)
                            positiveButton.setOnClickListener(
                                NavigationClickListener(tutorialOverlay, 11)
                            )

                            tutorialOverlay.show()

                            // The margins are changed after show, and 2 dp is converted to pixels
                            // with the display density, so at density 2.0 each margin is 4 px.
                            val containerWidget: View = tutorialOverlay.overlayView.findViewById(2131362419)
                            // This cast throws if the container's layout params are not
                            // MarginLayoutParams.
                            val layoutParams = containerWidget.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.marginEnd = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 2f,
                                activity.resources.displayMetrics
                            ).toInt()
                            layoutParams.marginStart = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 2f,
                                activity.resources.displayMetrics
                            ).toInt()
                            // Assigning layoutParams again makes the view apply the changed
                            // margins.
                            containerWidget.layoutParams = layoutParams
                        }
                    }
                }
            }


            else -> {
                // As in the event branch, input of any other type makes this cast throw.
                val month = input as MonthModel
                val viewModel = activity.viewModel

                // The selection is stored first, in its own update, before any statistics are
                // computed.
                viewModel.state.update {
                    it.copy(
                        month = month.name,
                        year = month.year
                    )
                }

                // Statistics of the chosen month and of the month before it
                val monthOffset = StatisticsViewModel.getMonthOffset(month.name, month.year)
                // The returned pairs are used as the start and end of each range, and the offset
                // plus one gives the earlier month.
                val lastMonthRange = StatisticsViewModel.getNMonthFromMillisRange(monthOffset + 1)
                val currentMonthRange = StatisticsViewModel.getNMonthFromMillisRange(monthOffset)

                val calculator = viewModel.repository as WorkoutStatsCalculator
                // Both queries run on the thread that called invoke, and this cast throws if the
                // repository is not a WorkoutStatsCalculator.
                val lastMonthStats = calculator.getWorkoutStatsByDateRange(
                    lastMonthRange.first,
                    lastMonthRange.second
                )
                val currentMonthStats = calculator.getWorkoutStatsByDateRange(
                    currentMonthRange.first,
                    currentMonthRange.second
                )

                // A second update writes both results together and copies every other field from
                // the state current at that moment.
                viewModel.state.update {
                    it.copy(
                        lastMonthStatistics = lastMonthStats,
                        currentMonthStatistics = currentMonthStats
                    )
                }
            }
        }
    }
}
