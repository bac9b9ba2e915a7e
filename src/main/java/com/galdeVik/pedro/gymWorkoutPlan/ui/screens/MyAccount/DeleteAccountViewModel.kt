/*
 * A ViewModel that holds the injected account repository and a single-delivery event source, with
 * a read-only LiveData view of that source.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount

import app.holder3.AccountService as AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

class DeleteAccountViewModel(private val myAccountRepository: AccountRepository) :
    ViewModel() {
    private val eventPrivate = SingleLiveEvent<Any>()
    private val event: LiveData<Any> = eventPrivate
}
