/*
 * Reads integer settings from MainRepository by key and passes user profile loads and saves
 * straight through.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.ViewModel
import mainscreen.MainRepository
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile

/**
 * Provides main screen values and the user profile.
 */
class MainViewModel(private val repository: MainRepository): ViewModel() {

    /**
     * Changing this key changes which stored value mainScreenValue reads.
     */
    private val remoteConfigMainScreenKey = "main_screen"

    fun mainScreenValue(): Int {
        return repository.getInt(remoteConfigMainScreenKey)
    }

    fun startOfferValue(promotionModelId: String): Int {
        val remoteConfigStartOfferKey = "start_offer"
        // Builds a per-promotion key, so promotionModelId "summer" gives "start_offer_summer".
        return repository.getInt("${remoteConfigStartOfferKey}_${promotionModelId}")
    }

    fun loadUserProfile(): UserProfile = repository.getUserProfile()

    fun saveUserProfile(userProfile: UserProfile) = repository.saveUserProfile(userProfile)

}
