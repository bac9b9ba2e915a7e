package repository

import android.util.Patterns
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest

/**
 * E-mail sign-in for the login, create-account and recover-password forms, on FirebaseAuth. The
 * rules are the ones the screens show: an e-mail address, a name of 3 to 255 characters, a
 * password of 6 to 256.
 */
class AuthRepository(val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()) {

    /** The signed-in user and the error message of a social sign-in (firestore.core.g_2 sets them). */
    val userLiveData = androidx.lifecycle.H_2<com.google.firebase.auth.FirebaseUser?>()
    val errorLiveData = androidx.lifecycle.H_2<String?>()

    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isNameValid(name: String): Boolean = name.length in 3..255

    fun isPasswordValid(password: String): Boolean = password.length in 6..256

    fun login(email: String, password: String, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        firebaseAuth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onError(it) }
    }

    /** Creates the account, then stores the name as the user's display name. */
    fun createAccount(name: String, email: String, password: String, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        firebaseAuth.createUserWithEmailAndPassword(email, password)
            .addOnSuccessListener { result ->
                result.user!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build())
                    .addOnSuccessListener { onSuccess() }
                    .addOnFailureListener { onError(it) }
            }
            .addOnFailureListener { onError(it) }
    }

    fun sendRecoveryEmail(email: String, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        firebaseAuth.sendPasswordResetEmail(email)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onError(it) }
    }
}
