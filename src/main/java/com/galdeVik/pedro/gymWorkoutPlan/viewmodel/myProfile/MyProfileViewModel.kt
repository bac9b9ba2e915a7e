/*
 * Keeps the profile screen's state in a LiveData built from the current Firebase user, and sends
 * one-shot events for navigation and results. The init block reads the user once; refreshUserData
 * reads it again after a photo upload succeeds. A new photo goes from uploadBitmap, which saves
 * the bitmap to a Uri, to uploadPhoto, which uploads on the IO dispatcher. Account loading,
 * sign-out and deletion go through the account repository and report back only through events;
 * most request methods do nothing while isLoading is true.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel.myProfile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseUser
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.DefaultFirebaseUserException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.FirebaseUserNullException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.NotConvertBitmapToUriException
import dl.UserInfoMapper
import livedata.SingleLiveEvent
import ks.ProfileEvent
import ks.ProfileState
import mo.UserRepository
import pq.AccountRepository
import pq.AccountResult
import ds.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyProfileViewModel(
    private val repository: UserRepository,
    private val myAccountRepository : AccountRepository,
    private val application: Application
) : ViewModel() {
    /**
     * uiState can become null when the user has no email. After that, every copy(...) call below
     * leaves it null, so the state stays empty until init runs again.
     */
    val uiState = MutableLiveData(ProfileState())
    val events = SingleLiveEvent<ProfileEvent>()
    /**
     * name and photoUri are set only in init. uploadPhoto compares photoUri with the new Uri, and
     * later refreshes do not update it.
     */
    private var name: String = ""
    private var photoUri: Uri? = null

    init {
        val currentUserResult: Result<FirebaseUser> =
            repository.getCurrentUser(
                application
            )
        // With an email present, the whole state is replaced, so isLoading takes ProfileState's
        // default rather than any earlier value.
        if (currentUserResult.isSuccess) {
            val user: FirebaseUser = currentUserResult.getOrNull()!!
            name = UserInfoMapper.getName(user) ?: ""
            photoUri = UserInfoMapper.getPhotoUri(user)
            val email: String? =
                UserInfoMapper.getEmail(user)
            if (email != null) {
                val isPassword: Boolean = repository.isPasswordAccount(application)
                uiState.value = ProfileState(
                    photoUri = photoUri,
                    email = email!!,
                    name = name,
                    isPasswordAccount = isPassword
                )
            } else {
                // A user without an email clears the state to null instead of showing a partial
                // profile.
                uiState.value = null
            }
        }

        val exception = currentUserResult.exceptionOrNull()

        // If reading the user failed, the success branch was skipped and uiState still holds the
        // initial ProfileState(), so this copy gets a value to work on. Only
        // DefaultFirebaseUserException prints anything.
        exception?.let {
            uiState.value = uiState.value?.copy(
                isLoading = false,
                isPasswordAccount = repository.isPasswordAccount(application)
            )

            when (it) {
                is FirebaseUserNullException -> {
                }
                is NotConvertBitmapToUriException -> {
                }
                is DefaultFirebaseUserException -> {
                    printError()
                }
            }
        }
    }

    /**
     * Null, empty and the literal "User Name" all count as no name, so "User Name" becomes "" and
     * "Ana" stays "Ana".
     */
    private fun sanitizeName(name: String?): String {
        return if (name.isNullOrEmpty() || name == "User Name") {
            ""
        } else {
            name
        }
    }

    private fun uploadPhoto(bitmapUri: Uri) {
        // Loading is switched on before the coroutine starts, so the request methods ignore taps
        // while the upload runs.
        uiState.value = uiState.value?.copy(isLoading = true)


        viewModelScope.launch {
            // Si la foto coincide con la actual no se vuelve a subir
            if (bitmapUri == photoUri) {
                return@launch
            }


            // This result drives the state: success refreshes from the user record, failure clears
            // loading. Only the upload runs on the IO dispatcher; the state is set on the main thread.
            val result = withContext(Dispatchers.IO) {
                repository.updatePhoto(
                    bitmapUri = bitmapUri,
                    appContext = application
                )
            }

            // refreshUserData reloads the email and name from the user record. The photoUri is
            // then replaced with the Uri just uploaded, not the one stored on the user.
            if (result.isSuccess) {
                refreshUserData()
                uiState.value = uiState.value?.copy(
                    photoUri = bitmapUri, // Usamos la imagen que acabamos de subir
                    isLoading = false
                )
            }

            result.exceptionOrNull()?.let {
                uiState.value = uiState.value?.copy(isLoading = false)


                when (it) {
                    is FirebaseNetworkException -> {
                        uiState.value?.email?.let { email -> updateName(email) }
                    }
                }
            }
        }
    }

    private fun printError() {
        println("error")
    }


    /**
     * Only name and isLoading change. The photoUri argument has no effect on the state.
     */
    private fun updateStateName(
        newName: String,
        photoUri: String,
    ) {
        uiState.value = uiState.value?.copy(
            name = newName,
            isLoading = false
        )
    }

    private fun updateName(newName: String) {
        updateStateName(
            newName,
            ""
        )
    }

    /**
     * Each request method only emits an event for the screen to handle, and it emits nothing while
     * an operation is loading.
     */
    fun requestEditName() {
        if (uiState.value?.isLoading == true) return
        events.value = ProfileEvent.EditName
    }

    fun loadAccount(){
        // Either outcome ends the loading; the result is reported only through events.
        uiState.value = uiState.value?.copy(isLoading = true)
        viewModelScope.launch {
            val result = myAccountRepository.loadAccount()
            uiState.value = uiState.value?.copy(isLoading = false)
            when (result) {
                is AccountResult.AccountSuccess -> {
                    events.value = ProfileEvent.AccountLoaded

                }
                is AccountResult.AccountError -> {
                    events.value = ProfileEvent.Error(result.error)
                }
            }
        }
    }

    fun signOut() {
        // Unlike the request methods, signOut does not check isLoading before it starts. Loading
        // is cleared before the result becomes an event.
        uiState.value = uiState.value?.copy(isLoading = true)
        viewModelScope.launch {
            val result = myAccountRepository.signOut()
            uiState.value = uiState.value?.copy(isLoading = false)
            when (result) {
                is AccountResult.AccountSuccess -> {
                    events.value = ProfileEvent.SignedOut
                }
                is AccountResult.AccountError -> {
                    events.value = ProfileEvent.Error(result.error)
                }
            }
        }
    }

    /**
     * deleteAccount checks isLoading but never sets it, so the state does not show loading while
     * the deletion runs.
     */
    fun deleteAccount() {
        if (uiState.value?.isLoading == true) return
        viewModelScope.launch {
            val result = myAccountRepository.deleteAccount()
            when (result) {
                is AccountResult.AccountSuccess -> {
                    events.value = ProfileEvent.AccountDeleted
                }
                is AccountResult.AccountError -> {
                    events.value = ProfileEvent.Error(result.error)
                }
            }
        }
    }

    fun requestChangePhoto() {
        if (uiState.value?.isLoading == true) return
        events.value = ProfileEvent.ChangePhoto
    }

    fun requestSignIn() {
        if (uiState.value?.isLoading == true) return
        events.value = ProfileEvent.RequestSignIn
    }

    fun requestChangePassword() {
        if (uiState.value?.isLoading == true) return
        events.value = ProfileEvent.ChangePassword
    }

    /**
     * The event carries the name read back from the state, so it is null if the state is null.
     */
    fun saveName(nameUser: String) {
        if (uiState.value?.isLoading == true) return
        uiState.value = uiState.value?.copy(name = nameUser)
        events.value = ProfileEvent.UpdateName(uiState.value?.name)
    }

    /**
     * A null bitmap, or a save that returns no Uri, ends here without changing the state or
     * sending an event.
     */
    fun uploadBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            val bitmapUri: Uri? = BitmapUtils.saveBitmapToUri(it, application)
            bitmapUri?.let { uri -> uploadPhoto(uri) }
        }
    }

    /**
     * Unlike init, this copies the existing state, so isLoading and isPasswordAccount keep their
     * values, and the name passes through sanitizeName. If reading the user fails, the state stays
     * as it was.
     */
    fun refreshUserData() {
        val currentUserResult: Result<FirebaseUser> = repository.getCurrentUser(application)

        if (currentUserResult.isSuccess) {
            val user = currentUserResult.getOrNull()!!
            val email: String? = UserInfoMapper.getEmail(user)

            if (email != null) {
                uiState.value = uiState.value?.copy(
                    photoUri = UserInfoMapper.getPhotoUri(user),
                    email = email,
                    name = sanitizeName(UserInfoMapper.getName(user))
                )
            } else {
                uiState.value = null
            }
        }

        currentUserResult.exceptionOrNull()?.let {
            when (it) {
                is FirebaseUserNullException -> {
                }
                is NotConvertBitmapToUriException -> {
                }
                is DefaultFirebaseUserException -> {
                }
            }
        }
    }
}
