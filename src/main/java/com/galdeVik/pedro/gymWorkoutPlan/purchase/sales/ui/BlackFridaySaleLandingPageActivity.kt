/*
 * Shows a sale landing screen that loads two products through the billing helper, shows their
 * prices, runs a countdown to a sale end time passed in the intent, and starts a purchase of the
 * sale product from the purchase button. onCreate wires up the views and reads the end time. It
 * then builds the helper with both SKUs and starts the connection. The helper calls back
 * onProductDetailsLoaded, which fills blackFridayProduct and trialProduct, so purchasing only
 * works after that callback has run. A successful purchase returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.sales.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import billing.BillingListener
import billing.PurchaseHelper as BillingManager
import billing.PurchaseListener
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import databinding.BlackFridayBinding
import java.util.Calendar
import javax.inject.Inject
import com.galdeVik.pedro.gymWorkoutPlan.R

@AndroidEntryPoint
class BlackFridaySaleLandingPageActivity : BaseSaleActivity(), BillingListener, PurchaseListener {
    private lateinit var binding: BlackFridayBinding
    private lateinit var purchaseHelper: BillingManager

    @Inject
    lateinit var registerFirebaseEvents: AnalyticsTracker

    @Inject
    lateinit var registerMetaEvents: MetaEventLogger

    /**
     * Set only by onProductDetailsLoaded, and null until the billing helper reports product
     * details.
     */
    private var blackFridayProduct: ProductDetails? = null
    private var trialProduct: ProductDetails? = null
    /**
     * Epoch milliseconds taken from the intent, or -1 when the extra is missing, which makes
     * startCountdown skip the timer.
     */
    private var endSaleTime = -1L

    private val blackFridaySku = "com.exampleapps.gym.blackfriday"
   private val trialSku = "com.exampleapps.gwp.ano.v6.try.final"


    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onPurchaseClicked(view: View) {
        registerFirebaseEvents.logEvent("cta_purchase_black_friday_screen")
        registerMetaEvents.logCtaClick("cta_purchase_black_friday_screen")
        startPurchase()
    }

    private fun startPurchase() {
        // Does nothing while product details have not arrived, so a tap before loading is silently
        // ignored.
        blackFridayProduct?.let { launchPurchase(it) }
    }

    private fun launchPurchase(productDetails: ProductDetails) {
        purchaseHelper.launchPurchaseFlow(productDetails)
    }


    private fun showPrices(trialPrice: String?, blackFridayPrice: String?) {
        binding.trialPriceText.text = trialPrice
        binding.blackFridayPriceText.text = blackFridayPrice
        // The trial price is passed as a format argument into the description string.
        binding.trialPriceDescription.text = getString(R.string.black_friday_trial_price_description, trialPrice)
    }

    private fun readEndSaleTime() {
        endSaleTime = intent.getLongExtra("END_SALE_TIME", -1L)
    }

    private fun startCountdown() {
        val currentTime = Calendar.getInstance().timeInMillis
        // Remaining milliseconds: an end time of 10_000 and a current time of 4_000 give 6_000 for
        // the timer. A zero or negative result, when the sale is over or the extra is missing,
        // starts no timer.
        val endTime = endSaleTime - currentTime
        if (endTime > 0) {
            binding.countdownView.startTimer(endTime)
        }
    }

    private fun loadImages() {
        Glide.with(this)
            .load(R.drawable.black_friday_header)
            .into(binding.headerImage)
        Glide.with(this)
            .load(R.drawable.black_friday_banner)
            .into(binding.bannerImage)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
        binding.purchaseButton.setOnClickListener {
            onPurchaseClicked(it)
        }
    }

    override fun onBillingDisconnected() {

    }

    override fun onProductDetailsLoaded(list: List<ProductDetails>?) {
        // Each returned product is matched by id against the two SKUs, and ids matching neither
        // are ignored.
        for (product in list!!) {
            if (product.productId == blackFridaySku) {
                blackFridayProduct = product
            } else if (product.productId == trialSku) {
                trialProduct = product
            }
        }

        // Prices are shown only when both products were found; otherwise a toast reports the
        // failure.
        if (trialProduct != null && blackFridayProduct != null) {
            // Takes the formatted price of the first pricing phase of the first subscription
            // offer, and any null link in the chain gives a null price.
            val trialOfferPrice = trialProduct!!.subscriptionOfferDetails?.get(0)?.pricingPhases
                ?.pricingPhaseList?.get(0)?.formattedPrice
            // The sale product is read as a one-time purchase, so its price comes from
            // oneTimePurchaseOfferDetails rather than subscription offers.
            val blackFridayPrice = blackFridayProduct!!.oneTimePurchaseOfferDetails
                ?.formattedPrice
            showPrices(trialOfferPrice, blackFridayPrice)
        } else {
            Toast.makeText(
                applicationContext,
                "Error getting subscription details", Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun onBillingError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.logEvent("billing_setup_failed")
        registerMetaEvents.logFailure("billing_setup_failed")
    }

    override fun onPurchaseFailed(errorCode: Int) {
        registerFirebaseEvents.logEvent("purchase_failed")
        registerMetaEvents.logFailure("purchase_failed")
    }

    override fun onPurchaseSuccess(sku: String) {
        // Tells the launching screen the purchase went through before closing.
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BlackFridayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerFirebaseEvents.logEvent("black_friday_screen")
        registerMetaEvents.logScreenView("black_friday_screen")
        readEndSaleTime()
        setupClickListeners()
        startCountdown()
        loadImages()
        // Both SKUs are requested so onProductDetailsLoaded can fill both fields, and this
        // activity receives the product and purchase callbacks.
        val skusList = arrayListOf(blackFridaySku, trialSku)
        purchaseHelper = BillingManager.Builder(this)
            .setSkus(skusList,this)
            .setListener(this)
            .build()
        purchaseHelper.startConnection()
    }

    companion object
}
