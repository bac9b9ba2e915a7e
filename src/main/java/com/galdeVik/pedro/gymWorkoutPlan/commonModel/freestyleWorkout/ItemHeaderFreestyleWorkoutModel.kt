package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

/**
 * One header chip of the freestyle workout screen: its option, the text shown, how many items
 * are chosen (equipment) and whether the user has picked a value.
 */
data class ItemHeaderFreestyleWorkoutModel(
    val tag: HeaderWorkout,
    val value: String,
    val quantity: Int = 0,
    val isValueSelected: Boolean = false
)
