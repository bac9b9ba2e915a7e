package repositories

import android.content.Context
import premium.PremiumStatusChecker

/** The workout day list screen's store: whether the user's premium status lets the screen open. */
class WorkoutDayListRepository(private val context: Context) {

    private var allowed = PremiumStatusChecker(context).isPremium()

    /** Reads the premium status again. */
    fun refresh() {
        allowed = PremiumStatusChecker(context).isPremium()
    }

    /** Only premium users pass the screen's limits, as last read by refresh(). */
    fun isAllowed(): Boolean = allowed
}
