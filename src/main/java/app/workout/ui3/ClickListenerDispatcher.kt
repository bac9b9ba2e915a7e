/*
 * Routes a view click to one of several adapters, holders or screens, choosing the branch by an
 * integer type code and casting target and argument to the types that code expects. Callers build
 * one instance per bound view and must pair each code with matching objects, because a mismatch
 * fails with ClassCastException only when the click happens. Most codes forward the argument to a
 * callback on the target, and some then refresh the target so the change is drawn. The final
 * branch opens an exercise sheet for whichever workout day the 1RM assistant screen holds.
 */
package app.workout.ui3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat as ContextUtils
import app.counter.ItemCounter
import app.statistics.StatisticsAdapter
import callbacks.ItemCallback
import app.ui.adapters.MultiClickListener
import app.radio.RadioListModel
import app.workout5.ExpandableAdapter
import app.workout5.ExpandableHolder
import app.workout5.FreestyleWorkoutAdapter
import app.workout5.ExerciseListAdapter
import app.workout5.WorkoutAssistantFlow
import app.workout.assistant2.WorkoutExercisesSheet
import app.workout.ui4.SerieAdapter
import app.dranenia.ActivityHookCallbacks
import app.binding2.WorkoutPlanBinding
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

class ClickListenerDispatcher(
    val type: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any code outside 0 through 9, including negatives, lands in the else branch, so it must
        // carry the assistant activity as target.
        when (type) {
            0 -> {
                target as SelectableItemAdapter
                target.onItemClick(argument as TagTitleDescModel)
            }

            1 -> {
                val item = argument as TagTitleImageModel
                target as StatisticsAdapter
                // The tag is stored and the list redrawn first, so the highlight is already
                // updated when the two callbacks receive the item and true.
                target.selectedTag = item.tag
                target.refresh()
                (target.listener as ItemCallback).invoke(item)
                (target.selection as ItemCallback).invoke(true)
            }

            2 -> {
                target as PairListAdapter
                target.onEditClick.invoke(argument as Pair<Int, CharSequence>)
            }

            3 -> {
                target as ActivityHookCallbacks
                argument as TagHourModel
                target.onItemClick.invoke(argument)
            }

            4 -> {
                val l = target as MaterialButton
                // The page launch and the SerieAdapter flag both happen on every click, in this
                // order.
                ContextUtils.startActivity(l.context, Intent(l.context, LandingPageActivity::class.java), null)
                (argument as SerieAdapter).isFirstSerieExpanded = true
            }

            5 -> {
                target as ItemCounter
                argument as MultiClickListener
                // The argument's own click handling runs first, and only then is the counter told
                // of a change of 1.
                argument.onClick(view)
                target.onChanged(1)
            }

            6 -> {
                target as FreestyleWorkoutAdapter
                argument as FreestyleWorkoutModel
                target.itemClickHandler(argument)
            }

            7 -> {
                (target as ExerciseListAdapter).headerClickHandler?.invoke(argument as ItemHeaderFreestyleWorkoutModel)
            }

            8 -> {
                target as ExpandableHolder
                argument as ExpandableAdapter
                // The flag flips on each click and the adapter refresh is what makes the new state
                // visible.
                target.isExpanded = target.isExpanded.not()
                argument.refresh()
            }

            9 -> {
                target as WorkoutAssistantFlow
                argument as RadioListModel
                target.onSelect.invoke(argument)
            }

            else -> {
                target as WorkoutAssistant1RMActivity

                // Without a workout service the click does nothing.
                val service = target.workoutService ?: return
                val workoutDay = target.workoutDay
                val evroTixDay = target.evroTixDay
                val freestyleWorkoutDay = target.freestyleWorkoutDay
                val historicWorkoutDay = target.historicWorkoutDay
                val exploreWorkoutDay = target.exploreWorkoutDay
                // Takes the first non-null day in this fixed order and pairs it with a key string;
                // for example, with workoutDay null and evroTixDay set, the result is
                // "custom_workout_day" to evroTixDay. If all five are null, the click is ignored.
                val workoutDayModel = when {
                    workoutDay != null -> "workout_day" to workoutDay
                    evroTixDay != null -> "custom_workout_day" to evroTixDay
                    freestyleWorkoutDay != null -> "freestyle_workout_day" to freestyleWorkoutDay
                    historicWorkoutDay != null -> "historic_workout_day" to historicWorkoutDay
                    exploreWorkoutDay != null -> "explore_workout_day" to exploreWorkoutDay
                    else -> null
                } ?: return
                // Read before the sheet opens, so the sheet receives the exercise that was current
                // at click time.
                val exercisePosition = service.currentExercisePosition
                val dialog = WorkoutExercisesSheet()
                argument as WorkoutPlanBinding
                // Redraws the screen from the service when the sheet closes, so changes made there appear.
                dialog.dismissCallback = {
                    target.executeRefreshExercises()
                }
                // The Pair goes in through putSerializable, which Kotlin's Pair supports, so the
                // day value inside it must be serializable as well.
                dialog.arguments = Bundle().apply {
                    putInt("exercise_position_on_screen_open", exercisePosition)
                    putSerializable("workout_type", workoutDayModel)
                }
                dialog.show(target.supportFragmentManager, dialog.tag)
            }
        }
    }
}
