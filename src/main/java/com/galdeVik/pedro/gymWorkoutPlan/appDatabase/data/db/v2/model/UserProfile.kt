/*
 * Holds one user's body measurements, goals, workout preferences and notification settings as a
 * mutable, serializable value.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable
import java.util.HashMap

/**
 * Numeric fields default to -1 and most text fields to empty; weight and height have separate
 * metric and imperial fields, and nothing here converts between them.
 */
data class UserProfile(
    var id: String = "",
    var gender: String = "",
    var bornDate: Long = -1,
    var weightKg: Float = -1f,
    var weightLbs: Float = -1f,
    var heightCm: Int = -1,
    var heightFt: Int = -1,
    var heightIn: Int = -1,
    var unityType: String = "",
    var weightGoalKg: Float = -1f,
    var weightGoalLbs: Float = -1f,
    var workoutExperience : String = "",
    var workoutGoal: String = "",
    var workoutPlace : String = "",
    var targetMuscle: String = "BALANCED",
    var frequencyCardio : String = "",
    var mapWorkoutWeekTime : HashMap<String, Long> = hashMapOf(),
    var notificationFrequency: String = "MEDIUM_NOTIFICATION",
    var isNotificationActive : Boolean = true
) : Serializable
