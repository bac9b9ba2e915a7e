/*
 * Shows a screen with a close button and returns without setting a result. createIntent suppresses
 * the launch animation; the close button finishes with the forward animation pair, and system back
 * with the backward pair.
 */
package com.galdeVik.pedro.gymWorkoutPlan.oboarding.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import res.AnimRes
import onboardingbinding.PersonalizedWorkoutBinding

class PersonalizedWorkoutActivity : AppCompatActivity() {

    companion object {

        /**
         * Takes no extras, so every caller gets the same screen.
         */
        fun createIntent(context: Context): Intent {

            return Intent(context, PersonalizedWorkoutActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
        }
    }

    private lateinit var binding: PersonalizedWorkoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = PersonalizedWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener {onCloseClicked(it)}
    }

    private fun onCloseClicked(view: View) {

        finish()
        overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward)
    }

    /**
     * Keeps the default back handling and only swaps in the backward animation pair after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(AnimRes.enterBackward, AnimRes.exitBackward)
    }
}
