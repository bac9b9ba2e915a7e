package workoutdata

import app.db.DatabaseHelper
import app.sync.CloudSyncHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise

/**
 * The personal plan's data for EvroTixViewModel: the plan, its phases and days in the local
 * database, and the finished workouts logged against them.
 */
class WorkoutRepository(val database: DatabaseHelper) {

    /** The context the database was opened with. */
    val context get() = database.context

    /** The reads the plan resume screen makes. */
    val dao get() = PlanDao()

    inner class PlanDao {
        fun getCurrentPlanBlocking(): EvroTixPlan? = getEvroTixPlan()

        fun currentPlan(): EvroTixPlan? = getEvroTixPlan()

        /** The exercises set up for a workout day. */
        fun getWorkoutExercises(workoutDayId: String) = database.getWorkoutExercisesByDay(workoutDayId)
    }

    /** The plan's reads and writes under the names the change-routine action uses. */
    val planDao get() = PlanDao()

    fun getPhase(id: String): EvroTixPhase = getEvroTixPhase(id)

    fun getPhases(planId: String): ArrayList<EvroTixPhase> = getEvroTixPhases(planId)

    fun getDays(phaseId: String): ArrayList<EvroTixDay> = getEvroTixDays(phaseId)

    fun savePlan(plan: EvroTixPlan) = updateEvroTixPlan(plan)

    fun saveDays(days: List<EvroTixDay>) = updateEvroTixDays(days)

    fun hasEvroTixPlan(): Boolean = database.getEvroTixPlans().isNotEmpty()

    /** The current plan as DatabaseHelper picks it; null when there is none. */
    fun getEvroTixPlan(): EvroTixPlan? = if (hasEvroTixPlan()) database.getCurrentEvroTixPlan() else null

    fun saveEvroTixPlan(plan: EvroTixPlan): String = database.saveEvroTixPlan(plan)

    fun updateEvroTixPlan(plan: EvroTixPlan) {
        database.saveEvroTixPlan(plan)
    }

    fun getEvroTixPhases(planId: String): ArrayList<EvroTixPhase> = database.getEvroTixPhasesByPlan(planId)

    /** An unknown phase id throws NoSuchElementException. */
    fun getEvroTixPhase(id: String): EvroTixPhase = database.getEvroTixPhases().first { it.id == id }

    fun getEvroTixPhase2(id: String): EvroTixPhase = getEvroTixPhase(id)

    fun getEvroTixDay(id: String): EvroTixDay? = database.getEvroTixDays().firstOrNull { it.id == id }

    fun getEvroTixDays(phaseId: String): ArrayList<EvroTixDay> = database.getEvroTixDaysByPhase(phaseId)

    fun updateEvroTixDay(day: EvroTixDay) = database.saveEvroTixDay(day)

    fun updateEvroTixDays(days: List<EvroTixDay>) = days.forEach { database.saveEvroTixDay(it) }

    fun deleteEvroTixDays(days: List<EvroTixDay>) = days.forEach { database.deleteEvroTixDay(it) }

    /** Deletes every plan with its phases and days, here and in the cloud copy. */
    fun clearEvroTix() {
        deleteEvroTixDays(database.getEvroTixDays())
        val phaseIds = database.getEvroTixPhases().map { it.id }
        val planIds = database.getEvroTixPlans().map { it.id }
        val db = database.writableDatabase
        phaseIds.forEach { db.delete("TABLE_CUSTOM_WORKOUT_PHASE", "id=?", arrayOf(it)) }
        planIds.forEach { db.delete("TABLE_CUSTOM_WORKOUT_PLAN", "id=?", arrayOf(it)) }
        db.close()
        if (!database.syncSuppressed) {
            phaseIds.forEach { CloudSyncHelper.writeDocument(null, it, "TABLE_CUSTOM_WORKOUT_PHASE") }
            planIds.forEach { CloudSyncHelper.writeDocument(null, it, "TABLE_CUSTOM_WORKOUT_PLAN") }
        }
    }

    /** The exercises set up for this workout day, with their series, as the plan's counts and totals read them. */
    fun getExercises(workoutDayId: String): ArrayList<FinishedExercise> =
        database.getWorkoutExercisesByDay(workoutDayId).mapTo(ArrayList()) {
            FinishedExercise("", "", it.id_user_exercise, it.tag_app_exercise, it.last_used, it.list_series,
                it.type_serie, it.note, it.position, true, it.flag_super_serie)
        }

    fun insertBraraVikDay(day: BraraVikDay) {
        database.saveBraraVikDay(day)
    }

    fun insertFinishedExercises(exercises: ArrayList<FinishedExercise>) = database.insertFinishedExercises(exercises)

    /** "lb" for a profile in imperial units, "kg" otherwise. */
    fun getWeightUnit(): String =
        if (database.getUserProfile().unityType == "UNITY_IMPERIAL") "lb" else "kg"
}
