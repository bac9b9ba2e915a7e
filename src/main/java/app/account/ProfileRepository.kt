/*
 * Reads and updates the signed-in Firebase account's profile and checks a locally stored pro
 * status. The profile updaters build a UserProfileChangeRequest, await it with coroutines and wrap
 * the outcome in a Result. Any exception thrown while awaiting becomes a failure. updatePhotoUri
 * first uploads the picked file to Firebase Storage when a user is signed in.
 */
package app.account

import android.app.Application
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.storage.FirebaseStorage
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.DefaultFirebaseUserException
import com.galdeVik.pedro.gymWorkoutPlan.exceptions.FirebaseUserNullException
import kotlinx.coroutines.tasks.await
import java.util.Calendar

class ProfileRepository(val auth: FirebaseAuth) {

    suspend fun updatePhotoUri(uri: Uri): Result<Void?> {
        return runCatching {
            // The picked photo (a file on this device) is uploaded under the account's folder in
            // Storage, and the account's photo is the stored object.
            val user = auth.currentUser
            // With no signed-in user, stored is null, so nothing is uploaded and the local uri
            // itself goes into the request.
            val stored = user?.let {
                FirebaseStorage.getInstance().reference.child("users/${it.uid}/profile/${uri.lastPathSegment}")
            }
            // The upload must finish before downloadUrl is requested.
            val photo = stored?.let { it.putFile(uri).await(); it.downloadUrl.await() } ?: uri
            val request = UserProfileChangeRequest.Builder().setPhotoUri(photo).build()

            // This return leaves updatePhotoUri directly; with no user, await is skipped and the
            // result is success(null).
            return auth.currentUser?.updateProfile(request)
                ?.addOnCompleteListener { }
                ?.await()
                .let {
                    Result.success(it)
                }
        }
    }

    suspend fun updateDisplayName(name: String): Result<Void?> {
        // The user is read from the FirebaseAuth singleton, not from the constructor's auth,
        // before runCatching starts.
        val auth = FirebaseAuth.getInstance().currentUser
        return runCatching {
            val request = UserProfileChangeRequest.Builder().setDisplayName(name).build()
            return auth?.updateProfile(request)
                ?.addOnCompleteListener { }
                ?.await()
                .let {
                    Result.success(it)
                }
        }
    }



    fun getCurrentUserResult(application: Application): Result<FirebaseUser> {
        return try {
            auth.currentUser?.let {
                Result.success(it)
            } ?: FirebaseUserNullException().let {
                Result.failure(it)
            }
        } catch (e: Exception) {
            DefaultFirebaseUserException().let {
                Result.failure(it)
            }
        }
    }

    fun isProUser(context: Application): Boolean {
        val sharedPreferences = context.getSharedPreferences(context.packageName, 0)

        // The default -1 lies before any current time, so a missing entry never counts as active.
        val codigoSalvo = context.getSharedPreferences(context.packageName, 0)
            .getLong("data_codigo_ativacao", -1)

        // For example, a saved 5,000 and a current time of 4,000 make the user pro, with no flag
        // needed.
        return Calendar.getInstance().timeInMillis < codigoSalvo ||
               sharedPreferences.getBoolean("isLifetimePro", false) ||
               sharedPreferences.getBoolean("isPRO", false)
    }

}
