package app.analytics

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile

// The reminder code of MultiRoleHolder reads and writes UserProfile through Java-style accessors;
// these hand on to the data class's properties.

fun UserProfile.getMapWorkoutWeekTime(): HashMap<String, Long> = mapWorkoutWeekTime

fun UserProfile.getNotificationFrequency(): String = notificationFrequency

fun UserProfile.setNotificationFrequency(frequency: String) {
    notificationFrequency = frequency
}

fun UserProfile.setNotificationActive(active: Boolean) {
    isNotificationActive = active
}
