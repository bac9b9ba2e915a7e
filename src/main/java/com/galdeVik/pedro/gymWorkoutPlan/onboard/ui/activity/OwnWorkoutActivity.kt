/*
 * Shows the own-workout onboarding screen. onCreate colors the status bar, sets the opening
 * transition, inflates the layout, logs a screen view to both injected trackers and wires the CTA
 * button, which closes the screen.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import base.BaseActivity

import android.os.Bundle
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import databinding.ActivityOwnWorkoutBinding
import javax.inject.Inject
import onboardresources.StatusBarColors
import onboardresources.TransitionAnim

class OwnWorkoutActivity : BaseActivity() {

    private lateinit var binding: ActivityOwnWorkoutBinding

    @Inject
    lateinit var registerFirebaseEvents : AnalyticsTracker

    @Inject
    lateinit var registerMetaEvents : MetaEventLogger
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this ,StatusBarColors.ONBOARD)
        overridePendingTransition(TransitionAnim.OPEN_ENTER, TransitionAnim.OPEN_EXIT)
        binding = ActivityOwnWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerFirebaseEvents.logScreenView("own_workout_screen")
        registerMetaEvents.logScreenView("own_workout_screen")
        setupCtaListener()
    }

    private fun setupCtaListener() {
        binding.ctaButton.setOnCompCtaClickListener(object : CompCtaButtonDefault.CtaClickListener{
            // The overridden finish() first requests the FINISH transition pair, and the CLOSE
            // pair requested right after it is the last one set on this path.
            override fun onCtaClick() {
                finish()
                overridePendingTransition(TransitionAnim.CLOSE_ENTER, TransitionAnim.CLOSE_EXIT)
            }
        })
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(TransitionAnim.FINISH_ENTER, TransitionAnim.FINISH_EXIT)
    }

    /**
     * The BACK pair is requested after the superclass handles back, making it the last transition
     * requested for this exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(TransitionAnim.BACK_ENTER, TransitionAnim.BACK_EXIT)
    }

    companion object

}
