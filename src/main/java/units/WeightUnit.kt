package units

import android.content.Context
import app.db.DatabaseHelper

/** The unit the user's weights are written in: "lb" for an imperial profile, "kg" otherwise. */
class WeightUnit(context: Context) {
    val label: String = if (DatabaseHelper(context).getUserProfile().unityType == "UNITY_IMPERIAL") "lb" else "kg"
}
