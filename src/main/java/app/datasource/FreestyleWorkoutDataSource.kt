package app.datasource

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel

/** Where the freestyle workout screen keeps its day and finds its default equipment. */
interface FreestyleWorkoutDataSource {
    /** Deletes the stored freestyle day, if any. */
    fun deleteFreestyleDay()

    /** The equipment offered before the user picks any. */
    fun getDefaultEquipment(): ArrayList<EquipmentModel>
}
