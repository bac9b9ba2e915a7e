/*
 * Shows a subscription promotion built from a PromotionModel passed in the intent and lets the
 * user buy its offer through the billing library. onCreate reads the model (finishing at once if
 * it is missing), fills the title, description, images, countdown and CTA styling, and, when a
 * network is present, creates a BillingManager for the model's one SKU, handing this activity in
 * as both ProductDetailsCallback and BillingListener. onProductDetailsLoaded then picks the
 * matching product and offer, caches its price fields, and reveals one of four layouts chosen by
 * the promotion type. Each billing outcome callback hides the progress bar and logs one event name
 * to all three trackers. A completed purchase sets the view model's purchase value, and the
 * observer on it finishes the activity.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.e_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import app.analytics.WrapperHandler
import appsflyer.AppsFlyerEventTracker
import app.billing.listener.BillingListener
import app.billing.listener.BillingManager
import app.billing.listener.ProductDetailsCallback
import app.billing2.AppHelpers
import html.HtmlParser as HtmlApi24
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionBinding
import app.analytics2.FirebaseEventLogger
import imageload.ImageTransitions
import app.dispatch3.ActionDispatcher as CtaClickListener
import app.events2.AppEventTracker
import network.NetworkUtils
import app.billing.SubscriptionPeriodText
import pricing.PriceFormatter
import app.ui.actions.BaseComponentActivity
import app.ui.actions.DelayedNavigationTimer
import app.ui.actions.PromotionClickListener
import app.ui.actions.PromotionViewCallbacks
import app.ui.actions.ScrollSyncListener
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import textformat.setHtmlContent
import viewmodel.OfferViewModel
import viewmodel.PurchaseEvent
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

/**
 * Runs both the offer screen and the purchase flow: billing results come back through the
 * overridden BillingListener methods, and product data comes back through onProductDetailsLoaded.
 */
class CustomizablePromotionActivity : BaseComponentActivity(0), ProductDetailsCallback, BillingListener {

    /**
     * Assigned in onCreate before any view is touched; onDestroy also reads it.
     */
    lateinit var binding: CustomizablePromotionBinding
    @JvmField var isOnboardingFlow = false
    /**
     * Set from the "PROMOTION_NOTIFY_KEY" extra; when true, onCreate starts a
     * DelayedNavigationTimer using a delay taken from remote config.
     */
    private var notifyOnOpen = false
    /**
     * Worked out in onProductDetailsLoaded: the matching offer's position, or else the last
     * offer's position.
     */
    private var selectedOfferIndex: Int = 0
    /**
     * Assigned only when an offer's id equals promotionModel.offer_id. onPurchaseCompleted reads
     * it together with priceValue, so a match must have happened before a purchase completes.
     */
    lateinit var currencyValue: Currency
    /**
     * Built from the first pricing phase's micros of the matching offer; the price labels and the
     * purchase events use it.
     */
    lateinit var priceValue: BigDecimal
    /**
     * Read from the "PROMOTION_MODEL_KEY" parcelable; onCreate finishes and returns before any use
     * if it is absent.
     */
    lateinit var promotionModel: PromotionModel

    /**
     * Holds the last entry in the loaded list whose productId equals the model's SKU; it stays
     * null if none matches.
     */
    var productDetails: ProductDetails? = null
    /**
     * Created only when a network is present at onCreate, which is why onDestroy checks
     * isInitialized before releasing it.
     */
    lateinit var purchaseHelper: BillingManager

    /**
     * These four fields are filled by field injection. onCreate and every billing callback log to
     * the three trackers, and onCreate reads the remote config.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker

    /**
     * Scoped to this activity by viewModels(); onCreate observes its purchase value to close the
     * screen.
     */
    val viewModel: OfferViewModel by viewModels()

    /**
     * Built lazily with this activity as its context, on first use in a layout binding.
     */
    private val priceFormatter: PriceFormatter by lazy { PriceFormatter(this) }

    private val periodFormatter: SubscriptionPeriodText by lazy { SubscriptionPeriodText() }

    /**
     * These four fields stay at their defaults until an offer matches. A blank formattedPrice is
     * the signal each layout branch uses to hide its section. For phases of 1,990,000 then
     * 9,990,000 micros, formattedPrice and the currency code come from the first phase, while
     * priceAmountMicros holds 9,990,000 from the last phase.
     */
    private var periodText = ""
    private var formattedPrice = ""
    private var priceAmountMicros: Long = -1
    private var priceCurrencyCode = ""
    /**
     * Kept so onDestroy can remove this exact listener from the scroll view's tree observer.
     */
    private var scrollListener: ScrollSyncListener? = null

    /**
     * Cancels stored alarms through WrapperHandler, then logs the purchase with the cached price
     * and currency and logs the screen, "purchase_<id>" and "stop_offer_<id>" events to each
     * tracker. purchaseToken is forced non-null with !!.
     */
    public override fun onPurchaseCompleted(purchaseToken: String?) {
        WrapperHandler(this).cancelStoredAlarms()
        (registerFirebaseEvents).registerPurchaseEvent(purchaseToken!!, "customizable_promotion_screen")
        registerMetaEvents.logPurchase(priceValue, currencyValue, purchaseToken, "customizable_promotion_screen")
        registerAppFlyerEvents.logPurchaseEvent(priceValue, currencyValue, purchaseToken, "customizable_promotion_screen")

        (registerFirebaseEvents).registerSimpleEvent("purchase_customizable_promotion_screen")
        registerMetaEvents.logScreenEvent("purchase_customizable_promotion_screen")
        registerAppFlyerEvents.registerScreenEvent("purchase_customizable_promotion_screen")

        (registerFirebaseEvents).registerSimpleEvent(
            "purchase_" + promotionModel.id
        )
        registerMetaEvents.logSimpleEvent(
            "purchase_" + promotionModel.id
        )
        registerAppFlyerEvents.registerSimpleEvent(
            "purchase_" + promotionModel.id
        )

        (registerFirebaseEvents).registerSimpleEvent(
            "stop_offer_" + promotionModel.id
        )
        registerMetaEvents.logSimpleEvent(
            "stop_offer_" + promotionModel.id
        )
        registerAppFlyerEvents.registerSimpleEvent(
            "stop_offer_" + promotionModel.id
        )

        // Set last so that every event is logged before the observer registered in onCreate
        // finishes the activity.
        viewModel.purchase.value = PurchaseEvent.PURCHASED
    }

    /**
     * A pending purchase only hides the progress bar and logs; unlike the error callbacks below,
     * it shows no toast.
     */
    public override fun onPurchasePending() {
        binding.progressBar.isVisible = false
        (registerFirebaseEvents).registerSimpleEvent("purchase_pending")
        registerMetaEvents.logSimpleEvent("purchase_pending")
        registerAppFlyerEvents.registerSimpleEvent("purchase_pending")
    }

    public override fun onPurchaseUnspecified() {
        binding.progressBar.isVisible = false
        (registerFirebaseEvents).registerSimpleEvent("purchase_unspecified")
        registerMetaEvents.logSimpleEvent("purchase_unspecified")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unspecified")
    }

    public override fun onPurchaseUnknownState() {
        binding.progressBar.isVisible = false
        (registerFirebaseEvents).registerSimpleEvent("purchase_unknown")
        registerMetaEvents.logSimpleEvent("purchase_unknown")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unknown")
    }

    /**
     * Every callback from here down follows the same pattern: hide the progress bar, show a
     * localized toast, and log "purchase_failed_<reason>" to all three trackers.
     */
    public override fun onUserCancelled() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.result_canceled), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_user_cancelled")
        registerMetaEvents.logSimpleEvent("purchase_failed_user_cancelled")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_user_cancelled")
    }

    public override fun onItemUnavailable() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.item_unavailable), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_item_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_unavailable")
    }

    public override fun onItemAlreadyOwned() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.item_already_owned), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_item_already_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_already_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_already_owned")
    }

    public override fun onItemNotOwned() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.item_not_owned), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_item_not_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_not_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_not_owned")
    }

    public override fun onNetworkError() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_network_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_network_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_network_error")
    }

    public override fun onBillingUnavailable() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.x_billing_unavailable), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_billing_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
    }

    public override fun onDeveloperError() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.developer_error), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_developer_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_developer_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_developer_error")
    }

    public override fun onFeatureNotSupported() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.feature_not_supported), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_feature_not_supported")
        registerMetaEvents.logSimpleEvent("purchase_failed_feature_not_supported")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
    }

    public override fun onServiceDisconnected() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.service_disconnected), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_service_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_disconnected")
    }

    public override fun onServiceUnavailable() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.x_service_unavailable), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_service_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_unavailable")
    }

    /**
     * Shows the billing-client-not-ready message and logs under the "billing_disconnected" name,
     * not a name built from this method's own name.
     */
    public override fun onSubscriptionChecked() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.billing_client_not_ready), Toast.LENGTH_SHORT)
            .show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_billing_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
    }

    public override fun onServiceTimeout() {
        binding.progressBar.isVisible = false
        Toast.makeText(this, getString(R.string.x_service_timeout), Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_service_time_out")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_time_out")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_time_out")
    }

    /**
     * Shows the text supplied by the billing code rather than a string resource.
     */
    public override fun onError(errorText: String) {
        binding.progressBar.isVisible = false
        Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show()
        (registerFirebaseEvents).registerSimpleEvent("purchase_failed_billing_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_error")
    }


    /**
     * Picks the product and offer from the model, stores their prices in fields, and then binds
     * the layout for promotionModel.type. A null or non-matching list leads to the
     * product-unavailable toast at the end.
     */
    override fun onProductDetailsLoaded(productList: List<ProductDetails>?) {

        if (productList != null) {
            // When several entries share the SKU, each later one overwrites the earlier, so the
            // last one wins.
            for (productDetails in productList) {
                if (productDetails.productId == promotionModel.product_details_sku
                ) {
                    this.productDetails = productDetails
                }
            }
        }

        if (productDetails != null) {
            //default to the index of the last offer
            selectedOfferIndex = productDetails?.subscriptionOfferDetails?.size ?: 0
            if (selectedOfferIndex > 0) {
                selectedOfferIndex = productDetails?.subscriptionOfferDetails?.size!! - 1
            }

            // Only an offer whose offerId equals the model's offer_id overrides the default index
            // and fills the price fields. If none matches, the fields keep their blank or -1
            // defaults.
            productDetails?.subscriptionOfferDetails?.forEachIndexed { index, offer ->
                if (offer.offerId == promotionModel.offer_id) {
                    selectedOfferIndex = index
                    // The first phase's billing period is formatted for the promotion type; a null
                    // period is passed as an empty string.
                    periodText = periodFormatter.formatPromotion(
                        this,
                        offer.pricingPhases.pricingPhaseList[0].billingPeriod ?: "",
                        promotionModel.type
                    )
                    formattedPrice = offer.pricingPhases.pricingPhaseList[0].formattedPrice
                    // Taken from the last pricing phase. With a single phase, this is the same
                    // phase as the first.
                    priceAmountMicros =
                        offer.pricingPhases.pricingPhaseList[offer.pricingPhases.pricingPhaseList.size - 1].priceAmountMicros
                    priceCurrencyCode = offer.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                    priceValue = priceFormatter.microsToPrice(
                        offer.pricingPhases.pricingPhaseList[0].priceAmountMicros
                    )
                    // Currency.getInstance throws IllegalArgumentException for a code it does not
                    // recognise.
                    currencyValue = Currency.getInstance(offer.pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                }
            }

            // Made visible before the type is checked, so it is also shown for an unknown type.
            binding.frameHolder.isVisible = true

            // Show the layout that matches the promotion type
            when (promotionModel.type) {
                "DISCOUNT", "RENEWAL_DISCOUNT", "ONBOARDING_DISCOUNT" -> {
                    bindDefaultLayout()
                }

                "START_PRICE" -> {
                    // Shows only contentBar. labelSix gets the first-phase price, the period text
                    // is rendered as HTML, and labelFive gets the last-phase micros price.
                    binding.timerContainer.isVisible = false
                    binding.contentBar.isVisible = true
                    binding.sectionB.isVisible = false
                    binding.sectionA.isVisible = false
                    if (formattedPrice.isBlank()) {
                        binding.contentBar.isVisible = false
                        binding.progressBar.isVisible = false
                        return
                    }
                    binding.labelSix.text = priceFormatter.formatPrice(
                        priceValue, priceCurrencyCode, priceFormatter.localeFor(priceCurrencyCode)
                    )
                    val firstMonthsHtml = periodText
                    // On API 24 and later the HtmlApi24 wrapper is used; older versions fall back
                    // to the deprecated one-argument Html.fromHtml. Newlines become <br/> because
                    // HTML rendering collapses plain line breaks.
                    @Suppress("DEPRECATION")
                    binding.textViewPeriodFirstMonthsPrice.text = if (Build.VERSION.SDK_INT >= 24)
                        HtmlApi24.fromHtml(firstMonthsHtml.replace("\n", "<br/>"))
                    else
                        Html.fromHtml(firstMonthsHtml.replace("\n", "<br/>"))
                    binding.labelFive.text =
                        getString(R.string.item_price_start2, priceFormatter.formatMicros(
                            priceAmountMicros, priceCurrencyCode, priceFormatter.localeFor(priceCurrencyCode)
                        ))
                }

                "LONG_PERIOD" -> {
                    // Shows only sectionB, and this is the only branch that wires ctaButtonB to a
                    // click listener. The period text is wrapped in the item_price_start4 string
                    // before it is rendered.
                    binding.timerContainer.isVisible = false
                    binding.contentBar.isVisible = false
                    binding.sectionB.isVisible = true
                    binding.sectionA.isVisible = false
                    binding.ctaButtonB.isVisible = true
                    if (formattedPrice.isBlank()) {
                        binding.sectionB.isVisible = false
                        binding.progressBar.isVisible = false
                        return
                    }
                    val moreTimeHtml = getString(R.string.item_price_start4, periodText)
                    @Suppress("DEPRECATION")
                    binding.textViewMoreTimePremiumAccess.text = if (Build.VERSION.SDK_INT >= 24)
                        HtmlApi24.fromHtml(moreTimeHtml.replace("\n", "<br/>"))
                    else
                        Html.fromHtml(moreTimeHtml.replace("\n", "<br/>"))
                    binding.labelFour.text = priceFormatter.formatPrice(
                        priceValue, priceCurrencyCode, priceFormatter.localeFor(priceCurrencyCode)
                    )
                    binding.ctaButtonB.setOnClickListener(PromotionClickListener(this, 1))
                    binding.labelFive.text =
                        getString(R.string.item_price_start3, priceFormatter.formatMicros(
                            priceAmountMicros,
                            priceCurrencyCode,
                            priceFormatter.localeFor(priceCurrencyCode)
                        ))
                }

                "LONG_TRIAL" -> {
                    // Shows only sectionA. Unlike the other branches, a blank price hides sectionA
                    // but does not return, so the period and labelFive texts below are still set.
                    binding.timerContainer.isVisible = false
                    binding.contentBar.isVisible = false
                    binding.sectionB.isVisible = false
                    binding.sectionA.isVisible = true
                    if (formattedPrice.isBlank()) {
                        binding.sectionA.isVisible = false
                        binding.progressBar.isVisible = false
                    }
                    val periodFreeHtml = periodText
                    @Suppress("DEPRECATION")
                    binding.textViewPeriodFree.text = if (Build.VERSION.SDK_INT >= 24)
                        HtmlApi24.fromHtml(periodFreeHtml.replace("\n", "<br/>"))
                    else
                        Html.fromHtml(periodFreeHtml.replace("\n", "<br/>"))
                    binding.labelFive.text =
                        getString(R.string.item_price_start2, priceFormatter.formatMicros(
                            priceAmountMicros,
                            priceCurrencyCode,
                            priceFormatter.localeFor(priceCurrencyCode)
                        ))
                }

                else -> {
                    // An unrecognised type string only shows this toast; none of the sections is
                    // made visible.
                    Toast.makeText(applicationContext, "Banner type error", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Reached when no loaded product matched the SKU or the list was null.
            binding.progressBar.isVisible = false
            Toast.makeText(applicationContext, getString(R.string.product_details_unavailable), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Binds the timer layout shared by the three discount types: labelThree shows the
     * struck-through last-phase price with "/" and the period, and labelTwo shows the first-phase
     * price. With periodText "month", labelOne reads "/month".
     */
    private fun bindDefaultLayout() {
        binding.timerContainer.isVisible = true
        binding.contentBar.isVisible = false
        binding.sectionB.isVisible = false
        binding.sectionA.isVisible = false
        if (formattedPrice.isBlank()) {
            binding.timerContainer.isVisible = false
            binding.progressBar.isVisible = false
            return
        }
        val periodHtml = "/" + periodText
        // OR-ing keeps the existing paint flags and adds strike-through, so calling this again
        // changes nothing.
        binding.labelThree.paintFlags = binding.labelThree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.labelThree.text = getString(
            R.string.item_price_start,
            priceFormatter.formatMicros(
                priceAmountMicros, priceCurrencyCode, priceFormatter.localeFor(priceCurrencyCode)
            ),
            periodHtml
        )
        binding.labelTwo.text = priceFormatter.formatPrice(
            priceValue, priceCurrencyCode, priceFormatter.localeFor(priceCurrencyCode)
        )
        binding.labelOne.text = periodHtml
        binding.labelFive.text = getString(
            R.string.item_price_start6, priceFormatter.formatMicros(
                priceAmountMicros, priceCurrencyCode, priceFormatter.localeFor(priceCurrencyCode)
            )
        )
    }

    /**
     * The order matters: the model has to be read before any logging or binding, because every
     * later step reads promotionModel.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        StatusBarUtils.applyStatusBarColor(this, R.color.promotion_background)

        binding = CustomizablePromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fade animation for entering; finish replaces it with the close animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        this.isOnboardingFlow = getIntent().getBooleanExtra("is_onboarding_flow", false)
        this.notifyOnOpen = getIntent().getBooleanExtra("PROMOTION_NOTIFY_KEY", false)
        // Missing extras or a missing model end the screen here. binding is already set and
        // scrollListener is still null, so onDestroy's cleanup runs without error.
        val bundle: Bundle? = getIntent().extras
        if (bundle != null) {
            @Suppress("DEPRECATION")
            val item = bundle.getParcelable<PromotionModel?>("PROMOTION_MODEL_KEY")
            if (item != null) {
                promotionModel = item
            } else {
                finish()
                return
            }
        } else {
            finish()
            return
        }
        val db = DatabaseHelper(this)
        // The start-offer event is logged only while DatabaseHelper counts zero occurrences of
        // that key.
        if (db.countEventOccurrences(AppHelpers.startOfferKey(promotionModel.id)) == 0) {
            (registerFirebaseEvents).registerSimpleEvent(
                AppHelpers.startOfferKey(promotionModel.id)
            )
        }
        (registerFirebaseEvents).registerSimpleEvent("customizable_promotion_screen")
        registerMetaEvents.logScreenEvent("customizable_promotion_screen")
        registerAppFlyerEvents.registerSimpleEvent("customizable_promotion_screen")

        binding.logoImage.setOnClickListener(PromotionClickListener(this, 0))
        binding.ctaButtonA.setOnCompCtaClickListener(CtaClickListener(this, 6))

        // The observer ignores the emitted value, so any value set on purchase closes the screen.
        viewModel.purchase.observe(this) {
            finish()
        }

        val titleHtml = promotionModel.title_html
        val descriptionHtml = promotionModel.description_html
        val imagePath = promotionModel.image
        // Remaining time in milliseconds: the value e_2.Y returns for the model's end date, minus
        // the current time. An end date already in the past gives a negative number.
        val endDate = e_2.Y(promotionModel.end_date_milliseconds) - System.currentTimeMillis()
        val showTimer = promotionModel.show_timer
        val backgroundPath = promotionModel.background_image
        val colorHex = promotionModel.cta_background_color
        val cta = promotionModel.cta_text

        binding.textViewTitle.setHtmlContent(titleHtml)
        binding.textViewDescription.setHtmlContent(descriptionHtml)

        val priority: Priority = Priority.HIGH
        // A blank image path hides backImage and re-centres panelGroup. The cast requires
        // panelGroup's parent to be a FrameLayout.
        if (!imagePath.isBlank()) {
            binding.backImage.isVisible = true
            Glide.with(this)
                .load(imagePath)
                .transition(ImageTransitions.defaultTransition())
                .priority(priority)
                .into(binding.backImage)
        } else {
            binding.backImage.isVisible = false
            val lay = binding.panelGroup.layoutParams as FrameLayout.LayoutParams
            lay.gravity = Gravity.CENTER
            binding.panelGroup.layoutParams = lay
        }

        // Without a background image, the root takes the promotion background colour and
        // toggleArea is hidden.
        if (!backgroundPath.isBlank()) {
            binding.toggleArea.isVisible = true
            Glide.with(this)
                .load(backgroundPath)
                .centerCrop()
                .transition(ImageTransitions.defaultTransition())
                .priority(priority)
                .into(binding.toggleArea)
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.promotion_background))
            binding.toggleArea.isVisible = false
        }

        // The countdown starts from endDate, and the day label is set once now. Later changes
        // reach PromotionViewCallbacks through the two listeners registered on sectionC.
        if (showTimer) {
            binding.pagerGroup.isVisible = true
            binding.sectionC.setDayIsVisibleListener(PromotionViewCallbacks(this))
            binding.sectionC.setOnCountdownChangeHourListener(PromotionViewCallbacks(this))
            binding.sectionC.start(endDate)
            updateDaysLabel(binding.sectionC.day)
        } else {
            binding.pagerGroup.isVisible = false
        }

        // A non-blank cta_text only switches the button to the R.string.share_continue resource;
        // the model's own text is not shown.
        if (cta.isNotBlank()) {
            binding.ctaButtonA.setButtonText(R.string.share_continue)
        }

        if (colorHex.isNotBlank()) {
            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // for any other format.
            val color = Color.parseColor(colorHex)
            binding.ctaButtonA.getBackground().setTint(color)
        }

        // When offline, no BillingManager is built, so onProductDetailsLoaded is not reached
        // through this path and purchaseHelper stays uninitialized.
        if (!NetworkUtils.isNetworkConnected(applicationContext)) {
            binding.progressBar.isVisible = false
            Toast.makeText(applicationContext, getString(R.string.no_network_available), Toast.LENGTH_SHORT)
                .show()
        } else {

            // Requests details for just the promotion's SKU; this activity is passed in as the
            // callback and as the listener.
            purchaseHelper = BillingManager(
                this,
                null,
                this,
                this,
                arrayListOf(promotionModel.product_details_sku)
            )
            purchaseHelper.connect()
        }

        scrollListener = ScrollSyncListener(this, 0)
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener)

        if (notifyOnOpen) {
            // getLong returns 0 when the key is absent from remote config.
            val delayTime = firebaseRemoteConfig.getLong("time_to_open_automatic_purchase")
            DelayedNavigationTimer(this, delayTime, 0).start()
        }
    }

    /**
     * Plural only for more than one day; 1, 0 and negative counts all get the singular string.
     */
    fun updateDaysLabel(days: Int) {
        if (days > 1) {
            binding.textViewDays.text = getString(R.string.days_plural)
        } else {
            binding.textViewDays.text = getString(R.string.day_singular)
        }
    }

    /**
     * Every exit, including the early finishes in onCreate and the close after a purchase, plays
     * the close animation set after super.finish.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.default_close_enter, R.anim.default_close_exit)
    }

    /**
     * The empty body consumes the back press without calling super, so the system back action does
     * not close this screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Releases the billing connection only if it was created, and unregisters the scroll listener
     * that onCreate added.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::purchaseHelper.isInitialized) {
            this.purchaseHelper.release()
        }
        scrollListener?.let { binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
    }
}
