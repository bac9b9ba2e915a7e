package app.exercise.tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exercise.ui.ExerciseSearchFragment
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity

// The scroll listener's calls under the names it makes them: the screens' view models through
// getters, and RecyclerView's item count (G) and last visible position (U0).

fun ExerciseFilterActivity.getViewModel() = viewModel

fun ExerciseSearchFragment.getViewModel() = viewModel

fun RecyclerView.LayoutManager.G(): Int = itemCount

fun LinearLayoutManager.U0(): Int = findLastVisibleItemPosition()

// First visible (Q0), first and last completely visible (T0, V0) positions; l0 jumps the list to a position
// (the first load of the body timeline; no position, -1, leaves it where it is).
fun LinearLayoutManager.Q0(): Int = findFirstVisibleItemPosition()

fun LinearLayoutManager.T0(): Int = findFirstCompletelyVisibleItemPosition()

fun LinearLayoutManager.V0(): Int = findLastCompletelyVisibleItemPosition()

fun RecyclerView.l0(position: Int) = scrollToPosition(position)

/**
 * o0 puts the list at a position (later loads of the body timeline, as the plan's phase list does): its caller hands it
 * -1 (no position pending), which leaves the list where it is, as scrollToPosition does.
 */
fun RecyclerView.o0(position: Int) = scrollToPosition(position)
