package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

/** Stored by name in the status column of a freestyle day. */
enum class FreestyleStatus {
    UNINITIALIZED,
    COMPLETED
}
