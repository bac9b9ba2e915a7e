/*
 * Holds one exercise entry of a workout day as a mutable, Serializable data class. Unset fields
 * default to empty strings, -1 or 0.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

data class WorkoutExercise @JvmOverloads constructor(
    var id: String = "",
    var id_workout_day: String = "",
    var id_user_exercise: String = "",
    var tag_app_exercise: Int = -1,
    var rest_time: Long = -1,
    var flag_super_serie: Int = 0,
    var note: String = "",
    var position: Int = -1,
    var type_serie: Int = 0,
    var list_series: String = "",
    var last_used: Long = -1
) : Serializable {

    companion object {
        const val TIPO_UNIDADE_REP_CARGA = 0
        const val TIPO_UNIDADE_TEMPO_SEG = 1
        const val TIPO_UNIDADE_TEMPO_MIN = 2
        const val TIPO_UNIDADE_CARGA = 3
        const val TIPO_UNIDADE_REP = 4
    }
}
