/*
 * Shows a promotion passed in the launching intent and sells its single subscription SKU through
 * Play Billing. onCreate checks the PromotionModel extra and finishes at once without it.
 * Otherwise it logs screen events to three trackers, styles the title, background and CTA from the
 * model, and, when online, connects a BillingManager for the model's SKU. BillingManager then
 * calls back into this activity: onProductDetailsLoaded picks the matching product and offer and
 * stores its price and currency. A CTA tap starts the purchase flow. onPurchaseCompleted logs the
 * sale with that price and posts SUCCESS to the view model, whose observer closes the screen; the
 * other callbacks toast and log a failure event.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import app.analytics.WrapperHandler
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.viewModels
import app.ui.actions.BaseComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import appsflyer.AppsFlyerEventTracker
import app.billing.listener.BillingListener
import app.billing.listener.BillingManager
import app.billing.listener.ProductDetailsCallback
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Priority
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import dagger.hilt.android.AndroidEntryPoint
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Binding as ContentBinding
import app.billing2.AppHelpers.applyStatusBarColor
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers
import imageloading.ImageRequestOptions
import app.events2.AppEventTracker
import app.util5.AppUtils
import app.billing2.AppHelpers as PreferenceUtils
import pricing.PriceFormatter
import app.billing.SubscriptionPeriodText
import viewmodel.OfferViewModel
import viewmodel.PurchaseEvent
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import javax.inject.Inject

/**
 * The activity is both the ProductDetailsCallback and the BillingListener, so it passes itself
 * twice to BillingManager and receives both product loading and purchase outcomes in the overrides
 * below.
 */
@AndroidEntryPoint
class CustomizableRenewalV2Activity : BaseComponentActivity(2), ProductDetailsCallback, BillingListener {

    /**
     * With back disabled, the close button, the extra CTA and a successful purchase all leave
     * through finish(), so each of them plays the exit transition set there.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }

    /**
     * purchaseState carries a purchase result from the billing callback to the observer registered
     * in onCreate, which finishes the screen on SUCCESS.
     */
    val viewModel: OfferViewModel by viewModels()

    lateinit var binding: ContentBinding
    /**
     * Created only when the device is online in onCreate, so every use checks isInitialized first.
     */
    private lateinit var purchaseHelper: BillingManager
    /**
     * Stays null until onProductDetailsLoaded finds a product whose id equals the promotion SKU; a
     * CTA tap before then passes null to the purchase flow.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Defaults to the last offer's index and is replaced by the index of the offer whose id
     * matches the promotion's offer_id.
     */
    private var selectedOfferIndex = 0
    /**
     * Assigned in onCreate before any other use; without it the activity finishes before touching
     * billing or tracking.
     */
    lateinit var promotionModel: PromotionModel
    /**
     * When true, onCreate arms a timer that taps the secondary CTA by itself after a remote-config
     * delay.
     */
    private var promotionNotify = false
    /**
     * Set together with currencyValue only when a matching offer is found, and read by
     * onPurchaseCompleted for the purchase events.
     */
    private lateinit var priceValue: BigDecimal
    private lateinit var currencyValue: Currency

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker

    /**
     * Lazy, so the formatter is built on first use inside onProductDetailsLoaded, once the
     * activity is a valid context.
     */
    private val priceConverter = lazy { PriceFormatter(this) }
    private val offerLogger = lazy { SubscriptionPeriodText() }

    // Kept as a field so the same instance can be removed in onDestroy.
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // Shows the divider only while the scrollable content is moved below its top edge, e.g.
        // scrollY 0 hides it and scrollY 12 shows it.
        binding.divider.visibility = if (binding.listeners.scrollY > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.md_theme_background)
        binding = ContentBinding.inflate(layoutInflater)
        setContentView(binding.root as ConstraintLayout)
        // The entry animation pairs with the exit animation applied in finish().
        overridePendingTransition(R.anim.anim_scale_in, R.anim.scale_out)

        intent.getBooleanExtra("is_onboarding_flow", false)

        promotionNotify = intent.getBooleanExtra("PROMOTION_NOTIFY_KEY", false)
        val bundle = intent.extras
        // Both the bundle and a parcelable PromotionModel under this key are required to continue.
        val model = bundle?.getParcelable<PromotionModel>("PROMOTION_MODEL_KEY")

        // Returning right after finish() stops the rest of onCreate from reading the unset
        // lateinit promotionModel.
        if (bundle != null && model != null) {
            promotionModel = model
        } else {
            this.finish()
            return
        }

        val databaseHelper = DatabaseHelper(this)
        // The start-offer event fires only when the database has no stored occurrence of this
        // promotion's key, so reopening the offer does not log it again.
        if (databaseHelper.countEventOccurrences(AppHelpers.startOfferKey(promotionModel.id)) == 0) {
            registerFirebaseEvents.registerSimpleEvent(AppHelpers.startOfferKey(promotionModel.id))
        }
        registerFirebaseEvents.registerSimpleEvent("customizable_renewal_screen")
        registerMetaEvents.logScreenEvent("customizable_renewal_screen")
        registerAppFlyerEvents.registerSimpleEvent("customizable_renewal_screen")

        // The flag is stored as false as soon as the screen opens, before and regardless of any
        // purchase.
        PreferenceUtils.saveBoolean(this@CustomizableRenewalV2Activity, "ABLE_TO_SHOW_RENEW_PROMOTION", false)

        binding.close.setOnClickListener {
            finish()
        }

        binding.secondary.apply {
            setOnCompCtaClickListener {
                // Offline launches never create the billing manager, so the tap is ignored instead
                // of touching an uninitialized property.
                if (::purchaseHelper.isInitialized) {
                    // The product is also assigned to the manager before the flow starts, so both
                    // hold the same details.
                    purchaseHelper.productDetail = productDetails
                    purchaseHelper.initiatePurchaseFlow(productDetails)
                }
            }
        }

        binding.extra.setOnCompCtaClickListener {
            finish()
        }

        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        viewModel.purchaseState.observe(this) { event ->
            if (event == PurchaseEvent.SUCCESS) {
                finish()
            }
        }

        var title = promotionModel.title_html
        var imageUrl = promotionModel.image
        var endDate = com.bumptech.glide.e_2.Y(promotionModel.end_date_milliseconds)
        var nowDate = System.currentTimeMillis()
        var showTimer = promotionModel.show_timer
        var background = promotionModel.background_image
        var ctaColor = promotionModel.cta_background_color
        var ctaText = promotionModel.cta_text
        val mTitle = binding.textViewTitle

        run {
            // Raw newlines collapse in HTML, so each is turned into a line break first; API 24 and
            // above use the flags overload and older versions fall back to the single-argument
            // form.
            mTitle.text = (if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) Html.fromHtml(title.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(title.replace("\n", "<br/>")))
            // isBlank is already true for an empty string, so the second check adds nothing; a
            // blank background hides the image view and paints the root with the theme background
            // colour.
            if (!background.isBlank() && background.isNotEmpty()) {
                binding.label.visibility = View.VISIBLE
                com.bumptech.glide.b_2.b(this@CustomizableRenewalV2Activity).h(this@CustomizableRenewalV2Activity).g(background).b().K(ImageRequestOptions.defaults())
                    .p(Priority.HIGH).G(binding.label)
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(this@CustomizableRenewalV2Activity, R.color.md_theme_background))
                binding.label.visibility = View.GONE
            }
            // A non-blank ctaText only decides whether the label is set; the text shown is the
            // offer_cta string resource.
            if (!ctaText.isBlank() && ctaText.isNotEmpty()) {
                binding.secondary.setCtaText(R.string.offer_cta)
            }
            if (!ctaColor.isBlank() && ctaColor.isNotEmpty()) {
                // Color.parseColor accepts forms such as "#FF5722" and throws
                // IllegalArgumentException for an unknown format.
                binding.secondary.getBackground().setTint(Color.parseColor(ctaColor))
            }
        }

        // Offline, only a toast appears and purchaseHelper stays uninitialized, so the CTA does
        // nothing for the rest of this screen's life.
        if (!AppUtils.isNetworkConnected(applicationContext)) {
            Toast.makeText(applicationContext, getString(R.string.internet_needed), Toast.LENGTH_SHORT).show()
        } else {
            val skuList = ArrayList<String>()
            skuList.add(promotionModel.product_details_sku)
            // The query list holds exactly one SKU, and the activity is passed both as the product
            // callback and as the purchase listener.
            purchaseHelper = BillingManager(this, null, this, this, skuList)
            purchaseHelper.connect()
        }

        binding.listeners.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener)

        if (promotionNotify) {
            // The delay is read in milliseconds; Firebase Remote Config returns 0 for an unset
            // long key, in which case onFinish runs almost at once.
            val mDelayTimeToGoNextScreen: Long = firebaseRemoteConfig.getLong("time_to_open_automatic_purchase")
            object : CountDownTimer(mDelayTimeToGoNextScreen, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // Taps the secondary CTA view programmatically once the delay ends; the
                    // per-second onTick does nothing.
                    binding.secondary.performClick()
                }
            }.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection only if one was created, which matches the guard used on
        // CTA taps.
        if (::purchaseHelper.isInitialized) {
            purchaseHelper.release()
        }
        // Removing the same listener instance that was added keeps the tree observer from calling
        // back into a destroyed activity.
        binding.listeners.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    override fun onProductDetailsLoaded(productDetails: List<ProductDetails>?) {
        // A null list leaves productDetails untouched; if several entries share the SKU, the last
        // one wins.
        productDetails?.forEach { productDetail ->
            if (productDetail.productId == promotionModel.product_details_sku) {
                this@CustomizableRenewalV2Activity.productDetails = productDetail
            }
        }
        // Without a matching product no price or currency is stored, so the method stops after the
        // toast.
        if (this@CustomizableRenewalV2Activity.productDetails == null) {
            Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            return
        }
        // The default is the last offer: with 3 offers size 3 becomes index 2, and with no offers
        // it stays 0.
        selectedOfferIndex = this@CustomizableRenewalV2Activity.productDetails?.subscriptionOfferDetails?.size ?: 0
        if (selectedOfferIndex > 0) selectedOfferIndex--

        this@CustomizableRenewalV2Activity.productDetails?.subscriptionOfferDetails?.forEachIndexed { index, offerDetails ->
            if (offerDetails.offerId == promotionModel.offer_id) {
                selectedOfferIndex = index
                // Passes the first pricing phase's billing period, or an empty string when it is
                // null, along with the promotion type.
                offerLogger.value.formatPromotion(this@CustomizableRenewalV2Activity, offerDetails.pricingPhases.pricingPhaseList[0].billingPeriod ?: "", promotionModel.type)
                offerDetails.pricingPhases.pricingPhaseList[0].formattedPrice
                offerDetails.pricingPhases.pricingPhaseList[offerDetails.pricingPhases.pricingPhaseList.size - 1].priceAmountMicros
                offerDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                // The first phase's micros amount goes through fromMicros; Play Billing uses
                // 1,000,000 micros per currency unit, so 4990000 means 4.99.
                priceValue = priceConverter.value.fromMicros(offerDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros)
                // Currency.getInstance takes the ISO 4217 code from the same phase and throws for
                // a code it does not know.
                currencyValue = Currency.getInstance(offerDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode)
            }
        }
    }

    override fun onPurchaseCompleted(purchase: String?) {
        // Calls cancelStoredAlarms on a fresh WrapperHandler before any purchase event is logged.
        WrapperHandler(this@CustomizableRenewalV2Activity).cancelStoredAlarms()
        // Each outcome is sent to all three trackers in the same order: Firebase, then the app
        // event tracker, then AppsFlyer.
        registerFirebaseEvents.registerPurchaseEvent(purchase!!, "customizable_renewal_screen")
        registerMetaEvents.logPurchase(priceValue, currencyValue, purchase, "customizable_renewal_screen")
        registerAppFlyerEvents.registerPurchase(priceValue, currencyValue, purchase, "customizable_renewal_screen")
        registerFirebaseEvents.registerSimpleEvent("purchase_customizable_renewal_screen")
        registerMetaEvents.logScreenEvent("purchase_customizable_renewal_screen")
        registerAppFlyerEvents.registerScreenEvent("purchase_customizable_renewal_screen")
        // Per-promotion events build their names from the model id, e.g. id 7 yields purchase_7
        // and stop_offer_7.
        registerFirebaseEvents.registerSimpleEvent("purchase_${promotionModel.id}")
        registerMetaEvents.logSimpleEvent("purchase_${promotionModel.id}")
        registerAppFlyerEvents.registerSimpleEvent("purchase_${promotionModel.id}")
        registerFirebaseEvents.registerSimpleEvent("stop_offer_${promotionModel.id}")
        registerMetaEvents.logSimpleEvent("stop_offer_${promotionModel.id}")
        registerAppFlyerEvents.registerSimpleEvent("stop_offer_${promotionModel.id}")
        // Posting SUCCESS lets the purchaseState observer from onCreate finish the screen.
        viewModel.purchaseState.post(PurchaseEvent.SUCCESS)
    }

    /**
     * Failure callbacks share one pattern: a localized toast and then one event with the same name
     * on each tracker.
     */
    override fun onUserCancelled() {
        Toast.makeText(this, getString(R.string.user_cancelled_billing), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_user_cancelled")
        registerMetaEvents.logSimpleEvent("purchase_failed_user_cancelled")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_user_cancelled")
    }

    /**
     * A pending purchase is only logged; no toast is shown and the screen stays open.
     */
    override fun onPurchasePending() {
        registerFirebaseEvents.registerSimpleEvent("purchase_pending")
        registerMetaEvents.logSimpleEvent("purchase_pending")
        registerAppFlyerEvents.registerSimpleEvent("purchase_pending")
    }

    override fun onItemUnavailable() {
        Toast.makeText(this, getString(R.string.item_unavailable), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_unavailable")
    }

    override fun onServiceTimeout() {
        Toast.makeText(this, getString(R.string.service_timeout), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_time_out")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_time_out")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_time_out")
    }

    override fun onFeatureNotSupported() {
        Toast.makeText(this, getString(R.string.feature_not_supported), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
        registerMetaEvents.logSimpleEvent("purchase_failed_feature_not_supported")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
    }

    override fun onServiceDisconnected() {
        Toast.makeText(this, getString(R.string.service_disconnected), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_disconnected")
    }

    /**
     * This callback shows the unauthorized-subscription text but logs the billing_disconnected
     * event name.
     */
    override fun onSubscriptionChecked() {
        Toast.makeText(this, getString(R.string.subscription_check_unauthorized), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
    }

    override fun onItemAlreadyOwned() {
        Toast.makeText(this, getString(R.string.item_already_owned), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_already_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_already_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_already_owned")
    }

    override fun onItemNotOwned() {
        Toast.makeText(this, getString(R.string.item_not_owned), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_not_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_not_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_not_owned")
    }

    override fun onDeveloperError() {
        Toast.makeText(this, getString(R.string.developer_error), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_developer_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_developer_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_developer_error")
    }

    override fun onServiceUnavailable() {
        Toast.makeText(this, getString(R.string.service_unavailable), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_unavailable")
    }

    /**
     * Unknown and unspecified states are logged without any toast.
     */
    override fun onPurchaseUnknownState() {
        registerFirebaseEvents.registerSimpleEvent("purchase_unknown")
        registerMetaEvents.logSimpleEvent("purchase_unknown")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unknown")
    }

    override fun onPurchaseUnspecified() {
        registerFirebaseEvents.registerSimpleEvent("purchase_unspecified")
        registerMetaEvents.logSimpleEvent("purchase_unspecified")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unspecified")
    }

    override fun onNetworkError() {
        Toast.makeText(this, getString(R.string.network_error_billing), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_network_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_network_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_network_error")
    }

    override fun onBillingUnavailable() {
        Toast.makeText(this, getString(R.string.billing_unavailable), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
    }

    override fun onError(err: String?) {
        // The toast shows the billing error text exactly as received.
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_error")
    }

    /**
     * The exit animation is applied after super.finish() on every path that finishes the activity
     * through this override.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_in_bottom)
    }
}
