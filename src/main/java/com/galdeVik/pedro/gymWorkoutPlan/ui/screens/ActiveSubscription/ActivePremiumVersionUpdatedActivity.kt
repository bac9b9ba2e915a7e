/*
 * Shows the user's store subscriptions and links to account actions. onCreate logs the screen,
 * asks PurchaseHelper for purchases with this activity as the listener, wires the click targets
 * and attaches the list. onPurchasesLoaded turns each purchase into one row per SKU in
 * subscriptions, which the adapter reads directly, then refreshes the list and shows or hides its
 * section. Tapping a row opens the store's management page for that row's SKU.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventTracker
import app.events2.AppEventTracker
import app.subscription.ActivePremiumClickListener
import app.ui.dialogs.RateDialogFragment
import billing.BillingListener
import billing.PurchaseHelper
import com.android.billingclient.api.Purchase
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import dranenia.BaseActivityInjector
import dranenia.DraneNia
import java.text.DateFormat
import java.util.Calendar

/**
 * Screen for users with an active subscription (the live name of the older ActiveSubscriptionActivity):
 * lists the store purchases and links to plan change, subscription management, contact, sharing
 * and rating.
 */
class ActivePremiumVersionUpdatedActivity : BaseActivityInjector(2), BillingListener {

    /**
     * Used in onCreate; reading either tracker before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseEvents: EventTracker
    lateinit var metaEvents: AppEventTracker

    /** One row per SKU of each purchase: plan name, SKU and expiry (-1 when unknown). */
    private val subscriptions = ArrayList<Triple<String, String, Long>>()
    /**
     * Has no copy of the data: it indexes subscriptions directly, so every change to that list
     * needs a notify call.
     */
    private val subscriptionsAdapter = SubscriptionRows()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.versao_premium_ativa_activity)

        firebaseEvents.registerSimpleEvent("active_premium_screen")
        metaEvents.logScreenEvent("active_premium_screen")

        // The result comes back through onPurchasesLoaded, which posts its work to the UI thread
        // before touching views.
        PurchaseHelper.Builder(this).setListener(this).build().queryPurchases()

        findViewById<View>(R.id.imageView_fechar).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.imageView_more).setOnClickListener(ActivePremiumClickListener(this, 1))
        findViewById<View>(R.id.view_acao).setOnClickListener {
            firebaseEvents.registerSimpleEvent("cta_change_plan_active_premium")
            metaEvents.logCtaEvent("cta_change_plan_active_premium")
            startActivity(Intent(applicationContext, LandingPageActivity::class.java))
        }
        findViewById<View>(R.id.linearLayout_contato).setOnClickListener(ActivePremiumClickListener(this, 0))
        findViewById<View>(R.id.linearLayout_instagram).setOnClickListener { DraneNia.newInstagramIntent(this) }
        findViewById<View>(R.id.linearLayout_compartilhar).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // The link is built from packageName, so each build shares its own store listing.
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
        }
        findViewById<View>(R.id.linearLayout_avaliar).setOnClickListener { RateDialogFragment().show(supportFragmentManager, "") }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = subscriptionsAdapter
    }

    /** Annual SKUs ("ano") expire a year after the purchase, monthly ones ("mes") a month after. */
    override fun onPurchasesLoaded(purchases: List<Purchase>) {
        // Views and the adapter's list are only changed inside this block on the UI thread,
        // whatever thread the listener is called on.
        runOnUiThread {
            for (purchase in purchases) {
                // Reset per purchase but not per SKU. In a purchase with SKUs "plano_ano" then
                // "extra", "extra" keeps the annual name and date of the SKU before it.
                var planName = getString(R.string.plano_ativo)
                var expiryDate = -1L
                for (sku in purchase.products) {
                    // "ano" is tested first, so a SKU containing both words is treated as annual.
                    val field = when {
                        sku.contains("ano") -> { planName = getString(R.string.plano_anual_); Calendar.YEAR }
                        sku.contains("mes") -> { planName = getString(R.string.plano_mensal_); Calendar.MONTH }
                        else -> -1
                    }
                    if (field != -1) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = purchase.purchaseTime
                        // Calendar clamps to the month's end: a purchase on 31 January plus one
                        // MONTH expires on the last day of February.
                        calendar.add(field, 1)
                        expiryDate = calendar.timeInMillis
                    }
                    // Each call appends rows and nothing clears the list, so a second load adds
                    // its rows after the first.
                    subscriptions.add(Triple(planName, sku, expiryDate))
                }
            }
            subscriptionsAdapter.notifyDataSetChanged()
            // The section stays hidden unless at least one row exists.
            findViewById<View>(R.id.view_assinaturas).visibility = if (subscriptions.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** Opens the store's subscription management for this SKU and this app's package. */
    fun onSubscriptionClicked(sku: String) {
        // The SKU and this app's package go into the query unchanged.
        val url = "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // Ignored when no app can open the link.
        }
    }

    private inner class SubscriptionRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = subscriptions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            // 16 dp converted to pixels; at density 2.0 this is 32 px on each side.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (planName, sku, expiry) = subscriptions[position]
            (holder.itemView as TextView).text =
                if (expiry == -1L) planName else planName + "\n" + DateFormat.getDateInstance().format(expiry)
            // The listener is set again on every bind, so a recycled row always opens the SKU it
            // currently shows.
            holder.itemView.setOnClickListener { onSubscriptionClicked(sku) }
        }
    }

    companion object {
        @JvmField
        var stateValue = 0
    }
}
