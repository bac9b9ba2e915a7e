package com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout

/**
 * Kind of a share-workout background: the add button, a bundled photo or one the user took.
 */
enum class PhotoType {
    Add,
    DefaultPhoto,
    UserPhoto
}
