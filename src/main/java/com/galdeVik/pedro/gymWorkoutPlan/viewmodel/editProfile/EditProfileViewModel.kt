package com.galdeVik.pedro.gymWorkoutPlan.viewmodel.editProfile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseNetworkException
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.DefaultFirebaseUserException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.FirebaseUserNullException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.NotConvertBitmapToUriException
import usermapper.UserInfoMapper
import livedata.SingleLiveEvent
import profilestate.EditProfileEvent
import profilestate.EditProfileUiState
import kotlinx.coroutines.launch
import userdata.UserRepository

/**
 * ViewModel of Edit Profile Fragment
 * This class exposes an [EditProfileUiState] by value. [currentState] by reference and [SingleLiveEvent] as a channel
 * To expose user actions it has [saveName] and [validateName] methods
 */

class EditProfileViewModel(
    private val repository: UserRepository,
    private val application: Application,
) : ViewModel() {

    // The mutable live data for edit profile view state.
    private val uiState = MutableLiveData(EditProfileUiState())
    // Getter member exposes the state live data to view layer
    val state: MutableLiveData<EditProfileUiState> get() = uiState

    // The SingleLiveEvent for user interactions events.
    private val events = SingleLiveEvent<EditProfileEvent>()
    // Getter member exposes the events to view layer
    val userEvents: SingleLiveEvent<EditProfileEvent> get() = events

    // State getter: let access to value of state at some point of time
    val currentState: EditProfileUiState?
        get() = uiState.value


    /**
     * The name is loaded as soon as the ViewModel is created, before any view observes state.
     */
    init {
        loadProfile()
    }

    fun emitProfileSaved() {
        events.value = EditProfileEvent.ProfileSaved
    }

    /**
     * Null, empty and the literal "User Name" all become an empty string, so that placeholder is
     * never shown as a real name.
     */
    private fun sanitizeName(name: String?): String =
        name
            ?.takeIf { it.isNotEmpty() && it != "User Name" }
            .orEmpty()

    /**
     * Ends loading and keeps the entered text. Here isNameEnabled is false and isButtonEnabled is
     * true, the reverse of the valid branch in validateName.
     */
    private fun setDisabledName(name: String) {
        uiState.value = uiState.value?.copy(
            isLoading = false,
            name = name,
            isNameEnabled = false,
            buttonColor = R.color.background_button_gray,
            buttonTextColor = R.color.background_button_title_gray,
            isButtonEnabled = true
        )
    }

    /**
     * Any failure leaves uiState untouched and emits no event, so the current name stays as it
     * was.
     */
    private fun loadProfile() {
        repository.getCurrentUser(application).fold(
            onSuccess = { firebaseUser ->
                val loadedName = UserInfoMapper.getUserName(firebaseUser)
                uiState.value = uiState.value?.copy(name = sanitizeName(loadedName))
            },
            onFailure = { exception ->
                when (exception) {
                    is DefaultFirebaseUserException,
                    is FirebaseUserNullException -> Unit
                    is NotConvertBitmapToUriException -> Unit
                    else -> Unit
                }
            }
        )
    }

    /**
     * Saves the user's name after success validation.
     *
     * If validation succeeds, this method update state,
     *  saves the name and changes loading state.
     * Otherwise, keeps the entered name and stops loading.
     */
    fun saveName(nameUser: String) {
        // Set before launching so loading shows at once. Every path below clears it again.
        uiState.value = uiState.value?.copy(isLoading = true)
        viewModelScope.launch {
            // Names under three characters never reach the repository: "Al" is rejected, "Ana" is
            // saved.
            if (nameUser.length < 3) {
                setDisabledName(nameUser)
            } else {
                // On success the name is reloaded before loading ends and ProfileSaved is sent.
                repository.updateUserName(nameUser, application).fold(
                    onSuccess = {
                        loadProfile()
                        uiState.value = uiState.value?.copy(isLoading = false)
                        events.value = EditProfileEvent.ProfileSaved
                    },
                    onFailure = { exception ->
                        // isLoading before set in true at first instruction of this method
                        uiState.value = uiState.value?.copy(isLoading = false, name = nameUser).apply {
                            when (exception) {
                                is FirebaseNetworkException -> Unit
                                else -> Unit
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Validates if the name entered has three characters or more.
     *
     * If validation is false, controls what information to set in the objects.
     */
    fun validateName(nameUser: String) {
        // Returns early on unchanged text, so after a rejected save the same text is not validated
        // again.
        if (uiState.value?.name == nameUser)
            return

        // There are three characters minimum
        if (nameUser.length < 3){
            setDisabledName(nameUser)
        }else{
            uiState.value = uiState.value?.copy(
                // All is correctly
                name = nameUser,
                isNameEnabled = true,
                buttonColor = R.color.primary100,
                buttonTextColor = R.color.white,
                isButtonEnabled = false,
            )
        }
    }


}
