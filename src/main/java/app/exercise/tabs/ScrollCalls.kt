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
