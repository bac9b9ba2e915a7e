package app.auth

import android.app.Application
import androidx.lifecycle.H_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.DefaultFirebaseUserException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.FirebaseUserNullException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.NotConvertBitmapToUriException
import app.account.ProfileRepository
import livedata.SingleLiveEvent
import app.util2.Holder
import app.util2.ProfileUiState

class ProfileViewModel(
    /**
     * The repository for handling user profile data operations.
     */
    val repository: ProfileRepository,
    val application: Application
) : ViewModel() {
    /**
     * Mutable Live Data to hold the state of the profile UI.
     */
    val uiState: H_2<ProfileUiState?> = H_2(
        ProfileUiState(
            isUpdatingName = false,
            isUserNameEdit = "",
            isLoadingUser = true,
            userNameEdit = 2131100909,
            userName = 2131101039,
            isEditing = false
        )
    )

    /**
     * Single LiveEvent for actions that should only happen once.
     */
    val events: SingleLiveEvent<Holder?> = SingleLiveEvent<Holder?>()

    /**
     * Loading starts as soon as the view model is created. Observers see the initial state until
     * the lookup ends.
     */
    init {
        loadCurrentUser()
    }


    /**
     * Loads the current authenticated Firebase user and puts its display name
     * into the UI state.
     */
    fun loadCurrentUser() {
        val result =
            repository.getCurrentUserResult(application = application)
        // The state is replaced only when it is non-null, so a null state stays null.
        result.onSuccess { user ->
            uiState.value = uiState.value?.let { state ->
                var displayName = user.displayName
                // Fall back to the last non-empty name among the providers.
                if (displayName.isNullOrEmpty()) {
                    for (profile in user.providerData) {
                        if (!profile.displayName.isNullOrEmpty()) {
                            displayName = profile.displayName
                        }
                    }
                }
                // The literal "User Name" is treated like an empty name, so the edit field starts
                // blank instead of showing it.
                state.copy(
                    isLoadingUser = false,
                    isUserNameEdit = if (!displayName.isNullOrEmpty() && displayName != "User Name")
                        displayName
                    else
                        ""
                )
            }
        }


        result.onFailure { exception ->
            // A failure ends the loading and leaves the rest of the UI state unchanged.
            uiState.value = uiState.value?.copy(isLoadingUser = false)
            when (exception) {
                is DefaultFirebaseUserException -> {}
                is FirebaseUserNullException -> {}
                is NotConvertBitmapToUriException -> {}

                else -> {}
            }

        }
    }

}
