package app.url

import android.content.Context
import app.db.DatabaseHelper

/**
 * The user's unit system and sex, as the user profile keeps them: "UNITY_IMPERIAL" shows weights
 * in "lb", any other unit type in "kg". Every read goes to the profile, so it is never stale.
 *
 * setUnitSystem writes the legacy "unidade" value (1 metric, anything else imperial) that
 * MainActivity moves into the profile on its next start.
 */
class UnitPreferences(private val context: Context?) {
    private val profile get() = DatabaseHelper(context!!).getUserProfile()

    val weightUnit: String get() = if (profile.unityType == "UNITY_IMPERIAL") "lb" else "kg"

    val unit: String get() = weightUnit

    val weightUnits: String get() = weightUnit

    val loadUnit: String get() = weightUnit

    val label: String get() = weightUnit

    val unitLabel: String get() = weightUnit

    val unidade: String get() = weightUnit

    /** 1 for metric, 0 for imperial. */
    val unitSystem: Int get() = if (profile.unityType == "UNITY_IMPERIAL") 0 else 1

    fun setUnitSystem(unitSystem: Int) {
        context!!.getSharedPreferences("UNIDADE", Context.MODE_PRIVATE).edit().putInt("unidade", unitSystem).apply()
    }

    /** 1 female, 2 male, 0 not set yet. */
    val sex: Int get() = when (profile.gender) {
        "FEMALE" -> 1
        "MALE" -> 2
        else -> 0
    }

    /** Saves 1 as "FEMALE", 2 as "MALE" and anything else as no sex in the profile. */
    fun saveSex(sex: Int) {
        val userProfile = profile
        userProfile.gender = when (sex) {
            1 -> "FEMALE"
            2 -> "MALE"
            else -> ""
        }
        DatabaseHelper(context!!).saveUserProfile(userProfile)
    }
}
