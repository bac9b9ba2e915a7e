/*
 * Runs a promotional purchase screen. onCreate picks a new-user or default sale variant, fills the
 * text from remote config, starts the offer countdown and connects billing for the sale product
 * and the annual subscription. Billing then calls back into onProductDetailsLoaded, which stores
 * the matching ProductDetails that the price, savings, terms and purchase methods read. Both
 * product IDs must be set before setupBillingManager runs, and the purchase button does nothing
 * until the sale product details have arrived.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.promoLandingPage

import base.BaseActivity

import billing.BillingListener
import billing.PurchaseHelper as BillingManager
import billing.PurchaseListener
import analytics.AnalyticsTracker
import databinding.ActivityPromoLandingPageBinding
import android.os.Bundle
import android.view.View
import android.widget.Toast
import metaevents.MetaEventLogger
import com.android.billingclient.api.ProductDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ConnectivityChecker
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansCompleteActivity
import pricing.CurrencyFormatter
import promotions.SaleTypeProvider
import offers.DefaultOfferTimer
import offers.NewUserOfferTimer
import purchases.PurchaseSuccessNotifier
import java.util.Calendar
import javax.inject.Inject

/**
 * Acts as its own billing listener, so connection, product and purchase results all come back
 * through the override methods below.
 */
class PromoLandingPageActivity : BaseActivity(), BillingListener, PurchaseListener {
    private lateinit var binding: ActivityPromoLandingPageBinding
    /**
     * Stays null until setupBillingManager runs at the end of onCreate; launchBillingFlow asserts
     * that it is set.
     */
    private var billingManager: BillingManager? = null
    private var saleProductId: String? = null
    private var annualProductId: String? = null
    /**
     * Both details fields are filled only by onProductDetailsLoaded, by matching each returned
     * productId against the two IDs above.
     */
    private var saleProductDetails: ProductDetails? = null
    private var annualProductDetails: ProductDetails? = null

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @Inject
    lateinit var registerFirebaseEvents: AnalyticsTracker

    @Inject
    lateinit var registerMetaEvents: MetaEventLogger

    private fun setupClickListeners() = with(binding) {
        purchaseButton.setOnClickListener { onPurchaseClick(this@PromoLandingPageActivity, it) }
        backButton.setOnClickListener { onBackClick(this@PromoLandingPageActivity, it) }
        plansButton.setOnClickListener { onPlansClick(this@PromoLandingPageActivity, it) }
    }

    /**
     * Sends the same event name to both analytics trackers before starting the purchase.
     */
    private fun onPurchaseClick(activity: PromoLandingPageActivity, view: View) {
        activity.registerFirebaseEvents.logEvent("cta_purchase_promo_landing_page_screen")
        activity.registerMetaEvents.logEvent("cta_purchase_promo_landing_page_screen")
        activity.purchaseSelectedPlan()
    }

    private fun onBackClick(activity: PromoLandingPageActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onPlansClick(activity: PromoLandingPageActivity, view: View) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A remote flag chooses which subscription plans screen opens.
        if (remoteConfig.getBoolean("show_purchase_plans_complete_screen")) {
            activity.startActivity(SubsPlansCompleteActivity.createIntent(activity))
        } else {
            activity.startActivity(SubsPlansActivity.createIntent(activity))
        }
    }

    /**
     * The countdown gets the time left in milliseconds, for example an end of 10:00:00 against a
     * current time of 09:58:30 gives 90,000 ms. If the end time has already passed, the timer is
     * never started.
     */
    private fun startCountdown(isNewUser: Boolean) {
        val now = Calendar.getInstance().timeInMillis

        val endTime =
            if (isNewUser) {
                NewUserOfferTimer.getOfferEndTime(applicationContext)
            } else {
                DefaultOfferTimer.getOfferEndTime(applicationContext)
            }

        if (endTime > now) {
            val diff = endTime - now
            binding.countdownView.startTimer(diff)
        }
    }

    private fun updateViews() = with(binding) {
        val showProductAnnual = remoteConfig.getBoolean("show_price_annual_plan")
        // The remote flag switches between two groups, so exactly one is visible: either the
        // annual against sale price comparison or the discount and savings texts.
        if (showProductAnnual) {
            annualPriceContainer.setVisibility(View.VISIBLE)
            salePriceText.setVisibility(View.VISIBLE)
            annualPriceText.setVisibility(View.VISIBLE)
            discountContainer.setVisibility(View.GONE)
            discountText.setVisibility(View.GONE)
            savingsText.setVisibility(View.GONE)
        } else {
            annualPriceContainer.setVisibility(View.GONE)
            salePriceText.setVisibility(View.GONE)
            annualPriceText.setVisibility(View.GONE)
            discountContainer.setVisibility(View.VISIBLE)
            discountText.setVisibility(View.VISIBLE)
            savingsText.setVisibility(View.VISIBLE)
        }

        subtitleText.setText(remoteConfig.getString("subtitle_activity_promo_landing_page"))
        benefitsTitleText.setText(remoteConfig.getString("title_activity_benefits_landing_page"))
        benefit1Text.setText(remoteConfig.getString("text_benefit_1"))
        benefit2Text.setText(remoteConfig.getString("text_benefit_2"))
        benefit3Text.setText(remoteConfig.getString("text_benefit_3"))
        benefit4Text.setText(remoteConfig.getString("text_benefit_4"))
        benefit5Text.setText(remoteConfig.getString("text_benefit_5"))
    }

    private fun setupBillingManager() {
        // The sale ID goes first and is added only when present. The annual ID is asserted
        // non-null, so onCreate must set it before this call.
        val productIds = mutableListOf<String>().apply {
            saleProductId?.let { add(it) }
            add(annualProductId!!)
        }

        // The builder gets this activity both as the product-details listener and as the purchase
        // listener, and the connection starts only if build returns an instance.
        billingManager = BillingManager.Builder(this)
            .setProductIds(productIds, this)
            .setPurchaseListener(this)
            .build()
            .also { it?.startConnection() }
    }

    /**
     * Only the sale product is ever purchased here; the annual plan is shown just for comparison.
     */
    private fun purchaseSelectedPlan() {
        saleProductDetails?.let { launchBillingFlow(it) }
    }

    private fun launchBillingFlow(productDetails: ProductDetails) {
        billingManager!!.purchase(productDetails)
    }

    private fun showPrices(
        annual: ProductDetails?,
        sale: ProductDetails?,
    ) = with(binding) {
        if (annual != null && sale != null) {
            // The annual price comes from the first pricing phase of the first subscription offer,
            // followed by the per-year suffix.
            annualPriceText.text = annual.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice + getString(R.string.barra_ano)

            // The sale product is a one-time purchase, so its price is read from the one-time
            // offer details rather than from a subscription offer.
            val saleOffer = sale.oneTimePurchaseOfferDetails!!
            salePriceText.text = saleOffer.formattedPrice

            // When either product is missing, the savings text uses the same string resource but
            // with no amount supplied.
            savingsText.text = getString(R.string.save_money, getSavingsText())
        } else {
            savingsText.text = getString(R.string.save_money)
        }

        showTermsText()
    }

    private fun showTermsText() = with(binding) {
        // The price is read through safe calls here, so if an offer or phase is absent, a null
        // price is passed into the terms string.
        if (annualProductDetails != null) {
            val price = annualProductDetails!!.subscriptionOfferDetails?.get(0)
                    ?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

            // trimIndent strips the shared indentation, which leaves the terms and the cancel
            // notice on two lines.
            termsText.text = """
            ${getString(R.string.termos_compra_black_friday, price)}
            ${getString(R.string.cancele_quando_quiser)}
            """.trimIndent()
        } else {
            termsText.text = """
            ${getString(R.string.termos_compra_black_friday)}
            ${getString(R.string.cancele_quando_quiser)}
            """.trimIndent()
        }
    }

    /**
     * Returns an empty string until both products are loaded.
     */
    private fun getSavingsText(): String {
        val sale = saleProductDetails
        val annual = annualProductDetails

        if (sale == null || annual == null) return ""

        val currencyFormatter = CurrencyFormatter(this)

        // The display locale is chosen from the annual plan's currency code, so both amounts are
        // formatted in that currency.
        val locale =
            currencyFormatter.getLocaleForCurrency(annual.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode)

        // Both amounts are in micros, where 59,990,000 means 59.99 in the currency. A null result
        // from the formatter becomes an empty string.
        return CurrencyFormatter(this).formatSavings(
            sale.oneTimePurchaseOfferDetails!!.priceAmountMicros,
            annual.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros,
            locale,
        ).orEmpty()
    }

    // ==================== BILLING CALLBACKS ====================

    override fun onBillingConnected() {
        // No action needed
    }

    /**
     * IDs that match neither product are ignored. A later callback overwrites the stored details.
     */
    override fun onProductDetailsLoaded(list: List<ProductDetails>?) {
        list!!.forEach { details ->
            when (details.productId) {
                saleProductId -> saleProductDetails = details
                annualProductId -> annualProductDetails = details
            }
        }

        // Prices are shown in both branches; when either product is missing, the user also gets an
        // error toast.
        if (annualProductDetails != null && saleProductDetails != null) {
            showPrices(annualProductDetails, saleProductDetails)
        } else {
            showPrices(annualProductDetails, saleProductDetails)
            Toast.makeText(this.applicationContext, "Error getting subscription details", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the billing message as given and logs the setup failure to both trackers.
     */
    override fun onBillingError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.logEvent("billing_setup_failed")
        registerMetaEvents.logFailure("billing_setup_failed")
    }

    /**
     * Only logs the failure, and the screen stays open so the user can try again.
     */
    override fun onPurchaseFailed(errorCode: Int) {
        registerFirebaseEvents.logEvent("purchase_failed")
        registerMetaEvents.logFailure("purchase_failed")
    }

    /**
     * Returns RESULT_OK to the caller and closes the screen after the success notice.
     */
    override fun onPurchaseSucceeded(sku: String) {
        PurchaseSuccessNotifier(this).show()
        setResult(RESULT_OK)
        finish()
    }

    //Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before the countdown, the views or the listeners touch it.
        binding = ActivityPromoLandingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        registerFirebaseEvents.logEvent("promo_landing_page_screen")
        registerMetaEvents.logScreen("promo_landing_page_screen")

        // Being offline only triggers a warning; setup goes on, and billing reports its own errors
        // later.
        if (!ConnectivityChecker.isConnected(applicationContext)) {
            Toast.makeText(
                applicationContext,
                getString(R.string.inf_conexao_internet),
                Toast.LENGTH_LONG,
            ).show()
        }

        // SALE_NEW_USER selects the 20 percentage texts, the new-user product and the new-user
        // timer. Any other value falls through to the 40 percentage variant.
        if (SaleTypeProvider.getSaleType(this) == "SALE_NEW_USER") {
            binding.discountText.setText(remoteConfig.getString("text_activity_promo_landing_price_discount_20_percentage"))
            binding.titleText.setText(remoteConfig.getString("title_activity_promo_landing_page_20_percentage"))
            binding.ctaText.setText(remoteConfig.getString("CTA_text_activity_promo_landing_page_20_percentage"))
            saleProductId = NewUserOfferTimer.getSaleProductId()
            startCountdown(true)
        } else {
            binding.discountText.setText(remoteConfig.getString("text_activity_promo_landing_price_discount_40_percentage"))
            binding.titleText.setText(remoteConfig.getString("title_activity_promo_landing_page_40_percentage"))
            saleProductId = DefaultOfferTimer.getSaleProductId()
            binding.ctaText.setText(remoteConfig.getString("CTA_text_activity_promo_landing_page_40_percentage"))
            startCountdown(false)
        }

        // Annual plan product ID
        annualProductId = "com.galdevik.gwp.ano.v6.try.final"

        // Listeners and views are set up before billing starts, so the billing callbacks find a
        // fully built screen.
        setupClickListeners()
        updateViews()
        setupBillingManager()
    }
}
