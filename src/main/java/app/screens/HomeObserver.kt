/*
 * Observes LiveData values for the workouts screen, casting each untyped value by the type code
 * given at construction and writing it into the fragment's views. Code 0 switches between the
 * empty-plan layout and the plan card. Code 1 fills the completed-trainings text and progress.
 * Code 2 loads calendar days into the adapter and picks a daily phrase. Code 3 sets the subtitle,
 * and any other code sets the streak text. The phrase is stored in the app's private preferences
 * with the day it was chosen for, so it changes only when the shown day's timestamp is newer.
 */
package app.screens

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.view.View
import androidx.lifecycle.H_2
import androidx.lifecycle.Observer
import goals.GoalTagFormatter
import app.model4.CalendarDay as CalendarWorkoutModel
import app.model4.WorkoutMessageType
import app.model4.WorkoutPhraseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan

class HomeObserver(val fragment: WorkoutsFragment, val type: Int) :
    Observer<Any> {
    /**
     * A value of the wrong type for this code throws ClassCastException.
     */
    override fun onChanged(value: Any) {
        when(this.type) {
            0 -> {
                val trimmed = value as EvroTixPlan
                // An empty id shows the empty layout. Otherwise the card is shown with the plan
                // name and formatted goal tags, and the else-if is always true once reached.
                if (trimmed.id.isEmpty()) {
                    fragment.binding.emptyPlanLayout.root.visibility = View.VISIBLE
                    fragment.binding.planCardLayout.target.visibility = View.GONE
                } else if (!trimmed.id.isEmpty()) {
                    fragment.binding.planCardLayout.target.visibility = View.VISIBLE
                    fragment.binding.emptyPlanLayout.root.visibility = View.GONE
                    fragment.binding.planCardLayout.buffer.text = trimmed.name
                    val goalTagDisplay = GoalTagFormatter.format(fragment.context, trimmed.goalTagList)
                    fragment.binding.planCardLayout.scratch.text = goalTagDisplay
                }
            }
            1 -> {
                // The same number fills the message and the progress bar, so it should be within
                // the bar's range.
                val field = value as Int
                fragment.binding.planCardLayout.helper.text =
                    fragment.resources.getString(R.string.label_trainings_completed_message, field)
                fragment.binding.planCardLayout.extra.progress = field
            }
            2 -> {
                // The fragment keeps this same list instance, while the adapter's items are
                // cleared and refilled with its elements.
                val plans = value as ArrayList<CalendarWorkoutModel>
                fragment.plansList = plans
                val adapter = fragment.workoutsAdapter
                adapter.items.clear()
                adapter.items.addAll(plans)
                adapter.refresh()
                val rV = fragment.workoutsRecycler.layoutManager
                // Scrolls to and reads index 28, so the list needs at least 29 entries and the
                // recycler needs a layout manager, or this throws.
                rV!!.scrollToPosition(28)
                val viewModel = fragment.homeViewModel
                val workoutDay = plans[28]

                val WANT_WORKOUT = WorkoutMessageType.HAS_WORKOUT
                val NOT_WORKOUT = WorkoutMessageType.HAS_NO_WORKOUT

                val WORKOUT_TYPE = if (workoutDay.hasWorkout) WANT_WORKOUT else NOT_WORKOUT

                val context = fragment.requireContext()

                // Acceso directo a SharedPreferences
                val prefs =
                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

                // The stored day defaults to 0, so the first run always picks a new phrase.
                val lastDay = prefs.getLong("workoutMessageDay", 0)
                val currentDay = workoutDay.timestamp

                val message: String? = if (lastDay < currentDay) {
                    // One phrase is HAS_WORKOUT and six are HAS_NO_WORKOUT, so the filtered list
                    // holds 1 or 6 entries.
                    val list = ArrayList<WorkoutPhraseModel>()
                    val w1 = context.getString(R.string.label_workout_message_1)
                    list.add(WorkoutPhraseModel(w1, WANT_WORKOUT))
                    val NOT_WANT = context.getString(R.string.label_workout_not_want_1)
                    list.add(WorkoutPhraseModel(NOT_WANT, NOT_WORKOUT))
                    val haveS = context.getString(R.string.label_workout_not_have_schedule_1)
                    list.add(WorkoutPhraseModel(haveS, NOT_WORKOUT))
                    val everyW = context.getString(R.string.label_not_everyweek_1)
                    list.add(WorkoutPhraseModel(everyW, NOT_WORKOUT))
                    val mB = context.getString(R.string.label_no_breaks_1)
                    list.add(WorkoutPhraseModel(mB, NOT_WORKOUT))
                    val doneP = context.getString(R.string.label_done_part_1)
                    list.add(WorkoutPhraseModel(doneP, NOT_WORKOUT))
                    val unexpectedEvent =
                        context.getString(R.string.label_unexpected_events_1)
                    list.add(WorkoutPhraseModel(unexpectedEvent, NOT_WORKOUT))
                    val filtered: List<WorkoutPhraseModel> = list.filter {
                        it.type == WORKOUT_TYPE
                    }

                    // For example, 1234567 % 6 = 1 picks the second no-workout phrase; with one
                    // entry the index is always 0.
                    val millisecond =
                        System.currentTimeMillis() % filtered.size

                    // Seleccionar frase según el milisegundo actual

                    val workoutMessage = filtered[millisecond.toInt()]
                    // The phrase and its day are saved by two separate asynchronous edits.
                    prefs.edit().putString("workoutMessage", workoutMessage.message).apply()
                    prefs.edit().putLong("workoutMessageDay", currentDay).apply()
                    workoutMessage.message

                } else {
                    // ===== USAR VALOR GUARDADO =====
                    val saved = prefs.getString("workoutMessage",
                        context.getString(R.string.label_no_breaks_1)
                    )
                    // A stored null or empty phrase falls back to the no-breaks phrase; otherwise
                    // the stored phrase is read again.
                    if (saved.isNullOrEmpty()) {
                        context.getString(R.string.label_no_breaks_1)
                    } else {
                        prefs.getString("workoutMessage",
                            context.getString(R.string.label_no_breaks_1)
                        )
                    }
                }

                // setValue requires the main thread, as onChanged normally runs there.
                viewModel.pendingItemsLiveData.value = message

            }
            3 -> {
                val value = value as String
                // Code 3 writes the value straight into the subtitle.
                fragment.subtitleView.text = value
            }
            else -> {
                val streak = value as String
                // Any code above 3 is treated as the streak text.
                fragment.binding.streakText.text = streak
            }
        }
    }
}
