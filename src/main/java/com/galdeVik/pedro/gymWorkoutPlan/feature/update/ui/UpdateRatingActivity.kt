package com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui

import android.os.Bundle
import app.ui.actions.ClickDispatcher
import app.ui.actions.DeferredAction
import base.BaseActivity
import dranenia.ActivityInjector
import update.UpdateRatingBinding

/**
 * Asks the user to rate the app: the primary button opens the app's store page (and closes this
 * screen), the secondary one just closes it.
 */
class UpdateRatingActivity : BaseActivity() {
    val binding by lazy { DeferredAction(this, 10).invoke() as UpdateRatingBinding }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 18))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.primaryButton.setOnClickListener(ClickDispatcher(this, 7))
        binding.secondaryButton.setOnClickListener { finish() }
    }
}
