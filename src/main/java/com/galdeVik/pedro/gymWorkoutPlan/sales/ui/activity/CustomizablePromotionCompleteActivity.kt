/*
 * Shows a full-screen subscription promotion built from a PromotionModel passed in the intent,
 * with a title, images, an optional countdown and a price block chosen by promotion type. onCreate
 * reads the extras, logs the view, wires clicks and view-model events, fills the screen from the
 * model, then starts billing. The billing callbacks pick the Play product and offer that match the
 * model's SKU and offer id, and fill the price fields that the type-specific layouts show. The
 * view model turns clicks into events that this activity acts on: finishing, returning a
 * CALLBACK_ACTION result, showing the close button, or launching the purchase flow with the chosen
 * offer. A successful purchase activates premium and is logged to Firebase and Meta.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.t_2

import billing.ProductDetailsListener
import billing.PurchaseHelper
import billing.PurchaseListener

import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import network.NetworkUtils
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.AgeUtils
import com.galdeVik.pedro.gymWorkoutPlan.sales.viewmodel.CustomizablePromotionViewModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.viewmodel.CustomizablePromotionEvent
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.TestimonialsAdapter
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.TestimonialsAdapter.TestimonialItem
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.BenefitsAdapter

import databinding.ActivityCustomizablePromotionCompleteBinding
import dialogs.MessageBottomSheet
import analytics.AnalyticsTracker as RegisterFirebaseEvents
import html.HtmlTextUtils
import pricing.PriceFormatter
import metaevents.MetaEventLogger as RegisterMetaEvents
import offers.OfferPeriodFormatter
import preferences.EventCounter
import promotions.PromotionUtils
import config.RemoteConfigKeys
import com.galdeVik.pedro.gymWorkoutPlan.R
import subscription.SubscriptionManager

import java.math.BigDecimal
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView
import java.util.ArrayList
import java.util.Currency

import javax.inject.Inject

/**
 * Hosts the screen and acts as its own listener for product details, purchase results and clicks
 * from the bottom benefits adapter. Most price state below stays empty until
 * onProductDetailsLoaded finds a matching product.
 */
@SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
class CustomizablePromotionCompleteActivity : Hilt_CustomizablePromotionCompleteActivity(), ProductDetailsListener, PurchaseListener, BenefitsAdapter.Listener {

    /**
     * Receives the close, back and purchase-completed calls from this screen and emits the
     * CustomizablePromotionEvent values handled in observeViewModel.
     */
    val viewModel: CustomizablePromotionViewModel by viewModels()
    private val priceFormatter: PriceFormatter by lazy { PriceFormatter(this) }
    private val offerFormatter: OfferPeriodFormatter by lazy { OfferPeriodFormatter() }
    lateinit var binding: ActivityCustomizablePromotionCompleteBinding
    /**
     * Set only in onProductDetailsLoaded, when a product's id equals the model's SKU. The Purchase
     * event does nothing while it is null.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Offer index handed to launchPurchaseFlow. resolveProductDetails sets it to the matching
     * offer or, when none matches, to the last offer.
     */
    private var selectedOfferIndex = 0
    private var onboardingFlow = false
    private var notifyPromotion = false
    private lateinit var promotionModel: PromotionModel
    /**
     * periodText and priceText hold formatted text from the first pricing phase of the matched
     * offer. They stay empty if no offer matches, and each show*Layout method hides its price
     * block when priceText is blank.
     */
    private var periodText = ""
    private var priceText = ""
    /**
     * -1 until an offer matches. After that it holds the micros of the matched offer's last
     * pricing phase, which the discount layout shows as the struck-through original price.
     */
    private var priceAmountMicros: Long = -1L
    private var currencyCode = ""
    /**
     * Assigned only inside the offer-matching loop, and read by onPurchaseSuccessful for the Meta
     * purchase event.
     */
    private lateinit var priceValue: BigDecimal
    private lateinit var currencyValue: Currency
    /**
     * Built in startBilling, and only when the device is online.
     */
    private lateinit var purchaseHelper: PurchaseHelper

    @Inject lateinit var  registerFirebaseEvents: RegisterFirebaseEvents
    @Inject lateinit var  registerMetaEvents: RegisterMetaEvents

    /**
     * Looked up directly and used for the testimonials, while the injected firebaseRemoteConfig
     * below supplies the auto-purchase delay.
     */
    private val remoteConfigInstance: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Inject lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    companion object {
        /**
         * The extra keys here must match the ones readIntentExtras reads. Both flags default to
         * false, which turns off the auto-purchase timer and makes the long-period button open
         * MainActivity instead of finishing.
         */
        fun createIntent(context: Context, promotionModel: PromotionModel, isOnboardingFlow: Boolean = false, notifyPromotion: Boolean = false): Intent {
            return Intent(context, CustomizablePromotionCompleteActivity::class.java).apply {
                putExtra("PROMOTION_MODEL_KEY", promotionModel)
                putExtra("is_onboarding_flow", isOnboardingFlow)
                putExtra("PROMOTION_NOTIFY_KEY", notifyPromotion)
            }
        }
    }

    /**
     * Appends sections to the container in call order, so this order is the on-screen order from
     * top to bottom: header, testimonials, divider, benefits, then the cancellation note.
     */
    private fun addPromotionViews() {
        binding.linearLayoutContainer.apply {
            addView(View.inflate(this@CustomizablePromotionCompleteActivity, R.layout.layout_promotion_header, null))
            // Each recycler is set up on its freshly inflated section view, because it is found by
            // id inside that view rather than through the binding.
            View.inflate(this@CustomizablePromotionCompleteActivity, R.layout.layout_top_benefits, null).also { topbenefits ->
                addView(topbenefits)
                setupTopRecycler(topbenefits)
            }
            addView(View.inflate(this@CustomizablePromotionCompleteActivity, R.layout.layout_promotion_divider, null))
            View.inflate(this@CustomizablePromotionCompleteActivity, R.layout.layout_bottom_benefits, null).also { bottombenefits ->
                addView(bottombenefits)
                setupBottomRecycler(bottombenefits)
            }
            View.inflate(this@CustomizablePromotionCompleteActivity, R.layout.layout_false_evidences_text, null).also { false_evidences_text ->
                val simple_messaging_subscription_description: TextView = false_evidences_text.findViewById(R.id.simple_messaging_subscription_description)
                // The URL span runs from 0 to the string's length, so a tap anywhere on the text
                // opens the help page.
                simple_messaging_subscription_description.text = SpannableString(getString(R.string.subscription_cancel_info)).apply {
                    setSpan(
                        URLSpan(
                            "https://support.google.com/googleplay/answer/2479637?hl=pt-BR#zippy=%2Cgoogle-play-livros%2Capps-jogos-e-compras-no-app-incluindo-assinaturas"
                        ),
                        0,
                        length,
                        0
                    )
                }
                // Without LinkMovementMethod the URLSpan is drawn, but taps on it are not handled.
                simple_messaging_subscription_description.movementMethod = LinkMovementMethod.getInstance()
                addView(false_evidences_text)
            }
        }
    }

    private fun setupScrollListener() {
        binding.scrollViewContainer.viewTreeObserver.addOnScrollChangedListener {
            updateBackgroundParallax()
        }
    }

    /**
     * Moves the background up by exactly the scroll offset, so at scrollY 300 it sits at -300 and
     * scrolls with the content.
     */
    private fun updateBackgroundParallax() {
        binding.imageViewBackground.translationY = -binding.scrollViewContainer.scrollY.toFloat()
    }

    /**
     * Reads the two flags, each defaulting to false, and the promotion model. With no model
     * present the activity calls finish().
     */
    private fun readIntentExtras() {
        onboardingFlow = intent.getBooleanExtra("is_onboarding_flow", false)
        notifyPromotion = intent.getBooleanExtra("PROMOTION_NOTIFY_KEY", false)

        val promotion = intent.extras?.getParcelable<PromotionModel>("PROMOTION_MODEL_KEY")
        if (promotion != null){
            promotionModel = promotion
        }else{
            finish()
        }
    }

    private fun setupClickListeners() {
        // Close only notifies the view model; the outcome arrives later as an event in
        // observeViewModel.
        binding.imageViewClose.setOnClickListener {
            viewModel.onCloseClicked()
        }

        // The purchase button calls onBackClicked, the same call the auto-purchase timer makes
        // when it runs out.
        binding.buttonPurchase.setOnClickListener {
            viewModel.onBackClicked()
        }
    }

    /**
     * Builds four testimonial cards. Names and texts come from remote config keys, and each card
     * is paired with a bundled drawable in a fixed order.
     */
    private fun buildBenefitItems(): ArrayList<TestimonialItem> {
        return arrayListOf(
            TestimonialItem(
                name = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_FIRST_NAME),
                testimonial = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_FIRST_TEXT),
                imageResId = R.drawable.testimonial_first
            ),
            TestimonialItem(
                name = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_SECOND_NAME),
                testimonial = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_SECOND_TEXT),
                imageResId = R.drawable.testimonial_second
            ),
            TestimonialItem(
                name = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_THIRD_NAME),
                testimonial = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_THIRD_TEXT),
                imageResId = R.drawable.testimonial_third
            ),
            TestimonialItem(
                name = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_FOURTH_NAME),
                testimonial = remoteConfigInstance.getString(RemoteConfigKeys.TESTIMONIAL_FOURTH_TEXT),
                imageResId = R.drawable.testimonial_fourth
            )
        )
    }

    private fun observeViewModel() {
        // Maps each view-model event to a UI action. Any event not listed falls to the else
        // branch, which just shows the close button.
        viewModel.getEvents().observe(this) { event ->
            when (event) {
                CustomizablePromotionEvent.Finish -> finish()
                CustomizablePromotionEvent.Confirmation -> {
                    // Confirmation and ThankUpsell both set RESULT_OK with a CALLBACK_ACTION extra
                    // naming the next screen for the caller. They then go through onCloseClicked,
                    // just as the close button does.
                    val resultIntent = Intent().apply {
                        putExtra("CALLBACK_ACTION", "OPEN_PURCHASE_CONFIRMATION_ACTIVITY")
                    }
                    setResult(Activity.RESULT_OK, resultIntent)

                    viewModel.onCloseClicked()
                }
                CustomizablePromotionEvent.ThankUpsell -> {
                    val resultIntent = Intent().apply {
                        putExtra("CALLBACK_ACTION", "OPEN_THANK_UPSELL_PURCHASE_ACTIVITY")
                    }
                    setResult(Activity.RESULT_OK, resultIntent)

                    viewModel.onCloseClicked()
                }
                CustomizablePromotionEvent.Purchase -> {
                    // Launches the flow with the offer index from resolveProductDetails. If
                    // product details never loaded, for example while offline, nothing happens.
                    productDetails?.let { productDetails ->
                        purchaseHelper.launchPurchaseFlow(productDetails, selectedOfferIndex)
                    }

                }
                CustomizablePromotionEvent.ShowButton -> {
                    binding.imageViewClose.visibility = View.VISIBLE
                }
                CustomizablePromotionEvent.ShowButtonAnimated -> {
                    // Alpha is set to 0 before the view becomes visible, so the one-second fade
                    // runs from fully transparent to opaque without a flash.
                    binding.imageViewClose.apply {
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate()
                            .alpha(1f)
                            .setDuration(1000)
                    }
                }
                 else -> {
                    binding.imageViewClose.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Every exit path, including the Finish event and the long-period button, gets the close
     * animation because it is applied here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, R.color.promotion_background)
        binding = ActivityCustomizablePromotionCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Plays the opening transition as the screen appears.
        overridePendingTransition(R.anim.open_enter, R.anim.open_exit)

        /**
         * Lê os extras da intent: fluxo de onboarding, notificação e o modelo da promoção.
         */
        readIntentExtras()

        /**
         * Registra os eventos de visualização da promoção no Firebase e no Meta.
         */
        registerPromotionView()

        /**
         * Listeners do botão de fechar e do botão de compra
         */
        setupClickListeners()

        /**
         * Observa os eventos do viewmodel
         */
        observeViewModel()

        /**
         * Preenche a tela com os dados da promoção
         */
        bindPromotion()

        /**
         * Inicia o processo de query de produtos do google, inicia o billing e faz a query dos produtos,
         * atualiza a interface e ja seleciona o banner na tela correta de acordo com o tipo de promocao
         */
        startBilling()

        setupScrollListener()
        // Depends on notifyPromotion, which readIntentExtras set earlier in this method.
        startAutoPurchaseTimer()
        addPromotionViews()

    }

    private fun noOpFinishListener() {
        // Intencionalmente vazio
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.scrollViewContainer.viewTreeObserver.removeOnScrollChangedListener { noOpFinishListener() }
    }

    /**
     * Runs only when the screen was opened with notifyPromotion. After the remote-config delay in
     * milliseconds it calls onBackClicked once, the same as pressing the purchase button; for
     * example, a value of 5000 fires after about five seconds. onTick is empty, so the one-second
     * interval has no visible effect.
     */
    private fun startAutoPurchaseTimer() {
        if (notifyPromotion){
            val timeToOpenAutomaticPurchase = firebaseRemoteConfig.getLong("time_to_open_automatic_purchase")
            object : CountDownTimer(timeToOpenAutomaticPurchase, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    viewModel.onBackClicked()
                }
            }.start()
        }

    }


    /**
     * The promotion-specific event is logged only while EventCounter reports zero for that event
     * name. The two screen events are logged on every onCreate, recreation included.
     */
    private fun registerPromotionView() {
        val eventCounter = EventCounter(this)
        if (eventCounter.getCount(PromotionUtils.getPromotionEventName(promotionModel.id)) == 0) {
            registerFirebaseEvents.logEvent(PromotionUtils.getPromotionEventName(promotionModel.id))
        }
        registerFirebaseEvents.logEvent("customizable_promotion_complete_screen")
        registerMetaEvents.logEvent("customizable_promotion_complete_screen")
    }

    /**
     * Keeps the last product whose id equals the promotion SKU. A null or unmatched list hides the
     * purchase area and shows the loading error instead of prices.
     */
    override fun onProductDetailsLoaded(productDetails: MutableList<ProductDetails>?) {
        productDetails?.forEach { product ->
            if (product.productId == promotionModel.product_details_sku){
                this.productDetails = product
            }
        }
        if (this.productDetails != null) {
            resolveProductDetails()
        } else {
            binding.layoutPurchase.visibility = View.GONE
            viewModel.showError(getString(R.string.error_loading_products))
        }
    }

    /**
     * The response code is not shown; the user sees the generic billing error sheet.
     */
    override fun onBillingError(responseCode: Int) {
        MessageBottomSheet.show(supportFragmentManager, getString(R.string.billing_error_title), getString(R.string.billing_error_message))
    }

    override fun onPurchaseCanceled(responseCode: Int) {
    }

    override fun onPurchaseFailed(responseCode: Int) {
        registerFirebaseEvents.logEvent("purchase_failed")
        registerMetaEvents.logCustomEvent("purchase_failed")
    }

    /**
     * resultPurchase must be non-null, because the !! throws otherwise. Premium is activated
     * first. Then the purchase, screen, promotion and stop-offer events go to both Firebase and
     * Meta, and onPurchaseCompleted is called last.
     */
    override fun onPurchaseSuccessful(resultPurchase: String?) {
        SubscriptionManager(this).activatePremium()
        registerFirebaseEvents.logPurchase("purchase_successful", resultPurchase!!, "customizable_promotion_screen")
        registerMetaEvents.logPurchase(priceValue, currencyValue, "purchase_successful", resultPurchase, "customizable_promotion_screen")
        registerFirebaseEvents.logEvent("purchase_customizable_promotion_screen")
        registerMetaEvents.logEvent("purchase_customizable_promotion_screen")
        registerFirebaseEvents.logEvent("purchase_${promotionModel.id}")
        registerMetaEvents.logCustomEvent("purchase_${promotionModel.id}")
        registerFirebaseEvents.logEvent("stop_offer_${promotionModel.id}")
        registerMetaEvents.logCustomEvent("stop_offer_${promotionModel.id}")
        viewModel.onPurchaseCompleted()
    }

    /**
     * Hides the purchase area and shows the billing client's own message, unlike the generic text
     * used when products fail to load.
     */
    override fun onBillingSetupFailed(errorMessage: String) {
        binding.layoutPurchase.visibility = View.GONE
        viewModel.showError(errorMessage)
        registerFirebaseEvents.logEvent("billing_setup_failed")
        registerMetaEvents.logCustomEvent("billing_setup_failed")
    }

    /**
     * Uses the plural label for more than one hour and the singular one otherwise. So 2 gives
     * hours_left, while 1 and 0 give hour_left.
     */
    private fun updateHourLabel(hour: Int) {
        when {
            hour > 1 -> binding.textViewHours.text = getString(R.string.hours_left)
            else -> binding.textViewHours.text = getString(R.string.hour_left)
        }
    }

    /**
     * Sets up a horizontal, fixed-size testimonial carousel fed by buildBenefitItems.
     */
    private fun setupTopRecycler(topbenefits: View) {
        val topRecyclerView = topbenefits.findViewById<RecyclerView>(R.id.recycler_view_top_benefits)
        topRecyclerView.setHasFixedSize(true)
        topRecyclerView.layoutManager = LinearLayoutManager(
            this@CustomizablePromotionCompleteActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        topRecyclerView.isNestedScrollingEnabled = true
        topRecyclerView.adapter = TestimonialsAdapter(
            context = this@CustomizablePromotionCompleteActivity,
            items = buildBenefitItems()
        )
        p_2().b(topRecyclerView)
    }

    /**
     * Sets up a horizontal benefits list with titles shown. This activity receives its clicks
     * through onBenefitClicked.
     */
    private fun setupBottomRecycler(bottombenefits: View) {
        val bottomRecyclerView = bottombenefits.findViewById<RecyclerView>(R.id.recycler_view_bottom_benefits)
        bottomRecyclerView.setHasFixedSize(true)
        bottomRecyclerView.layoutManager = LinearLayoutManager(
            this@CustomizablePromotionCompleteActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        bottomRecyclerView.isNestedScrollingEnabled = true
        bottomRecyclerView.adapter = BenefitsAdapter(
            context = this,
            listener = this ,
            shouldShowBenefitsTitles = true
        )
        t_2().b(bottomRecyclerView)
    }

    /**
     * Start-price variant: only layoutStartPrice is visible. A blank priceText, meaning no offer
     * matched, hides it together with the purchase area; the texts are still set but stay unseen.
     */
    private fun showStartPriceLayout(){
                binding.layoutDiscount.visibility = View.GONE
                binding.layoutStartPrice.visibility = View.VISIBLE
                binding.layoutLongPeriod.visibility = View.GONE
                binding.layoutLongTrial.visibility = View.GONE
                if (priceText.isBlank()) {
                    binding.layoutStartPrice.visibility = View.GONE
                    binding.layoutPurchase.visibility = View.GONE
                }
                binding.textViewStartPrice.text = priceText
                HtmlTextUtils.setHtml(binding.textViewPeriodFirstMonthsPrice, periodText)

    }

    /**
     * Fills the screen from the model alone, without any billing data, so it can run before
     * products load.
     */
    private fun bindPromotion() {

        val title = promotionModel.title_html
        val description = promotionModel.description_html
        val image = promotionModel.image
        val endDate = promotionModel.end_date_milliseconds
        // Milliseconds left until the promotion ends. An end date two hours away gives 7,200,000,
        // which the countdown starts from.
        val delta = AgeUtils.dateToMillis(endDate) - System.currentTimeMillis()
        val showTimer = promotionModel.show_timer
        val backgroundImage = promotionModel.background_image
        val ctaBackgroundColor = promotionModel.cta_background_color
        val ctaButtonText = promotionModel.cta_text

        HtmlTextUtils.setHtml(binding.textViewTitle, title)

        HtmlTextUtils.setHtml(binding.textViewDescription, description)

        // Without an image URL the view is removed from the layout rather than left as an empty
        // space.
        if (image.isNotBlank() && image.isNotEmpty()) {
            binding.imageViewPromotion.visibility = View.VISIBLE
            Glide.with(this)
                .load(image)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .priority(Priority.HIGH)
                .into(binding.imageViewPromotion)
        } else {
            binding.imageViewPromotion.visibility = View.GONE
        }

        if (backgroundImage.isNotBlank() && backgroundImage.isNotEmpty()) {
            binding.imageViewBackground.visibility = View.VISIBLE
            Glide.with(this)
                .load(backgroundImage)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .priority(Priority.HIGH)
                .into(binding.imageViewBackground)
        } else {
            // Without a background image, the root gets the promotion color so the screen still
            // has a background.
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.promotion_background))
            binding.imageViewBackground.visibility = View.GONE
        }

        if (showTimer) {
            binding.layoutTimer.visibility = View.VISIBLE
            (binding.countdownView as CountdownView).setDayIsVisibleListener { isVisible ->
                binding.textViewDays.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            (binding.countdownView as CountdownView).setOnCountdownChangeHourListener { hour ->
                updateHourLabel(hour)
            }
            (binding.countdownView as CountdownView).startCountdown(delta)
            // Sets the hour label once, right after starting, so it matches the starting hour
            // before any hour change is reported.
            updateHourLabel((binding.countdownView as CountdownView).hour)
        } else {
            binding.layoutTimer.visibility = View.GONE
        }

        if (ctaButtonText.isNotBlank() && ctaButtonText.isNotEmpty()) {
            binding.buttonPurchase.setButtonText(R.string.cta_default_text)
        }

        // The tint comes from the model's color string through Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse.
        if (ctaBackgroundColor.isNotBlank() && ctaBackgroundColor.isNotEmpty()) {
            binding.buttonPurchase.background.setTint(Color.parseColor(ctaBackgroundColor))
        }
    }

    /**
     * Resolves the offer and price state, then shows the one price layout chosen by promotion
     * type.
     */
    @SuppressLint("SetTextI18n")
    private fun resolveProductDetails(){

        // Defaults to the last offer. With three offers the index becomes 2, and with none it
        // stays 0.
        selectedOfferIndex = productDetails?.subscriptionOfferDetails?.size ?: 0
        if (selectedOfferIndex > 0){selectedOfferIndex -= 1}
        productDetails?.subscriptionOfferDetails?.let { subscriptionOffers ->

            for ((index, offer) in subscriptionOffers.withIndex()) {
                // Every offer whose id equals offer_id overwrites the fields, so with duplicates
                // the last match wins. The first pricing phase supplies the shown price and
                // period, and the values used for purchase logging.
                if (offer.offerId == promotionModel.offer_id) {
                    selectedOfferIndex = index
                    periodText = offerFormatter.formatPeriod(
                        this,
                        offer.pricingPhases.pricingPhaseList[0].billingPeriod ?: "",
                        promotionModel.type
                    )
                    priceText = offer.pricingPhases.pricingPhaseList[0].formattedPrice
                    // Uses the last pricing phase instead. With a discounted first phase followed
                    // by a regular phase, this is the regular price that the discount layout
                    // strikes through.
                    priceAmountMicros = offer.pricingPhases.pricingPhaseList[(offer.pricingPhases.pricingPhaseList.size - 1)]
                        .priceAmountMicros
                    currencyCode = offer.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                    priceValue = priceFormatter.microsToDecimal(
                        offer.pricingPhases.pricingPhaseList[0].priceAmountMicros
                    )
                    currencyValue = Currency.getInstance(
                        offer.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                    )
                }
            }
        }

        // Made visible for every type, including unknown ones, which then only get the error.
        binding.layoutPrice.visibility = View.VISIBLE

        // ONBOARDING_DISCOUNT and DISCOUNT share one layout. Any other string shows "Banner type
        // error".
        when (promotionModel.type) {
            "LONG_PERIOD" -> {
                showLongPeriodLayout()
            }
            "ONBOARDING_DISCOUNT" -> {
                showDiscountLayout()
            }
            "DISCOUNT" -> {
                showDiscountLayout()
            }
            "LONG_TRIAL" -> {
                showLongTrialLayout()
            }
            "START_PRICE" -> {
                showStartPriceLayout()
            }
            else -> {
                viewModel.showError("Banner type error")
            }
        }
    }

    /**
     * Discount variant: the struck-through original price comes from priceAmountMicros with the
     * currency symbol, and the current price comes from priceText. Both carry the period suffix,
     * so a periodText P shows as "/P".
     */
    private fun showDiscountLayout() {
        binding.layoutDiscount.visibility = View.VISIBLE
        binding.layoutStartPrice.visibility = View.GONE
        binding.layoutLongPeriod.visibility = View.GONE
        binding.layoutLongTrial.visibility = View.GONE
        if (priceText.isBlank()) {
            binding.layoutDiscount.visibility = View.GONE
            binding.layoutPurchase.visibility = View.GONE
        }
        val selectedOfferPeriodText = "/$periodText"
        binding.textViewOriginalPrice.paintFlags =
            binding.textViewOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.textViewOriginalPrice.text = getString(
            R.string.original_price_per_period,
            priceFormatter.formatPrice(
                priceAmountMicros,
                priceFormatter.getCurrencySymbol(currencyCode)
            ),
            selectedOfferPeriodText
        )
        binding.textViewPrice.text = priceText
        binding.textViewPeriod.text = selectedOfferPeriodText
    }

    /**
     * Long-trial variant: only the trial block and its free-period text are shown. As in the other
     * variants, a blank priceText hides it along with the purchase area.
     */
    private fun showLongTrialLayout(){
        binding.layoutDiscount.visibility = View.GONE
        binding.layoutStartPrice.visibility = View.GONE
        binding.layoutLongPeriod.visibility = View.GONE
        binding.layoutLongTrial.visibility = View.VISIBLE
        if (priceText.isBlank()) {
            binding.layoutLongTrial.visibility = View.GONE
            binding.layoutPurchase.visibility = View.GONE
        }
        HtmlTextUtils.setHtml(binding.textViewPeriodFree,periodText)
    }

    /**
     * Long-period variant: also reveals its own button, which leaves the screen without buying.
     */
    private fun showLongPeriodLayout() {
        binding.layoutDiscount.visibility = View.GONE
        binding.layoutStartPrice.visibility = View.GONE
        binding.layoutLongPeriod.visibility = View.VISIBLE
        binding.layoutLongTrial.visibility = View.GONE
        binding.buttonLongPeriod.visibility = View.VISIBLE
        if (priceText.isBlank()) {
            binding.layoutLongPeriod.visibility = View.GONE
            binding.layoutPurchase.visibility = View.GONE
        }
        HtmlTextUtils.setHtml(binding.textViewMoreTimePremiumAccess, getString(R.string.more_time_premium_access, periodText))
        binding.textViewLongPeriodPrice.text = priceText
        binding.buttonLongPeriod.setOnClickListener {
            // During onboarding the screen just closes and returns to the caller. Otherwise the
            // app jumps to MainActivity.
            if (onboardingFlow) {
                finish()
            } else {
                openMainActivity(this)
            }
        }
    }

    /**
     * Starts MainActivity without a transition, then calls finishAffinity. That finishes this
     * activity and the ones below it in the task that share its affinity.
     */
    private fun openMainActivity(context: Context) = context.startActivity(
        Intent(
            context,
            MainActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    ).also {
        finishAffinity()
    }

    /**
     * Billing starts only with a network connection. Offline, purchaseHelper stays unset, the
     * purchase area is hidden and the loading error is shown.
     */
    private fun startBilling() {
        if (NetworkUtils.isConnected(applicationContext)){
            // The builder gets this activity as both the product-details listener and the purchase
            // listener, with the promotion SKU as the only product.
            purchaseHelper = PurchaseHelper.Builder(this).setProducts(arrayListOf(promotionModel.product_details_sku), this).setPurchaseListener(this).build()
            purchaseHelper.startConnection()
        }else{
            binding.layoutPurchase.visibility = View.GONE
            viewModel.showError(getString(R.string.error_loading_products))
        }
    }

    /**
     * Not calling super keeps the system back action from closing the screen. The ways out are the
     * close button, the view-model events and the long-period button.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun onBenefitClicked() {
    }
}
