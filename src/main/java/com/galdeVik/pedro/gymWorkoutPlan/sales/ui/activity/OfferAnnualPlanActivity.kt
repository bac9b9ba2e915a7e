/*
 * Shows an annual-plan paywall and drives the purchase of one of two subscription offers. onCreate
 * inflates the layout, logs the screen to two event trackers and asks PromotionRepository for the
 * trial plan; on success the view model is told to set the annual default plan. The view model's
 * UI state then drives the progress bar, and once an annual plan is available updateUI fills the
 * price texts through bindPricing. Billing outcomes arrive through the BillingListener callbacks.
 * A completed purchase logs the price and currency stored by updateUI, then opens
 * PurchaseConfirmationActivity and closes this screen with RESULT_OK once that screen returns.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import app.analytics.WrapperHandler as AlarmHandler
import app.analytics2.EventTracker
import app.billing.listener.BillingListener
import app.billing.listener.BillingManager
import app.billing.listener.ProductDetailsCallback
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanBinding
import lifetime.AnnualPlan
import lifetime.LifetimeNavigationEvent
import lifetime.LifetimeUiState
import app.lifetime.LifetimeViewModel
import app.events2.AppEventTracker
import app.ui.actions.BaseComponentActivity
import pricing.PriceFormatter
import app.ui2.PromotionRepository
import app.billing2.AppHelpers.applyStatusBarColor
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject

/**
 * Hilt injects the two event trackers before onCreate runs, so they can be used from the first
 * lifecycle call onward.
 */
@AndroidEntryPoint
class OfferAnnualPlanActivity : BaseComponentActivity(3), ProductDetailsCallback,
    BillingListener {

    lateinit var binding: OfferAnnualPlanBinding
    /**
     * Never assigned in this class, so onDestroy checks isInitialized before releasing it.
     */
    lateinit var purchaseHelper: BillingManager
    private val pendingSkus = mutableListOf<String>()
    /**
     * The request code used to start PurchaseConfirmationActivity. onActivityResult matches on it
     * to know the confirmation screen has returned.
     */
    private val purchaseRequestCode = 2342
    val viewModel: LifetimeViewModel by viewModels()

    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Set only in updateUI from the primary offer's first pricing phase. onPurchaseCompleted reads
     * it when logging the purchase.
     */
    private lateinit var currencyValue: Currency
    /**
     * Also set only in updateUI, as the primary offer's first-phase price in whole currency units,
     * and read by onPurchaseCompleted.
     */
    private lateinit var priceValue: BigDecimal

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * The exit transition is applied after super.finish so that it replaces the default close
     * animation for every path that finishes this screen.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(2130772011, 2130772003)
    }

    /**
     * The steps run in this order: the view is inflated and set before any binding access, the
     * screen events are logged once per creation, and the plan fetch starts before the observers
     * are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(
            colorRes = 2131100966,
        )
        binding = OfferAnnualPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(
            2130771999,
            2130772012
        )
        registerFirebaseEvents.registerSimpleEvent("offer_annual_plan_screen")
        registerMetaEvents.logScreenEvent("offer_annual_plan_screen")

        // On success the promotion flag is computed as true only when the returned plan is
        // non-null and active, though handlePromotionSuccess always sets the annual default plan.
        // On error the progress bar is hidden and a load-failure toast is shown.
        PromotionRepository.fetchTrialPlan(
            this,
            onSuccess = { handlePromotionSuccess(it?.isActive == true) },
            onError = { handleVersionCheckError(getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.can_t_load)) },
        )

        val onboardingFlow = intent.getBooleanExtra("is_onboarding_flow", false)
        val shouldShowPromotionOffer = intent.getBooleanExtra("PROMOTION_NOTIFY_KEY", false)

        // The close icon is the only exit this screen offers, since onBackPressed does nothing. It
        // reports RESULT_CANCELED to the caller.
        binding.iconSecond.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Each button only forwards its subscription type to the view model. Any progress, error
        // or completion comes back through uiStateView and navigationEventsView.
        binding.primaryButton.setOnCompCtaClickListener {
            viewModel.startPurchase(SubscriptionType.PRIMARY)
        }

        binding.secondaryButtonContainer.setOnCompCtaClickListener {
            viewModel.startPurchase(SubscriptionType.SECONDARY)
        }

        // Idle hides the progress bar. Content is shown and filled only when the state reports an
        // annual plan; otherwise the content visibility is left as it was.
        viewModel.uiStateView.observe(this) { state ->
            when (state) {
                is LifetimeUiState.Idle -> {
                    binding.progressBar.isVisible = false
                    if (state.isAnnualPlanAvailable) {
                        binding.progressBar.isVisible = false
                        binding.layoutMainContent.isVisible = true
                        // Scrolls back to the top each time a new plan is shown, so the price
                        // cards start in view.
                        binding.scrollView.scrollTo(0, 0)
                        updateUI(state.annualPlan)
                    }
                }

                is LifetimeUiState.Loading -> {
                    binding.progressBar.isVisible = true
                }

                is LifetimeUiState.Error -> {
                    binding.progressBar.isVisible = false
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // PaywallDismissed closes the screen as cancelled. PurchaseCompleted runs the same
        // completion path as the billing callback, and other events are ignored.
        viewModel.navigationEventsView.observe(this) { event ->
            when (event) {
                LifetimeNavigationEvent.PaywallDismissed -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }

                is LifetimeNavigationEvent.PurchaseCompleted -> {
                    onPurchaseCompleted(event.sku)
                }

                else -> Unit
            }
        }

        binding.scrollView.viewTreeObserver.addOnScrollChangedListener { }
    }


    override fun onBackPressed() {}

    private fun handleVersionCheckError(error: String) {
        this.binding.progressBar.isVisible = false
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    private fun handlePromotionSuccess(isPromotionActive: Boolean) {
        viewModel.setAnnualDefaultPlan()
    }

    /**
     * Hides the main content and stops when there is no plan or no primary offer. The smart cast
     * after this check is what lets the rest of the method use primaryOfferDetails as non-null.
     */
    private fun updateUI(plan: AnnualPlan?) {
        if (plan?.primaryOfferDetails == null) {
            binding.layoutMainContent.isVisible = false
            return
        }
        binding.cardFirst.isVisible = true
        binding.cardFirst.isEnabled = true
        binding.cardSecond.isVisible = true
        binding.cardSecond.isEnabled = true
        binding.listSecond.isVisible = true

        // Every price below reads pricingPhaseList[0], so an offer with an empty phase list throws
        // IndexOutOfBoundsException here.
        binding.primaryButton.startText = getString(
            2132023060,
            formatOfferPrice(plan.primaryOfferDetails)
        )

        // The primary offer is bound before the secondary one. This order matters because both
        // calls write dividerSecond, and the last call wins.
        plan.primaryOfferDetails.let {
            bindPricing(it, SubscriptionType.PRIMARY)
        }
        plan.secondaryOfferDetails?.let {
            bindPricing(it, SubscriptionType.SECONDARY)
        }
        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO
        // 4217 currency code.
        this.currencyValue = Currency.getInstance(
            plan.primaryOfferDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode
        )
        // Play Billing prices are in micros. For example, 9_990_000 / 1_000_000.0 = 9.99, which
        // becomes BigDecimal 9.99.
        this.priceValue =
            (plan.primaryOfferDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros / 1_000_000.0).toBigDecimal()
    }

    /**
     * Converts the first phase's micros to a double by dividing by 1E6 (for example 4_990_000
     * becomes 4.99). It then formats that value with a currency NumberFormat for the locale that
     * PriceFormatter picks for the phase's currency code.
     */
    private fun formatOfferPrice(details: ProductDetails.SubscriptionOfferDetails): String {
        val priceAmountMicros =
            details.pricingPhases.pricingPhaseList[0].priceAmountMicros
        val priceCurrencyCode =
            details.pricingPhases.pricingPhaseList[0].priceCurrencyCode
        val locale = PriceFormatter.localeForCurrency(priceCurrencyCode)
        return NumberFormat.getCurrencyInstance(locale).format(priceAmountMicros / 1E6)
    }

    /**
     * Fills the price texts for one offer using its first pricing phase. PRIMARY writes the first
     * card, title, subtitle, list and discount texts; any other type writes labelSecond. Both
     * branches overwrite dividerSecond.
     */
    fun bindPricing(
        details: ProductDetails.SubscriptionOfferDetails,
        type: SubscriptionType
    ) {
        val context: Context = binding.root.context
        // The first phase's billingPeriod string is turned into a period value, which
        // formatPeriodPrice uses to build each per-period price text below.
        val period = PriceFormatter.parseBillingPeriod(
            details.pricingPhases.pricingPhaseList[0].billingPeriod
        )
        binding.dividerSecond.text = context.getString(
            2132023251,
            PriceFormatter.formatPeriodPrice(
                PriceFormatter.localeForCurrency(details.pricingPhases.pricingPhaseList[0].priceCurrencyCode),
                details.pricingPhases.pricingPhaseList[0].priceAmountMicros,
                period,
                details.pricingPhases.pricingPhaseList[0].priceCurrencyCode
            )
        )
        if (
            type == SubscriptionType.PRIMARY
        ) {
            binding.labelFirst.text = getString(
                2132023060,
                formatOfferPrice(details)
            )
            binding.titleView.text = getString(
                2132023251,
                PriceFormatter.formatPeriodPrice(
                    PriceFormatter.localeForCurrency(details.pricingPhases.pricingPhaseList[0].priceCurrencyCode),
                    details.pricingPhases.pricingPhaseList[0].priceAmountMicros,
                    period,
                    details.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                )
            )
            binding.subtitleView.text = getString(
                2132023060,
                formatOfferPrice(details)
            )
            binding.listFirst.text = getString(
                2132023251,
                PriceFormatter.formatPeriodPrice(
                    PriceFormatter.localeForCurrency(details.pricingPhases.pricingPhaseList[0].priceCurrencyCode),
                    details.pricingPhases.pricingPhaseList[0].priceAmountMicros,
                    period,
                    details.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                )
            )
            // For the primary offer, dividerSecond ends up showing the store's own formattedPrice
            // rather than the locally formatted period price set above. A later SECONDARY call
            // replaces it again.
            binding.dividerSecond.text = context.getString(
                2132023251,
                details.pricingPhases.pricingPhaseList[0].formattedPrice
            )
            binding.textViewPriceSubscriptionWithDiscount.text = context.getString(
                2132023250,
                PriceFormatter.formatPeriodPrice(
                    PriceFormatter.localeForCurrency(details.pricingPhases.pricingPhaseList[0].priceCurrencyCode),
                    details.pricingPhases.pricingPhaseList[0].priceAmountMicros,
                    period,
                    details.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                )
            )
            binding.textViewPriceSubscriptionPeriod.text = context.getString(
                2132023249
            )
            // These two views are made visible only on the primary path, so they stay hidden while
            // no primary offer has been bound.
            binding.textViewPriceSubscriptionWithDiscount.isVisible = true
            binding.textViewPriceSubscriptionPeriod.isVisible = true
        } else {
            binding.labelSecond.text = getString(
                2132023251,
                PriceFormatter.formatPeriodPrice(
                    PriceFormatter.localeForCurrency(details.pricingPhases.pricingPhaseList[0].priceCurrencyCode),
                    details.pricingPhases.pricingPhaseList[0].priceAmountMicros,
                    period,
                    details.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                )
            )
            // This sets the same text as the write at the top of the method. When a secondary
            // offer exists, dividerSecond therefore ends with the secondary's period price.
            binding.dividerSecond.text = context.getString(
                2132023251,
                PriceFormatter.formatPeriodPrice(
                    PriceFormatter.localeForCurrency(details.pricingPhases.pricingPhaseList[0].priceCurrencyCode),
                    details.pricingPhases.pricingPhaseList[0].priceAmountMicros,
                    period,
                    details.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                )
            )
        }
    }

    /**
     * Any result from the confirmation screen, including a cancel, finishes this screen with
     * RESULT_OK, because the purchase has already completed by then.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == purchaseRequestCode) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * purchaseHelper is released only if something assigned it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::purchaseHelper.isInitialized) {
            this.purchaseHelper.release()
        }
        this.binding.scrollView.viewTreeObserver
            .removeOnScrollChangedListener { }
    }

    /**
     * A null product list dismisses the paywall through the view model. A non-null list, even an
     * empty one, is passed on for the view model to turn into plan state.
     */
    override fun onProductDetailsLoaded(products: MutableList<ProductDetails>?) {
        if (products == null) {
            this.viewModel.dismissPaywall()
        } else {
            this.viewModel.onProductDetailsLoaded(products)
        }
    }

    /**
     * Each failure callback below follows the same pattern: hide the progress bar, show a short
     * toast from a string resource, then log one named event to both trackers so their counts stay
     * aligned.
     */
    override fun onFeatureNotSupported() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(
            this,
            getString(2132022940),
            Toast.LENGTH_SHORT,
        ).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_feature_not_supported")
    }

    override fun onServiceTimeout() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(this, getString(2132022945), Toast.LENGTH_SHORT)
            .show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_time_out")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_service_time_out")
    }

    override fun onNetworkError() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(this, getString(2132022961), Toast.LENGTH_SHORT).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_network_error")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_network_error")
    }

    override fun onServiceUnavailable() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(
            this,
            getString(2132022962),
            Toast.LENGTH_SHORT,
        ).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_unavailable")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_service_unavailable")
    }

    override fun onServiceDisconnected() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(
            this,
            getString(2132022944),
            Toast.LENGTH_SHORT,
        ).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_disconnected")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_service_disconnected")
    }

    override fun onDeveloperError() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(this, getString(2132022960), Toast.LENGTH_SHORT)
            .show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_unavailable")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_item_unavailable")
    }

    override fun onBillingFailure() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(this, getString(2132022955), Toast.LENGTH_SHORT)
            .show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_developer_error")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_developer_error")
    }

    override fun onUserCancelled() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(this, getString(2132022964), Toast.LENGTH_SHORT)
            .show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_user_cancelled")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_user_cancelled")
    }

    override fun onBillingUnavailable() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(
            this,
            getString(2132022954),
            Toast.LENGTH_SHORT,
        ).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_billing_unavailable")
    }

    override fun onItemAlreadyOwned() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(
            this,
            getString(2132022941),
            Toast.LENGTH_SHORT,
        ).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_already_owned")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_item_already_owned")
    }

    override fun onItemUnavailable() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(
            this,
            getString(2132022959),
            Toast.LENGTH_SHORT,
        ).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_not_owned")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_item_not_owned")
    }

    override fun onSubscriptionChecked() {
        this.binding.progressBar.isVisible = false
        Toast.makeText(
            this,
            getString(2132022952),
            Toast.LENGTH_SHORT,
        ).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_billing_disconnected")
    }

    /**
     * The unknown, pending and unspecified outcomes show no toast; they only stop the progress bar
     * and log the event.
     */
    override fun onPurchaseUnknownState() {
        this.binding.progressBar.isVisible = false
        this.registerFirebaseEvents.registerSimpleEvent("purchase_unknown")
        this.registerMetaEvents.logSimpleEvent("purchase_unknown")
    }

    override fun onPurchasePending() {
        this.binding.progressBar.isVisible = false
        this.registerFirebaseEvents.registerSimpleEvent("purchase_pending")
        this.registerMetaEvents.logSimpleEvent("purchase_pending")
    }

    /**
     * Shows the billing layer's own message, which may be null, instead of a string resource.
     */
    override fun onError(message: String?) {
        this.binding.progressBar.isVisible = false
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        this.registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_error")
        this.registerMetaEvents.logSimpleEvent("purchase_failed_billing_error")
    }

    override fun onPurchaseUnspecified() {
        this.binding.progressBar.isVisible = false
        this.registerFirebaseEvents.registerSimpleEvent("purchase_unspecified")
        this.registerMetaEvents.logSimpleEvent("purchase_unspecified")
    }

    /**
     * The purchase is logged with priceValue and currencyValue, which are set only by updateUI.
     * The confirmation screen is then started with is_onboarding_flow set to false.
     */
    override fun onPurchaseCompleted(sku: String) {
        AlarmHandler(this).cancelStoredAlarms()
        this.registerFirebaseEvents.registerPurchaseEvent(sku, "offer_annual_plan_screen")
        this.registerMetaEvents.logPurchase(
            priceValue,
            currencyValue,
            sku,
            "offer_annual_plan_screen"
        )
        Log.d("TAG_event", "createIntent: ${this}")
        val intent = Intent(this, PurchaseConfirmationActivity::class.java)
        intent.putExtra("is_onboarding_flow", false)
        // Started for a result so that onActivityResult can close this screen once the
        // confirmation screen returns.
        startActivityForResult(intent, purchaseRequestCode)
    }
}
