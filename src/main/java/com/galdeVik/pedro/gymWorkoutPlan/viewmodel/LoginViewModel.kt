/*
 * Signs a user into Firebase with a Facebook access token and reports the outcome through one-shot
 * events. On success the current Firebase user is posted on userEvent, and on failure the
 * exception message is posted on errorEvent. The sign-in listener is bound to the calling
 * activity, and all Firebase access goes through FirebaseAuth.getInstance().
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import com.facebook.AccessToken
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import livedata.SingleLiveEvent

/**
 * A ViewModel that interacts with authentication and analytics repositories.
 */
class LoginViewModel(
    private val registerFirebaseEvents: AnalyticsTracker,
    private val registerMetaEvents: MetaEventLogger
): ViewModel() {

    init {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        firebaseUser?.uid?.let { id->

        }
    }

    val loginEvent = SingleLiveEvent<Any?>()
    val logoutEvent = SingleLiveEvent<Any?>()
    val userEvent = SingleLiveEvent<FirebaseUser?>()
    val errorEvent = SingleLiveEvent<String?>()

    /**
     * auth.currentUser is read only after the task succeeds, since that is when sign-in has set
     * it; errorEvent can receive null when the task has no exception message.
     */
    private fun onSignInComplete(
        auth: FirebaseAuth,
        viewModel: LoginViewModel,
        task: Task<AuthResult>
    ){
        if (task.isSuccessful){
            val user = auth.currentUser
            viewModel.userEvent.postValue(user)
        } else {
            viewModel.errorEvent.postValue(task.exception?.message)
        }
    }

    fun signInWithFacebook(token: AccessToken, activity: Activity){
        // Add the Facebook authentication to a Firebase credential
        val credential = FacebookAuthProvider.getCredential(token.token)

        val auth = FirebaseAuth.getInstance()

        val viewModel = this

        // Connect to the Firebase credential
        auth.signInWithCredential(credential)
            .addOnCompleteListener(activity){
            // Because the listener is bound to the activity, it is removed when that activity
            // stops, and a result that arrives later posts nothing.
            task -> onSignInComplete(auth, viewModel, task)
            }

    }

}
