/*
 * Task completion listener whose behaviour is chosen by a. Kinds 0 and 1 forward the task to
 * TransactionRunner. Kind 2 turns a ReviewInfo's isNoOp text into a boolean for a callback, and
 * any other kind publishes a FirebaseAuth result to an AuthRepository. b and c carry the objects
 * that each kind casts them to.
 */
package com.google.firebase.firestore.core

import android.app.Activity
import auth.BaseOfferFragment
import binding.MuscleSelectionBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import app.billing2.AppHelpers
import com.google.android.play.core.review.ReviewInfo

class g_2<TResult>(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : OnCompleteListener<TResult> {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<TResult>) {
        when (a) {
            0 -> TransactionRunner.c(b as TransactionRunner<*>, c as Task<*>, task)
            1 -> TransactionRunner.a(b as TransactionRunner<*>, c as Transaction, task)
            2 -> {
                val successful = task.isSuccessful
                val binding = c as MuscleSelectionBinding
                if (successful) {
                    val result = b as ReviewInfo
                    // Reads the isNoOp flag from the result's text form
                    val flag = result.toString()
                        .substring(result.toString().indexOf("isNoOp") + 7, result.toString().length - 1)
                    val isReady = flag == "false"
                    if (isReady) {
                        AppHelpers.saveIntPreference(binding.activity as Activity, 2, "flag_status")
                    }
                    (binding.callback as (Any?, Any?) -> Any?).invoke(isReady, null)
                } else {
                    (binding.callback as (Any?, Any?) -> Any?).invoke(false, task.exception)
                }
            }
            else -> {
                val successful = task.isSuccessful
                val holder = c as repository.AuthRepository
                if (successful) {
                    val currentUser = (b as FirebaseAuth).currentUser
                    // currentUser is read when the task completes. On failure, the exception
                    // message, which may be null, goes to errorLiveData instead.
                    holder.userLiveData.k(currentUser)
                } else {
                    val errors = holder.errorLiveData
                    errors.k(task.exception?.message)
                }
            }
        }
    }
}
