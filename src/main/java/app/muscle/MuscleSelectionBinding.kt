package app.muscle

import app.db.DatabaseHelper

/** The 1RM assistant's view of the user profile: [label] is the profile's weight unit. */
class MuscleSelectionBinding(val dbHelper: DatabaseHelper) {
    val label: Any? get() = if (dbHelper.getUserProfile().unityType == "UNITY_IMPERIAL") "lb" else "kg"
}
