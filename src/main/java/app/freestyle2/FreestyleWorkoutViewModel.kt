package app.freestyle2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.freestyle.FreestyleWorkoutRepository
import app.radio.RadioListModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout

/**
 * The freestyle header sheet's state (app.equipment.HeaderWorkoutFragment): the options listed for
 * the header being edited (uiState) and the sheet's messages (events: a LoadListAction asks for a
 * header's list, EmptyWorkoutState closes the sheet).
 */
class FreestyleWorkoutViewModel(
    private val application: Application,
    private val repository: FreestyleWorkoutRepository
) : ViewModel() {
    val uiState = MutableLiveData<List<RadioListModel>>()
    val events = object : MutableLiveData<WorkoutSection>() {
        override fun setValue(value: WorkoutSection?) {
            super.setValue(value)
            if (value is LoadListAction) uiState.value = options(value.headerWorkout)
        }
    }

    /** The header's choices from the repository; other headers have no list here. */
    private fun options(headerWorkout: HeaderWorkout): List<RadioListModel> = when (headerWorkout) {
        HeaderWorkout.GOAL_WORKOUT -> repository.goals(application)
        HeaderWorkout.DURATION_WORKOUT -> repository.durations(application)
        HeaderWorkout.LEVEL_WORKOUT -> repository.levels(application)
        else -> emptyList()
    }
}
