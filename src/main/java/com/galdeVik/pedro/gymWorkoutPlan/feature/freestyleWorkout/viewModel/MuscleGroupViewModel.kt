/*
 * Supplies muscle tag data for the freestyle workout. The init block fills the LiveData state with
 * fixed upper and lower body tag lists, and getFocusTags turns the repository's fatigue records
 * into focus tags. The fatigue mapping and the tag lists use separate numberings (0 is SHOULDERS
 * in one and CHEST in the other), so an id from one does not match the other.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import livedata.SingleLiveEvent
import model.MuscleGroupType
import muscle.MuscleTagItem
import repository.MuscleRepository
import state.MuscleGroupsState

class MuscleGroupViewModel(
    private val repository: MuscleRepository
) : ViewModel() {

    private val muscleGroups = MutableLiveData(MuscleGroupsState())
    fun getMuscleGroups(): MutableLiveData<MuscleGroupsState> = muscleGroups

    // Single-event stream for UI reactions
    private val events = SingleLiveEvent<Any>()
    fun getEvents(): SingleLiveEvent<Any> = events

    init {
        // Runs once per ViewModel instance during construction, so the lists are in place before
        // any observer attaches; update receives the upper list first, then the lower.
        muscleGroups.value = muscleGroups.value?.update(
            getMuscleTags(MuscleGroupType.UPPER),
            getMuscleTags(MuscleGroupType.LOWER)
        )
    }

    fun getFocusTags(): List<MuscleFocusTag> {
        val muscleFatigueCases = repository.getMuscleFatigues()

        val muscleIds = mutableListOf<Int>()

        for (muscleFatigue in muscleFatigueCases) {
            // Only records with fatigue strictly above 40 count, so a record at exactly 40 is
            // skipped.
            if (muscleFatigue.getLevel_fatigue() > 40f) {
                muscleIds.add(muscleFatigue.getId_tag_app_muscle())
            }
        }

        val muscleFocusTag = mutableListOf<MuscleFocusTag>()

        for (id in muscleIds) {
            // Several ids share a tag (4 and 5 give ABDOMEN; 9, 11 and 12 give BACK), so the
            // result can repeat a tag, and ids outside 0 to 15 add nothing. Example: fatigued ids
            // 9 and 12 yield BACK twice.
            when (id) {
                0 -> muscleFocusTag.add(MuscleFocusTag.SHOULDERS)
                1 -> muscleFocusTag.add(MuscleFocusTag.CHEST)
                2 -> muscleFocusTag.add(MuscleFocusTag.BICEPS)
                3 -> muscleFocusTag.add(MuscleFocusTag.FOREARM)
                4 -> muscleFocusTag.add(MuscleFocusTag.ABDOMEN)
                5 -> muscleFocusTag.add(MuscleFocusTag.ABDOMEN)
                6 -> muscleFocusTag.add(MuscleFocusTag.LEG)
                7 -> muscleFocusTag.add(MuscleFocusTag.LEG_LAT)
                8 -> muscleFocusTag.add(MuscleFocusTag.LEG_LAT)
                9 -> muscleFocusTag.add(MuscleFocusTag.BACK)
                10 -> muscleFocusTag.add(MuscleFocusTag.TRICEPS)
                11 -> muscleFocusTag.add(MuscleFocusTag.BACK)
                12 -> muscleFocusTag.add(MuscleFocusTag.BACK)
                13 -> muscleFocusTag.add(MuscleFocusTag.GLUTEOS)
                14 -> muscleFocusTag.add(MuscleFocusTag.LEG)
                15 -> muscleFocusTag.add(MuscleFocusTag.CALVES)
                else -> Unit
            }
        }

        return muscleFocusTag
    }






     /**
      * Returns fresh item lists on each call, with the second argument false in every item. The
      * leading number is an id independent of list order: UPPER lists 0, 3, 1, 2, 5, 6, 4.
      */
     fun getMuscleTags(musclesType: MuscleGroupType): List<MuscleTagItem> {
        return when (musclesType) {
            MuscleGroupType.UPPER -> listOf(
                MuscleTagItem(0, false,  MuscleFocusTag.CHEST),
                MuscleTagItem(3, false, MuscleFocusTag.TRICEPS),
                MuscleTagItem(1, false,  MuscleFocusTag.SHOULDERS),
                MuscleTagItem(2, false,  MuscleFocusTag.BACK),
                MuscleTagItem(5, false,  MuscleFocusTag.BICEPS),
                MuscleTagItem(6, false,  MuscleFocusTag.ABDOMEN),
                MuscleTagItem(4, false,  MuscleFocusTag.FOREARM),
            )

            MuscleGroupType.LOWER -> listOf(
                MuscleTagItem(7, false,  MuscleFocusTag.LEG),
                MuscleTagItem(9, false,  MuscleFocusTag.GLUTEOS),
                MuscleTagItem(8, false,  MuscleFocusTag.LEG_LAT),
                MuscleTagItem(10, false,  MuscleFocusTag.CALVES)
            )
        }
    }

}
