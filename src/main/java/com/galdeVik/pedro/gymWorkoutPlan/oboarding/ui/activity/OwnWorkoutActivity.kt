/*
 * Shows a screen whose only wired control is a close button; closing finishes with the forward
 * animation pair, while system back uses the backward pair.
 */
package com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import res.AnimRes
import onboardingbinding.OwnWorkoutBinding

class OwnWorkoutActivity: AppCompatActivity(){

    private lateinit var binding: OwnWorkoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = OwnWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
    }

    private fun setupListeners() {

        binding.closeButton.setOnClickListener{onCloseClicked(it)}
    }

    /**
     * overridePendingTransition is called right after finish(), so the given pair replaces the
     * default exit transition.
     */
    private fun onCloseClicked(view: View) {

        finish()
        overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(AnimRes.enterBackward, AnimRes.exitBackward)
    }

    companion object
}
