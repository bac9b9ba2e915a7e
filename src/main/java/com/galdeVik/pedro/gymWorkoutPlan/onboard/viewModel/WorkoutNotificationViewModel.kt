/*
 * Manages the notification frequency choice on its own. The stored profile is loaded when the view
 * model is created, notifications are forced on, and a missing or never-notify frequency is
 * replaced with a medium default. Choices change the held profile, and saveProfile writes it back
 * through the repository.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile

import repositories.UserRepository

class WorkoutNotificationViewModel(private val repository: UserRepository) : ViewModel() {

    private val profileData = MutableLiveData(UserProfile())
    val profileLive: LiveData<UserProfile> = profileData
    private val frequencyData = MutableLiveData<String>()
    private val frequencyLive: LiveData<String> = frequencyData

    init {
        // Runs on creation, so profileLive holds the stored profile before any setter is called;
        // without a stored profile it stays a blank UserProfile.
        enableDefaultNotifications()
    }

    fun getNotificationOptions() = repository.getNotificationOptions()

    fun setNotificationFrequency(tag: String) {
        // Changes the held profile in place and re-sets it so observers are notified; nothing is
        // persisted until saveProfile.
        profileData.value?.let { profile ->
            profile.notificationFrequency = tag
            profileData.setValue(profile)
        }
    }

    fun saveProfile() {
        profileData.value?.let { repository.saveUserProfile(it) }
    }

    fun enableDefaultNotifications() {
        // Can also be called again later, which reloads the profile from the repository and
        // replaces any unsaved frequency choice.
        val profile = repository.getUserProfile() ?: return
        if (profile.notificationFrequency.isEmpty() || profile.notificationFrequency == "NEVER_NOTIFICATION") {
            profile.notificationFrequency = "MEDIUM_NOTIFICATION"
        }
        profile.isNotificationActive = true
        profileData.setValue(profile)
    }
}
