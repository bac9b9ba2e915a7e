/*
 * Holds the profile screen state in a LiveData of ProfileUiState and fills it from the
 * repository's current user, both when the view model is built and whenever refreshUser runs.
 * updateName changes only the held name and then emits a permission event. uploadBitmap writes the
 * bitmap to a JPEG file, turns the file into a URI and sends that URI to the repository inside
 * viewModelScope, refreshing the user on success. isLoading stays true while an upload runs, and
 * updateName does nothing during that time. eventLiveData and myAccountRepository are internal so
 * that the load tasks in this package can use them.
 */
package user.profile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileRepository
import app.auth2.resolveDisplayName
import app.auth2.resolveEmail
import app.auth2.resolvePhotoUrl
import livedata.SingleLiveEvent
import app.holder3.AccountService
import com.google.firebase.FirebaseNetworkException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.DefaultFirebaseUserException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.FirebaseUserNullException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.NotConvertBitmapToUriException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.ProfilePermissionEvent
import events.ProfileUiState

class AccountViewModel(
    private val repository: ProfileRepository,
    internal val myAccountRepository: AccountService,
    private val application: Application
) : ViewModel() {

    /**
     * The state starts with empty strings, no photo and not loading. The init block may replace it
     * or set it to null, and once it is null every ?.copy update here leaves it null.
     */
    internal val uiState = MutableLiveData(
        ProfileUiState(
            photoUri = null,
            email = "",
            userName = "",
            isLoading = false,
            isPro = false
        )
    )
    internal val eventLiveData = SingleLiveEvent<Any>()

    /**
     * Only init writes these fields, so photoUri keeps the photo URI seen at construction and
     * serves as the comparison point in uploadBitmap.
     */
    private var userName: String = ""
    private var photoUri: Uri? = null

    init {
        repository.getCurrentUserResult(application)
            .onSuccess { user ->
                userName = user.resolveDisplayName().orEmpty()
                photoUri = user.resolvePhotoUrl()
                val email = user.resolveEmail()
                if (email != null) {
                    uiState.value = ProfileUiState(
                        photoUri = photoUri,
                        email = email,
                        userName = userName,
                        isLoading = false,
                        isPro = repository.isProUser(application)
                    )
                } else {
                    uiState.value = null
                }
            }
            .onFailure { e ->
                uiState.value = uiState.value?.copy(
                    isLoading = false,
                    isPro = repository.isProUser(application)
                )
                // Only DefaultFirebaseUserException produces output. The other listed types and
                // any unlisted exception are ignored once the state has left loading and isPro has
                // been re-read.
                when (e) {
                    is DefaultFirebaseUserException -> System.out.println("error")
                    is FirebaseUserNullException -> Unit
                    is NotConvertBitmapToUriException -> Unit
                }
            }
    }

    fun updateName(nameUser: String) {
        // The call is ignored while an upload is running, because uploadBitmap keeps isLoading
        // true until its coroutine ends.
        if (uiState.value?.isLoading == true) return
        uiState.value = uiState.value?.copy(userName = nameUser)
        // The event carries the current photo URI, and the new name is held only in the UI state,
        // not sent to the repository here.
        eventLiveData.value = ProfilePermissionEvent(uiState.value?.photoUri)
    }

    fun uploadBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        val filesDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The file name comes from the bitmap's generation id, so id 42 gives 42.jpg in the app's
        // external Pictures directory, and saving the same unmodified bitmap again overwrites that
        // file.
        val file = File(filesDir, "${bitmap.generationId}.jpg")

        var os: OutputStream? = null
        var uri: Uri? = null
        try {
            os = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            uri = Uri.fromFile(file)
        } catch (e: IOException) {
            // If the write fails, uri stays null, so nothing below runs and the state is left as
            // it was.
            e.printStackTrace()
        } finally {
            os?.close()
        }

        if (uri != null) {
            val newUri = uri
            uiState.value = uiState.value?.copy(isLoading = true)
            viewModelScope.launch {
                repository.updatePhotoUri(newUri)

                // If the file URI equals the photo URI captured at init, loading is cleared and
                // the code skips both the second repository result and the refresh.
                if (newUri == photoUri) {
                    uiState.value = uiState.value?.copy(isLoading = false)
                    return@launch
                }
                repository.updatePhotoUri(newUri)
                    .onSuccess {
                        // refreshUser reloads the state from the repository's user, and then the
                        // new file URI and isLoading set to false are applied on top.
                        refreshUser()
                        uiState.value = uiState.value?.copy(photoUri = newUri, isLoading = false)
                    }
                    .onFailure { e ->
                        uiState.value = uiState.value?.copy(isLoading = false)
                        if (e is FirebaseNetworkException) {
                            val oldName = uiState.value?.userName ?: return@launch
                            uiState.value = uiState.value?.copy(userName = oldName, isLoading = false)
                        }
                    }
            }
        }
    }

    fun refreshUser() {
        repository.getCurrentUserResult(application)
            .onSuccess { user ->
                val email = user.resolveEmail()
                // This stays null unless there is both an email and a current state, so if either
                // is missing the state is cleared below.
                var newState: ProfileUiState? = null
                if (email != null) {
                    val current = uiState.value
                    if (current != null) {
                        val photo = user.resolvePhotoUrl()
                        val name = user.resolveDisplayName()
                        newState = current.copy(
                            photoUri = photo,
                            email = email,
                            // The placeholder "User Name" counts as no name
                            userName = if (name.isNullOrEmpty() || name == "User Name") "" else name
                        )
                    }
                }
                uiState.value = newState
            }
            .onFailure { e ->
                when (e) {
                    is DefaultFirebaseUserException -> Unit
                    is FirebaseUserNullException -> Unit
                    is NotConvertBitmapToUriException -> Unit
                }
            }
    }
}
