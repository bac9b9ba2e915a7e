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

/** o0 scrolls the list smoothly to a position (later loads of the body timeline). */
fun RecyclerView.o0(position: Int) = smoothScrollToPosition(position)
