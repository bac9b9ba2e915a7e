package app.freestyle2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.freestyle.FreestyleWorkoutLocalSource
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

/**
 * The muscle-focus sheet's state (app.equipment.PurchaseDialogFragment): the muscle tags it lists,
 * the tags of the muscles still fatigued by recent workouts, and its one-off events.
 */
class MuscleFocusViewModel(private val localSource: FreestyleWorkoutLocalSource) : ViewModel() {
    sealed class Event {
        class Error(val message: String) : Event()
    }

    /** The muscles the sheet lists: the upper body's, then the lower body's. */
    val muscleTags = MutableLiveData<List<Any?>>(listOf(
        MuscleFocusTag.CHEST, MuscleFocusTag.TRICEPS, MuscleFocusTag.SHOULDERS, MuscleFocusTag.BACK, MuscleFocusTag.BICEPS,
        MuscleFocusTag.ABDOMEN, MuscleFocusTag.FOREARM, MuscleFocusTag.LEG, MuscleFocusTag.GLUTEOS, MuscleFocusTag.LEG_LAT,
        MuscleFocusTag.CALVES))
    val events = MutableLiveData<Event>()

    /** The muscle tag ids with a fatigue level above zero. */
    fun getFatiguedMuscleTags(): List<Int> =
        localSource.database.getMuscleFatigues().filter { it.level_fatigue > 0f }.map { it.id_tag_app_muscle }
}
