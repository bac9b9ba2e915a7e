/*
 * Shows a subscription promotion described by a PromotionModel passed in the intent, and runs its
 * purchase through a BillingManager. onCreate fills the screen from the model (title, description,
 * images, countdown, CTA styling), then connects billing for the promotion's single SKU.
 * onProductDetailsLoaded picks the matching offer, stores its price fields in the activity, and
 * shows one of four price layouts chosen by the promotion type. showDiscountBanner and
 * onPurchaseCompleted read those stored price fields, so they depend on an offer having matched
 * first. The billing result callbacks hide the progress bar and log an event to the three
 * trackers, and onDestroy releases the billing helper and the scroll listener.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import app.analytics2.FirebaseEventLogger
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import appsflyer.AppsFlyerEventTracker
import app.billing.listener.BillingListener
import app.billing.listener.BillingManager
import app.billing.listener.ProductDetailsCallback
import androidx.core.content.ContextCompat as ColorResolver
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Priority
import com.bumptech.glide.b_2
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalBinding as ScreenBinding
import app.dispatch3.ActionDispatcher
import app.dispatch3.MultiTypeHandler
import app.billing2.AppHelpers
import app.common.PromotionTimes
import html.HtmlParser
import imageloading.ImageRequestOptions
import app.events2.AppEventTracker
import app.util5.AppUtils
import app.analytics.WrapperHandler
import app.billing2.AppHelpers as PreferenceHelper
import pricing.PriceFormatter
import promotion.OfferEventKeys
import app.ui.actions.BaseComponentActivity
import app.ui.actions.DelayedNavigationTimer
import salesui.DeleteSeriesTutorialEvent
import app.ui.actions.ObserverWrapper
import app.ui.actions.RenewalClickListener
import app.ui.actions.ScreenEventHandler
import app.ui.actions.ScrollSyncListener
import app.billing.SubscriptionPeriodText
import html.HtmlTextUtils
import viewmodel.OfferViewModel
import viewmodel.PurchaseEvent
import java.math.BigDecimal
import java.util.Currency

/**
 * Implements both billing callback interfaces itself, so the BillingManager built in onCreate
 * reports product details and every purchase outcome straight to this instance.
 */
class CustomizableRenewalActivity : BaseComponentActivity(1), BillingListener,
    ProductDetailsCallback {
    /**
     * Assigned in onCreate before the promotion check can finish the activity, so onDestroy can
     * always read it.
     */
    lateinit var binding: ScreenBinding
    /**
     * Set only when the intent carries a PromotionModel; otherwise onCreate finishes and returns
     * before any code reads it.
     */
    lateinit var promotionModel: PromotionModel
    var isOnboardingFlow = false
    var notifyPromotion = false

    /**
     * Holds the ProductDetails whose productId equals the promotion SKU; stays null when no
     * returned product matches, which leads to the product-not-available toast.
     */
    var productDetails: ProductDetails? = null
    /**
     * Index of the chosen subscription offer: the last offer by default, or the one whose offerId
     * matches the promotion, e.g. three offers with no match give 2, a match at position 1 gives
     * 1.
     */
    var offerIndex = 0
    /**
     * Kept so onDestroy can release it; stays null when the device was offline at creation.
     */
    var purchaseHelper: BillingManager? = null
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker

    val offerViewModel: OfferViewModel by viewModels()
    /**
     * Alias for offerViewModel, so both names reach the same activity-scoped view model.
     */
    val viewModel: OfferViewModel get() = offerViewModel

    val priceFormatter: PriceFormatter by lazy { PriceFormatter() }

    val subscriptionPeriodText: SubscriptionPeriodText by lazy { SubscriptionPeriodText() }

    companion object {
        /**
         * Passed as the click code for the header image listener.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Price state filled from the matched offer; the strings stay empty and priceMicros stays -1
     * until an offer matches.
     */
    var promotionLabel: String = ""
    var formattedPrice: String = ""
    var priceMicros: Long = -1
    var currencyCode: String = ""
    /**
     * Left uninitialized until an offer matches; reading it or currencyValue earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priceValue: BigDecimal
    lateinit var currencyValue: Currency
    /**
     * Stored so onDestroy removes the same listener instance that onCreate registered.
     */
    private var scrollListener: ScrollSyncListener? = null

    /**
     * Picks the countdown label from the remaining hours: hour 2 or more gives offer_time_max,
     * while 1, 0 or a negative value gives offer_time_min.
     */
    fun updateValueText(hour: Int) {
        if (hour > 1) {
            binding.valueText.text = getString(R.string.offer_time_max)
        } else {
            binding.valueText.text = getString(R.string.offer_time_min)
        }
    }

    /**
     * Shared layout for the three discount promotion types: only leftGroup stays visible, filled
     * with a struck-through price, the current price, the period label and the terms text.
     */
    fun showDiscountBanner() {
        binding.leftGroup.visibility = View.VISIBLE
        binding.containerLayout.visibility = View.GONE
        binding.rightGroup.visibility = View.GONE
        binding.secondaryLayout.visibility = View.GONE
        // Returns before priceValue is read, so the blank-price case never touches that
        // uninitialized field; hiding the progress bar here also ends loading.
        if (formattedPrice.isBlank()) {
            binding.leftGroup.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            return
        }
        "/$promotionLabel".let {
            // Uses a bitwise or so any paint flags already on the view are kept.
            binding.summaryText.paintFlags = binding.summaryText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.summaryText.text = getString(
                R.string.payment_weekly_discount,
                priceFormatter.formatDuration(priceMicros, currencyCode, priceFormatter.localeOf(currencyCode)),
                it
            )
            // The current price comes from the first pricing phase via priceValue, while the
            // struck-through and terms prices come from priceMicros, which holds the last phase.
            binding.totalText.text = priceFormatter.formatPrice(priceValue, currencyCode, priceFormatter.localeOf(currencyCode))
            binding.timeText.text = it
            binding.textViewTermos.text = getString(
                R.string.change_plan_link_text,
                priceFormatter.formatDuration(priceMicros, currencyCode, priceFormatter.localeOf(currencyCode))
            )
        }

    }

    /**
     * Builds the binding, reads the intent, logs entry events, fills the screen from the
     * promotion, starts billing and, when asked, the delayed navigation timer; the data-driven
     * layouts appear later in onProductDetailsLoaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colors the status bar before the layout is inflated.
        AppHelpers.applyStatusBarColor(this, R.color.primary)
        // Inflates without a parent or attachment; the root becomes the content view after the
        // binding is built.
        val rootView = layoutInflater.inflate(2131558438, null, false)

        // Looks up a required child of the inflated layout, failing with its resource name when absent
        fun requireChild(id: Int): View =
            e_2.o(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Views that are only checked here must still be present in the layout
        binding = ScreenBinding(
            rootView as ConstraintLayout,
            requireChild(2131362195) as LinearLayoutCompat,
            requireChild(2131362210) as LinearLayoutCompat,
            requireChild(2131362211) as ConstraintLayout,
            requireChild(2131362212) as LinearLayoutCompat,
            requireChild(2131362477) as CountdownView,
            requireChild(2131362517) as CompCtaButtonDefault,
            requireChild(2131362526) as CompCtaButtonDefault,
            requireChild(2131362531) as CompCtaButtonDefault,
            (requireChild(2131362762) as FrameLayout).also {
                requireChild(2131362787) as Guideline
                requireChild(2131362861) as ImageView
            },
            requireChild(2131362877) as ImageView,
            requireChild(2131362942) as AppCompatImageView,
            requireChild(2131362980) as ImageView,
            requireChild(2131363264) as LinearLayoutCompat,
            requireChild(2131363469) as NestedScrollView,
            requireChild(2131363573) as ProgressBar,
            requireChild(2131363995) as MaterialTextView,
            (requireChild(2131364001) as MaterialTextView).also {
                requireChild(2131364065) as MaterialTextView
                requireChild(2131364071) as MaterialTextView
            },
            (requireChild(2131364093) as MaterialTextView).also {
                requireChild(2131364129) as MaterialTextView
            },
            requireChild(2131364137) as MaterialTextView,
            requireChild(2131364198) as MaterialTextView,
            requireChild(2131364199) as MaterialTextView,
            requireChild(2131364216) as MaterialTextView,
            requireChild(2131364219) as MaterialTextView,
            requireChild(2131364220) as MaterialTextView,
            (requireChild(2131364221) as MaterialTextView).also {
                requireChild(2131364254) as MaterialTextView
            },
            requireChild(2131363911) as MaterialTextView,
            requireChild(2131364320) as MaterialTextView,
            (requireChild(2131364427) as MaterialTextView).also {
                requireChild(2131364476) as MaterialTextView
            },
            requireChild(2131364587) as ConstraintLayout,
            requireChild(2131364804)
        )
        // The enter transition is applied right after the content view is set.
        setContentView(binding.rootLayout)
        overridePendingTransition(R.anim.enter, R.anim.exit)

        // Both flags default to false when the extras are absent.
        isOnboardingFlow = intent.getBooleanExtra("is_onboarding_flow", false)
        notifyPromotion = intent.getBooleanExtra("PROMOTION_NOTIFY_KEY", false)
        // Without a PromotionModel the screen finishes at once, and the return stops the rest of
        // setup from reading the unset promotionModel.
        val promotionExtra = intent.extras?.getParcelable<PromotionModel>("PROMOTION_MODEL_KEY")
        if (promotionExtra != null) {
            promotionModel = promotionExtra
        } else {
            finish()
            return
        }

        // The start-offer event is only logged while no occurrence of it is stored yet
        val databaseHelper = DatabaseHelper(this)
        // The same key built from the promotion id is used both for the stored count and for the
        // logged event.
        val startOfferEventsCount: Int = databaseHelper.countEventOccurrences(OfferEventKeys.startOfferKey(promotionModel.id))
        if (startOfferEventsCount == 0) {
            registerFirebaseEvents.registerSimpleEvent(OfferEventKeys.startOfferKey(promotionModel.id))
        }
        // The screen event is logged on every creation, unlike the start-offer event above.
        registerFirebaseEvents.registerSimpleEvent("customizable_renewal_screen")
        registerMetaEvents.logScreenEvent("customizable_renewal_screen")
        registerAppFlyerEvents.registerSimpleEvent("customizable_renewal_screen")
        PreferenceHelper.getBooleanPreference(this, "ABLE_TO_SHOW_RENEW_PROMOTION", false)

        // The header image gets a RenewalClickListener carrying INITIAL_STATE as its code.
        binding.imageView.setOnClickListener(
            RenewalClickListener(
                this,
                INITIAL_STATE
            )
        )
        // Both CTA buttons receive code 7, through two different handler types.
        binding.primaryButton.setOnCompCtaClickListener(MultiTypeHandler(this, 7))
        binding.bottomCard.setOnCompCtaClickListener(ActionDispatcher(this, 7))
        // Newlines become br tags because HTML rendering ignores raw line breaks; API N and later
        // use HtmlParser, older versions use Html.fromHtml.
        binding.textViewTermos.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlParser.fromHtml(getString(R.string.change_plan_text_new_line).replace("\n", "<br/>"))
        } else {
            Html.fromHtml(getString(R.string.change_plan_text_new_line).replace("\n", "<br/>"))
        }
        // Tapping the terms text sends code 1 to a RenewalClickListener.
        binding.textViewTermos.setOnClickListener(RenewalClickListener(this, 1))

        // Events posted to the view model, such as PurchaseEvent.COMPLETED from
        // onPurchaseCompleted, reach ScreenEventHandler through this observer.
        offerViewModel.event.observe(this, ObserverWrapper(ScreenEventHandler(this, 1)))

        val headerText: String = promotionModel.title_html
        val bodyText: String = promotionModel.description_html
        val icon: String = promotionModel.image
        // Remaining countdown time: a stored end of zero or less is first replaced from
        // PromotionTimes, then e_2.Y of the end value minus the current time gives the value
        // passed to the countdown.
        val termsText: Long = promotionModel.end_date_milliseconds.let { end ->
            if (end <= 0) {
                // Writes the end time back into promotionModel, so later reads of
                // end_date_milliseconds see the computed value.
                promotionModel.end_date_milliseconds = e_2.Z(PromotionTimes.getPromotionEndTime(this, promotionModel))
            }
            e_2.Y(promotionModel.end_date_milliseconds) - System.currentTimeMillis()
        }
        val removePaywallText: Boolean = promotionModel.show_timer
        val image: String = promotionModel.background_image
        val level: String = promotionModel.cta_background_color
        val panelIds: String = promotionModel.cta_text

        HtmlTextUtils.setHtml(binding.textViewTitle, headerText)
        HtmlTextUtils.setHtml(binding.textViewDescription, bodyText)

        // A non-blank icon URL shows and loads the icon, passing the URL,
        // ImageRequestOptions.options(), HIGH priority and the icon view to the b_2 chain.
        if (icon.isNotBlank() && icon.isNotEmpty()) {
            binding.icon.apply {
                isVisible = true
                b_2.b(this@CustomizableRenewalActivity)
                    .h(this@CustomizableRenewalActivity)
                    .g(icon)
                    .K(ImageRequestOptions.options())
                    .p(Priority.HIGH)
                    .G(this)
            }
        } else {
            binding.icon.visibility = View.GONE
            // With no icon, inputField is recentered through its FrameLayout gravity so the layout
            // does not leave space for the missing icon.
            val params = binding.inputField.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER
            binding.inputField.layoutParams = params
        }

        // The background image follows the same pattern as the icon, with one extra call in the
        // chain.
        if (image.isNotBlank() && image.isNotEmpty()) {
            binding.sectionView.apply {
                isVisible = true
                b_2.b(this@CustomizableRenewalActivity)
                    .h(this@CustomizableRenewalActivity)
                    .g(image)
                    .b()
                    .K(ImageRequestOptions.options())
                    .p(Priority.HIGH)
                    .G(this)
            }
        } else {
            // With no background image, the root takes the primary color instead.
            binding.rootLayout.setBackgroundColor(
                ColorResolver.getColor(
                    this,
                    R.color.primary
                )
            )
            binding.sectionView.visibility = View.GONE
        }

        // show_timer decides whether the countdown footer is shown at all.
        if (removePaywallText) {
            binding.footerView.visibility = View.VISIBLE
            binding.footerView.apply {
                binding.topCard.apply {
                    // The same DeleteSeriesTutorialEvent type handles both the day-visibility and
                    // the hour-change callbacks of the countdown.
                    setDayIsVisibleListener(DeleteSeriesTutorialEvent(this@CustomizableRenewalActivity))
                    setOnCountdownChangeHourListener(DeleteSeriesTutorialEvent(this@CustomizableRenewalActivity))
                    setTimeMillis(termsText)
                    // hour is read from the countdown after setTimeMillis, so the label matches
                    // the time just set.
                    updateValueText(hour)
                }
            }
        } else {
            binding.footerView.visibility = View.GONE
        }

        // Only the presence of cta_text matters here: any non-blank value switches the button to
        // the fixed payment_continue string.
        if (panelIds.isNotBlank() && panelIds.isNotEmpty()) {
            binding.primaryButton.setTextResource(R.string.payment_continue)
        }

        if (level.isNotBlank() && level.isNotEmpty()) {
            // Color.parseColor throws IllegalArgumentException for a string it does not recognize,
            // such as one missing the leading hash.
            binding.primaryButton.background.setTint(Color.parseColor(level))
        }

        // Billing is only started when a network connection exists; offline, loading ends at once
        // with a generic error toast.
        if (AppUtils.isNetworkConnected(applicationContext)) {
            val productIds = ArrayList<String>()
            productIds.add(promotionModel.product_details_sku)
            val helper = BillingManager()
            // The helper's state is reset before connect. Both callbacks are routed to
            // this activity, and only the promotion's single SKU is queried.
            helper.retryCount = 0
            helper.handler = Handler(Looper.getMainLooper())
            helper.connecting = false
            helper.purchasing = false
            helper.activity = this
            helper.billingClient = null
            helper.productsCallback = this
            helper.listener = this
            helper.productIds = productIds
            // Stored before connect so onDestroy can release the helper even while it is still
            // connecting.
            purchaseHelper = helper
            helper.connect()
        } else {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(
                applicationContext, getString(R.string.billing_service_http_generic_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Registered on the scroll view's tree observer and removed again in onDestroy.
        val listener = ScrollSyncListener(this, 1)
        scrollListener = listener
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(listener)

        if (notifyPromotion) {
            // The delay value comes from remote config and is handed to DelayedNavigationTimer,
            // which starts only when the promotion was opened with the notify flag.
            val timeSeconds = firebaseRemoteConfig.getLong("time_to_open_automatic_purchase")
            DelayedNavigationTimer(this, timeSeconds, 1).start()
        }

    }

    /**
     * The exit transition is applied after super.finish, so it takes effect as this activity
     * closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(2130772011, 2130772003)
    }

    /**
     * Receives billing product details, selects the promotion's product and offer, stores its
     * prices, and shows the layout for the promotion type.
     */
    override fun onProductDetailsLoaded(productsDetails: List<ProductDetails>?) {
        // A null list leaves productDetails unchanged; if several products share the SKU, the last
        // one wins.
        productsDetails?.forEach { productDetails ->
            if (productDetails.productId == promotionModel.product_details_sku) {
                this@CustomizableRenewalActivity.productDetails = productDetails
            }
        }
        if (productDetails != null) {
            // Default offer is the last in the list: size 3 gives index 2, while a null or empty
            // offer list leaves 0.
            offerIndex = productDetails!!.subscriptionOfferDetails?.size ?: 0
            if (offerIndex > 0) offerIndex--
            productDetails?.subscriptionOfferDetails?.forEachIndexed { index, offerDetails ->
                run {
                    // Only the offer whose id equals the promotion's offer_id fills the price
                    // fields; without a match, formattedPrice stays blank and the type branches
                    // below hide their layouts.
                    if (offerDetails.offerId == promotionModel.offer_id) {
                        offerIndex = index
                        // Every read of index 0 needs at least one pricing phase; a null billing
                        // period becomes an empty string.
                        val billingPeriod = offerDetails.pricingPhases.pricingPhaseList[0].billingPeriod ?: ""
                        promotionLabel = subscriptionPeriodText.formatPromotion(
                            this,
                            billingPeriod,
                            promotionModel.type
                        )
                        formattedPrice = offerDetails.pricingPhases.pricingPhaseList[0].formattedPrice
                        // priceMicros is taken from the last phase in the list, while the other
                        // fields come from the first phase, so with two phases they describe
                        // different prices.
                        priceMicros = offerDetails.pricingPhases.pricingPhaseList[
                            offerDetails.pricingPhases.pricingPhaseList.size - 1
                        ].priceAmountMicros
                        currencyCode = offerDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                        // priceValue is the first phase's micros converted by PriceFormatter; it
                        // feeds the visible price and the purchase events.
                        priceValue = priceFormatter.microsToDecimal(offerDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros)
                        // Currency.getInstance throws IllegalArgumentException for a currency code
                        // it does not know.
                        currencyValue = Currency.getInstance(offerDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                    }
                }
            }
            // The price container is made visible before a branch decides which inner layout stays
            // shown.
            binding.frameLayout.visibility = View.VISIBLE
            // Each known type shows exactly one of leftGroup, containerLayout, secondaryLayout or
            // rightGroup; an unknown type shows a toast and leaves all four as they were.
            when (promotionModel.type) {
                "START_PRICE" -> {
                    binding.leftGroup.visibility = View.GONE
                    binding.containerLayout.visibility = View.VISIBLE
                    binding.rightGroup.visibility = View.GONE
                    binding.secondaryLayout.visibility = View.GONE
                    // Returns on a blank price before priceValue is read, as showDiscountBanner
                    // does.
                    if (formattedPrice.isBlank()) {
                        binding.containerLayout.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        return
                    }
                    // The start price comes from priceValue, the first phase of the matched offer.
                    binding.footerText.text =
                        priceFormatter.formatPrice(priceValue, currencyCode, priceFormatter.localeOf(currencyCode))
                    binding.textViewPeriodFirstMonthsPrice.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlParser.fromHtml(
                            promotionLabel.replace(
                                "\n",
                                "<br/>"
                            )
                        )
                    } else {
                        Html.fromHtml(promotionLabel.replace("\n", "<br/>"))
                    }
                    // START_PRICE and LONG_TRIAL share the free-period terms text, filled with
                    // priceMicros.
                    binding.textViewTermos.text = getString(
                        R.string.change_plan_link_text_free,
                        priceFormatter.formatDuration(priceMicros, currencyCode, priceFormatter.localeOf(currencyCode))
                    )
                }

                "LONG_TRIAL" -> {
                    binding.leftGroup.visibility = View.GONE
                    binding.containerLayout.visibility = View.GONE
                    binding.rightGroup.visibility = View.GONE
                    binding.secondaryLayout.visibility = View.VISIBLE
                    // This branch hides the layout on a blank price but does not return, so the
                    // label and terms text are still written to the hidden views.
                    if (formattedPrice.isBlank()) {
                        binding.secondaryLayout.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    }
                    binding.textViewPeriodFree.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlParser.fromHtml(promotionLabel.replace("\n", "<br/>"))
                    } else {
                        Html.fromHtml(promotionLabel.replace("\n", "<br/>"))
                    }
                    binding.textViewTermos.text = getString(
                        R.string.change_plan_link_text_free,
                        priceFormatter.formatDuration(priceMicros, currencyCode, priceFormatter.localeOf(currencyCode))
                    )
                }

                "DISCOUNT" -> {
                    // DISCOUNT, ONBOARDING_DISCOUNT and RENEWAL_DISCOUNT all render the same
                    // banner.
                    showDiscountBanner()

                }

                "LONG_PERIOD" -> {
                    binding.leftGroup.visibility = View.GONE
                    binding.containerLayout.visibility = View.GONE
                    binding.rightGroup.visibility = View.VISIBLE
                    binding.secondaryLayout.visibility = View.GONE
                    // LONG_PERIOD is the only branch that also shows middleCard.
                    binding.middleCard.visibility = View.VISIBLE
                    if (formattedPrice.isBlank()) {
                        binding.rightGroup.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        return
                    }
                    // The period label is inserted into the payment_annual_discount string before
                    // newlines are converted to br tags.
                    binding.textViewMoreTimePremiumAccess.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlParser.fromHtml(
                            getString(
                                R.string.payment_annual_discount,
                                promotionLabel
                            ).replace("\n", "<br/>")
                        )
                    } else {
                        Html.fromHtml(
                            getString(R.string.payment_annual_discount, promotionLabel).replace(
                                "\n",
                                "<br/>"
                            )
                        )
                    }
                    binding.detailText.text =
                        priceFormatter.formatPrice(priceValue, currencyCode, priceFormatter.localeOf(currencyCode))
                    // The middle card sends code 2 to a RenewalClickListener.
                    binding.middleCard.setOnClickListener(
                        RenewalClickListener(
                            this,
                            2
                        )
                    )
                    // LONG_PERIOD uses its own high_ticket terms string.
                    binding.textViewTermos.text = getString(
                        R.string.change_plan_link_text_high_ticket,
                        priceFormatter.formatDuration(priceMicros, currencyCode, priceFormatter.localeOf(currencyCode))
                    )
                }

                "ONBOARDING_DISCOUNT" -> {
                    showDiscountBanner()

                }

                "RENEWAL_DISCOUNT" -> {
                    showDiscountBanner()

                }

                else -> Toast.makeText(
                    applicationContext, "Banner type error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // No product matched the SKU, or none was returned: loading ends with the
            // not-available toast.
            binding.progressBar.visibility = View.GONE
            Toast.makeText(
                applicationContext,
                getString(R.string.product_billing_not_available), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handles a successful purchase: cancels stored alarms, logs the purchase with price and
     * currency to the three trackers, logs the screen, purchase and stop-offer events, then
     * notifies the view model.
     */
    override fun onPurchaseCompleted(sku: String?) {
        WrapperHandler(this).cancelStoredAlarms()

        // sku!! throws NullPointerException if billing reports a null SKU, before any event is
        // logged.
        registerFirebaseEvents.registerPurchaseEvent(sku!!, "customizable_renewal_screen")
        // Reads priceValue and currencyValue, which are set only when an offer matched in
        // onProductDetailsLoaded.
        registerMetaEvents.logPurchase(
            priceValue,
            currencyValue,
            sku,
            "customizable_renewal_screen"
        )
        registerAppFlyerEvents.logPurchaseEvent(
            priceValue,
            currencyValue,
            sku,
            "customizable_renewal_screen"
        )

        registerFirebaseEvents.registerSimpleEvent("purchase_customizable_renewal_screen")
        registerMetaEvents.logScreenEvent("purchase_customizable_renewal_screen")
        // The AppsFlyer tracker logs this screen through registerOpenScreenEvent, where the other
        // trackers use their screen or simple event calls.
        registerAppFlyerEvents.registerOpenScreenEvent("purchase_customizable_renewal_screen")

        // Event names embed the promotion id, e.g. id summer gives purchase_summer and
        // stop_offer_summer.
        registerFirebaseEvents.registerSimpleEvent("purchase_${promotionModel.id}")
        registerMetaEvents.logSimpleEvent("purchase_${promotionModel.id}")
        registerAppFlyerEvents.registerSimpleEvent("purchase_${promotionModel.id}")
        registerFirebaseEvents.registerSimpleEvent("stop_offer_${promotionModel.id}")
        registerMetaEvents.logSimpleEvent("stop_offer_${promotionModel.id}")
        registerAppFlyerEvents.registerSimpleEvent("stop_offer_${promotionModel.id}")

        // The posted COMPLETED event reaches ScreenEventHandler through the observer registered in
        // onCreate.
        offerViewModel.event.post(PurchaseEvent.COMPLETED)
    }

    /**
     * Each result callback below follows one pattern: hide the progress bar, show a toast where
     * one exists, and log the same event name to all three trackers.
     */
    override fun onSubscriptionChecked() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, getString(R.string.subscriptions_checked), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_disconnected")
    }

    override fun onServiceDisconnected() {
        binding.progressBar.visibility = View.GONE
        // Reports a dropped billing service connection under purchase_failed_service_disconnected.
        Toast.makeText(this, getString(R.string.error_service_disconnected), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_disconnected")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_disconnected")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_disconnected")
    }

    override fun onUserCancelled() {
        // A user cancel is handled and logged like the other failures.
        binding.progressBar.visibility = View.GONE
        Toast.makeText(
            this,
            getString(R.string.error_payment_canceled_user_message),
            Toast.LENGTH_SHORT
        ).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_user_cancelled")
        registerMetaEvents.logSimpleEvent("purchase_failed_user_cancelled")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_user_cancelled")
    }

    override fun onServiceUnavailable() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, getString(R.string.error_service_unavailable), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_unavailable")
    }

    override fun onBillingUnavailable() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, getString(R.string.error_billing_unavailable_message), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_unavailable")
    }

    override fun onItemUnavailable() {
        binding.progressBar.visibility = View.GONE
        // The toast text comes from a string resource referenced by its numeric id, as in the next
        // three callbacks.
        Toast.makeText(this, getString(2132022960), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_unavailable")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_unavailable")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_unavailable")
    }

    override fun onItemNotOwned() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, getString(2132022959), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_not_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_not_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_not_owned")
    }

    override fun onDeveloperError() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, getString(2132022955), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_developer_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_developer_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_developer_error")
    }

    override fun onNetworkError() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, getString(2132022961), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_network_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_network_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_network_error")
    }

    override fun onItemAlreadyOwned() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(
            this,
            getString(R.string.error_product_already_owned),
            Toast.LENGTH_SHORT
        ).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_item_already_owned")
        registerMetaEvents.logSimpleEvent("purchase_failed_item_already_owned")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_item_already_owned")
    }

    override fun onFeatureNotSupported() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(
            this,
            getString(R.string.error_feature_not_supported),
            Toast.LENGTH_SHORT
        ).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
        registerMetaEvents.logSimpleEvent("purchase_failed_feature_not_supported")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_feature_not_supported")
    }

    override fun onServiceTimeout() {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, getString(R.string.error_service_time_out), Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_service_time_out")
        registerMetaEvents.logSimpleEvent("purchase_failed_service_time_out")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_service_time_out")
    }

    /**
     * The message from the billing layer is shown as is, and the event name stays fixed whatever
     * the message says.
     */
    override fun onError(msg: String) {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        registerFirebaseEvents.registerSimpleEvent("purchase_failed_billing_error")
        registerMetaEvents.logSimpleEvent("purchase_failed_billing_error")
        registerAppFlyerEvents.registerSimpleEvent("purchase_failed_billing_error")
    }

    /**
     * The unknown, unspecified and pending states show no toast; they only end loading and log.
     */
    override fun onPurchaseUnknownState() {
        binding.progressBar.visibility = View.GONE
        registerFirebaseEvents.registerSimpleEvent("purchase_unknown")
        registerMetaEvents.logSimpleEvent("purchase_unknown")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unknown")
    }

    override fun onPurchaseUnspecified() {
        binding.progressBar.visibility = View.GONE
        registerFirebaseEvents.registerSimpleEvent("purchase_unspecified")
        registerMetaEvents.logSimpleEvent("purchase_unspecified")
        registerAppFlyerEvents.registerSimpleEvent("purchase_unspecified")
    }

    override fun onPurchasePending() {
        binding.progressBar.visibility = View.GONE
        registerFirebaseEvents.registerSimpleEvent("purchase_pending")
        registerMetaEvents.logSimpleEvent("purchase_pending")
        registerAppFlyerEvents.registerSimpleEvent("purchase_pending")
    }

    /**
     * Both cleanups tolerate nulls: offline creation leaves purchaseHelper null, and an early
     * finish leaves scrollListener null.
     */
    override fun onDestroy() {
        super.onDestroy()
        purchaseHelper?.release()
        scrollListener?.let { binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
    }

    /**
     * The override does not call super, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {}
}
