package flowcheck

import android.content.Context
import app.db.DatabaseHelper

/** Where the user stands in the app's first-run flow. */
object FlowChecks {
    /** Onboarding is over once the app version has been stored ("versao_antiga" set). */
    @JvmStatic
    fun hasFinishedOnboarding(context: Context): Boolean =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getInt("versao_antiga", -1) != -1

    /** True when the database holds at least one workout plan. */
    @JvmStatic
    fun hasWorkoutPlan(context: Context): Boolean = DatabaseHelper(context).getWorkoutPlans().isNotEmpty()
}
