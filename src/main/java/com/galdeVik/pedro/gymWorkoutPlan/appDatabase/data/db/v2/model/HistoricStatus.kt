package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

/** Stored by name in the status column of historic and explore days. */
enum class HistoricStatus {
    UNINITIALIZED,
    COMPLETED
}
