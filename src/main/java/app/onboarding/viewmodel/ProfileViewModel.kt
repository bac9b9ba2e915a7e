/*
 * Keeps the onboarding profile in LiveData: init loads the stored profile, adjusts its
 * notification settings and publishes it, and saveProfile writes the current value back through
 * the repository.
 */
package app.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import onboarding.OnboardingRepository

class ProfileViewModel(private val repository: OnboardingRepository) : ViewModel() {
    val profileLiveData = MutableLiveData(UserProfile())
    /**
     * Both names refer to one LiveData instance, so a write through either is seen by observers of
     * both.
     */
    val profile: MutableLiveData<UserProfile> = profileLiveData

    fun saveProfile() {
        val userProfile = profileLiveData.value
        if (userProfile != null) {
            repository.saveMyProfile(userProfile)
        }
    }

    init {
        MutableLiveData<Any>()
        val myProfile = repository.database.getUserProfile()
        // Notifications are switched on by default, so an unset or disabled frequency falls back to medium
        if (myProfile.notificationFrequency == "" || myProfile.notificationFrequency == "NEVER_NOTIFICATION") {
            myProfile.notificationFrequency = "MEDIUM_NOTIFICATION"
        }
        myProfile.isNotificationActive = true
        // Property initializers run before init, so this replaces the empty default profile.
        profile.value = myProfile
    }

}
