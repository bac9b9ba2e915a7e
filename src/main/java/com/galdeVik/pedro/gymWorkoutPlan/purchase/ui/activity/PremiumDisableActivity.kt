/*
 * Shows a screen listing four premium benefit strings and a button that logs the click to two
 * trackers, opens the landing page through an implicit intent action, and closes itself. onCreate
 * sets the status bar colour and content view, then fills the list and attaches the listeners. The
 * binding and adapter are lazy, so they are created on first use inside onCreate. The tracker
 * properties only forward to fields of the base class.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import benefits.BenefitsAdapter
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import databinding.PremiumDisableBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

class PremiumDisableActivity : BasePremiumActivity() {
    /**
     * Lazy so inflation waits until layoutInflater is usable; the first access is setContentView
     * in onCreate.
     */
    private val binding by lazy { PremiumDisableBinding.inflate(layoutInflater) }
    private val adapter by lazy { BenefitsAdapter() }
    // The trackers the base class fills, under this screen's names.
    val registerFirebaseEvents: AnalyticsTracker get() = firebaseEvents
    val registerMetaEvents: MetaEventLogger get() = metaEvents




    private fun setupList() {
        binding.benefitsList.adapter = adapter
        binding.benefitsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Items are set after the adapter and layout manager are attached.
        adapter.setItems(getBenefitTexts())
    }

    private fun getBenefitTexts(): List<String> {
        return listOf(
            getString(R.string.premium_benefit_first),
            getString(R.string.premium_benefit_second),
            getString(R.string.premium_benefit_third),
            getString(R.string.premium_benefit_fourth)
        )
    }

    private fun setupListeners() {
        binding.ctaButton.setOnCompCtaClickListener(object : CompCtaButtonDefault.CtaClickListener {
            override fun onCtaClick() {
                registerFirebaseEvents.logEvent("cta_purchase_premium_disabled_screen")
                registerMetaEvents.logCtaClick("cta_purchase_premium_disabled_screen")
                // The target is resolved by action string rather than by class, and startActivity
                // throws ActivityNotFoundException if no activity handles this action.
                val intent = Intent("landingPage1Activity.intent.action.Launch")
                startActivity(intent)
                // Closing this screen means going back from the landing page does not return here.
                finish()
            }
        })
        binding.toolbar.setNavigationOnClickListener {
            onNavigateBack(it)
        }
    }

    private fun onNavigateBack(view: View) {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, R.color.premium_disabled_status_bar)
        setContentView(binding.root)
        setupList()
        setupListeners()
    }

    companion object

}
