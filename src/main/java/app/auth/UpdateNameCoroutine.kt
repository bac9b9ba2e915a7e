/*
 * Renames the current user: names under three characters reopen editing without calling the
 * repository; otherwise the repository update runs, and on success the profile reloads and a
 * one-time event fires.
 */
package app.auth

import app.util2.Holder
import com.google.firebase.FirebaseNetworkException

class UpdateNameCoroutine(val nameUser: String,val viewModel: ProfileViewModel) {
    suspend operator fun invoke( ) {
        val uiState = viewModel.uiState

        // Counts UTF-16 chars without trimming, so "ab" stops here and "abc" goes on.
        if (nameUser.length < 3) {
            uiState.value = uiState.value?.copy(
                isUpdatingName = false,
                isUserNameEdit = nameUser,
                isLoadingUser = false,
                userNameEdit = 2131099684,
                userName = 2131099686,
                isEditing = true
            )
            return
        }
        val result = viewModel.repository.updateDisplayName(nameUser)
        result.onSuccess {
            viewModel.loadCurrentUser()
            // Runs after the reload, so it copies the reloaded state and only clears the flag.
            uiState.value = uiState.value?.copy(
                isUpdatingName = false,
            )
            viewModel.events.value = Holder.INSTANCE
        }

        result.onFailure { exception ->
            uiState.value = uiState.value?.copy(
                isUpdatingName = false,
                isUserNameEdit = nameUser,
            )
            val isNetworkError = exception is FirebaseNetworkException
        }
    }
}
