package repositories

import app.db.DatabaseHelper
import app.workout.ui3.TagTitleDescModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import onboarding.OnboardingRepository

/** The user's profile as the onboarding screens read and save it, kept in the local database. */
class UserRepository(val database: DatabaseHelper) {

    /** The reminder frequencies offered, low to medium to high. */
    fun getNotificationOptions(): ArrayList<TagTitleDescModel> = OnboardingRepository.getNotificationOptions()

    fun getUserProfile(): UserProfile? = database.getUserProfile()

    fun saveUserProfile(userProfile: UserProfile) = database.saveUserProfile(userProfile)
}
