package repositories

import android.content.Context
import app.billing2.AppHelpers
import premium.PremiumStatusChecker

/** The exercise list screen's store: the add-exercise tip's flag in the app's preferences and the premium status. */
class WorkoutExerciseListRepository(private val context: Context) {

    /** Whether the tip is still to be shown, as last read by refresh(). */
    var showTutorial = false
        private set

    /** Reads the tip's flag again: on until the tip is shown (the settings' tutorial reset turns it back on). */
    fun refresh() {
        showTutorial = AppHelpers.getBooleanPreference(context, TUTORIAL_KEY, true)
    }

    /** Only premium users pass the screen's limits. */
    fun isAllowed(): Boolean = PremiumStatusChecker(context).isPremium()

    fun setTutorialShown() {
        AppHelpers.saveBooleanPreference(context, TUTORIAL_KEY, false)
        showTutorial = false
    }

    private companion object {
        const val TUTORIAL_KEY = "SHOW_WORKOUT_EXERCISE_LIST_TUTORIAL"
    }
}
