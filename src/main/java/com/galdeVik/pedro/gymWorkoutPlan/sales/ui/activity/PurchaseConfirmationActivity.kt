package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.MultiTypeHandler
import app.ui.actions.DeferredAction
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import purchase.PurchaseConfirmationBinding
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import dranenia.ActivityInjector

/**
 * Thanks the user after a purchase the billing flow has already recorded; it grants nothing.
 * Extra is_onboarding_flow tells where it was opened from. The thanks is shown as the pages of the
 * screen's binding (DeferredAction kind 4); the button (MultiTypeHandler kind 10) turns the page and
 * on the last one closes with RESULT_OK.
 */
class PurchaseConfirmationActivity : BaseActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker

    /** The screen's views (layout deferred_action_3, through DeferredAction kind 4): the pages, their dots and the button. */
    val binding by lazy { DeferredAction(this, 4).invoke() as PurchaseConfirmationBinding }

    @JvmName("bindingOf")
    fun getBinding() = binding

    companion object {
        fun newIntent(context: Context, isOnboardingFlow: Boolean): Intent =
            Intent(context, PurchaseConfirmationActivity::class.java).putExtra("is_onboarding_flow", isOnboardingFlow)
    }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val screen = if (intent.getBooleanExtra("is_onboarding_flow", false)) "purchase_confirmation_onboarding" else "purchase_confirmation"
        firebaseEvents.registerSimpleEvent(screen)
        metaEvents.logSimpleEvent(screen)
        binding.viewPager2.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = layoutInflater.inflate(R.layout.activity_purchase_confirmation, parent, false)
                // ViewPager2 pages fill the pager; the screen's own button stands for the page's.
                page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                page.findViewById<View>(R.id.actionButton).visibility = View.GONE
                return object : RecyclerView.ViewHolder(page) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        TabLayoutMediator(binding.tabLayout as TabLayout, binding.viewPager2) { _, _ -> }.attach()
        binding.button.setOnCompCtaClickListener(MultiTypeHandler(this, 10))
    }
}
