/*
 * Shows a paywall screen of subscription plans, and drives the purchase from plan choice to
 * confirmation. In onCreate the overlay reads its flags and remote-config switches, then loads
 * offer and fallback plan configs one after another. It collects their product ids, then starts
 * billing. Billing callbacks pass product details to the view model. Its UI-state and event
 * LiveData redraw the plans, the free-trial card and the price text, and start the purchase flow.
 * A timer auto-advances the testimonial pager until the user drags it, and a successful purchase
 * opens a confirmation screen whose return finishes this one with RESULT_OK.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.t_2
import androidx.viewpager2.widget.ViewPager2
import adapters.PlansAdapter
import adapters.TestimonialsPagerAdapter
import billing.BillingListener
import billing.PurchaseHelper as BillingManager
import billing.PurchaseListener
import com.android.billingclient.api.ProductDetails
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.BenefitsAdapter as FeaturesAdapter
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.TestimonialsAdapter
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import config.RemoteConfigKeys
import databinding.ActivitySubsPlansCompleteBinding
import dialogs.LoadingDialogFragment
import io.CurrencyFormatter
import java.math.BigDecimal
import java.util.Currency
import java.util.Timer
import java.util.TimerTask
import metaevents.MetaEventLogger
import app.model2.SubscriptionPlanModel
import purchase.PurchaseSuccessNotifier
import com.galdeVik.pedro.gymWorkoutPlan.R
import subscriptions.SubscriptionConfigLoader

open class SubsPlansCompleteActivity : BaseSubsPlansCompleteActivity(), PurchaseListener, BillingListener,
    FeaturesAdapter.OnItemClickListener {

    companion object {
        /**
         * Builds the launch intent; the extra key must match the one read in readIntentFlags,
         * which defaults to false when it is absent.
         */
        fun newIntent(context: Context, isOnboardingFlow: Boolean = false): Intent {
            return Intent(context, SubsPlansCompleteActivity::class.java).apply {
                putExtra("is_onboarding_flow", isOnboardingFlow)
            }
        }
    }


    val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val testimonialsAdapter by lazy { TestimonialsPagerAdapter() }
    /**
     * Lazy, so the click lambda reaches viewModel only once the adapter is first used; a tapped
     * plan is forwarded to the view model as the selection.
     */
    private val plansAdapter by lazy { PlansAdapter { viewModel.selectPlan(it) } }
    /**
     * Filled by the chained config loads in loadSubscriptions; it may hold repeats, which
     * startBillingSetup removes with distinct().
     */
    private val skuList = ArrayList<String>()
    private val viewModel: SubsPlansViewModel by viewModels()
    /**
     * Used both as the first delay and as the period of the testimonial timer, so slides change
     * every eight seconds.
     */
    private val autoScrollDelayMs = 8000L
    /**
     * Tags the confirmation screen launch so onActivityResult can tell its result apart from
     * others.
     */
    private val requestCode = 2342

    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var purchaseHelper: BillingManager
    private lateinit var timer: Timer
    lateinit var binding: ActivitySubsPlansCompleteBinding

    lateinit var registerFirebaseEvents: AnalyticsTracker
    lateinit var registerMetaEvents: MetaEventLogger

    private var isOnboardingFlow = false
    private var showFreeTestCard = true
    private var showPricePerWeek = false
    var userScrolled = false
    /**
     * Set only when a Purchase event is handled, and read in onPurchaseSuccess; a success callback
     * arriving before any Purchase event would throw on this lateinit.
     */
    private lateinit var priceValue: BigDecimal
    private lateinit var currencyValue: Currency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, R.color.subs_plans_status_bar)
        binding = ActivitySubsPlansCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.plans_open_enter, R.anim.plans_open_exit)

        // Both trackers are lateinit and are not assigned in this class, so they must be set
        // before super.onCreate returns, or these calls throw.
        registerFirebaseEvents.logEvent("subscriptions_plans_complete_screen")
        registerMetaEvents.logScreen("subscriptions_plans_complete_screen")

        // Must run before loadRemoteConfig, because isOnboardingFlow picks which remote-config key
        // decides the free-trial card.
        readIntentFlags()
        loadRemoteConfig()
        loadSubscriptions()
        setupTestimonials()
        bindPlansAdapter()
        bindClickListeners()
        observeViewModel()

        // Sections are appended after the view model is observed; their order of addView calls is
        // the order they appear top to bottom.
        inflateSections()
    }

    /**
     * Keeps checkbox, card colour and CTA label in step, so a selected free trial always shows the
     * trial call to action.
     */
    private fun setFreeTestSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.checkBoxFreeTest.isChecked = true
            binding.cardViewFreeTest.setCardBackgroundColor(resources.getColor(R.color.free_test_card_selected))
            binding.ctaButton.setButtonText(R.string.cta_free_trial)
        } else {
            binding.checkBoxFreeTest.isChecked = false
            binding.cardViewFreeTest.setCardBackgroundColor(resources.getColor(R.color.free_test_card_unselected))
            binding.ctaButton.setButtonText(R.string.cta_subscribe)
        }
    }


    private fun loadRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The onboarding flow reads its own key, so the free-trial card can be switched separately
        // for first-run users.
        showFreeTestCard = if (isOnboardingFlow) {
            firebaseRemoteConfig.getBoolean("show_free_test_card_onboarding")
        } else {
            firebaseRemoteConfig.getBoolean("show_free_test_card")
        }

        // Passed to the plans adapter on every state update rather than applied once.
        showPricePerWeek = firebaseRemoteConfig.getBoolean("show_price_per_week")
    }

    private fun inflateSections() {
        val container =binding.linearLayoutContainer

        container.addView(View.inflate(this, R.layout.section_subs_plans_header, null))
        // The view is added to the container before its recycler is set up, so the recycler is
        // configured while already attached under the container.
        View.inflate(this, R.layout.section_landing_cards, null).also {
            container.addView(it)
            setupPrimaryRecycler(it)
        }

        container.addView(View.inflate(this, R.layout.section_subs_plans_divider, null))

        View.inflate(this, R.layout.section_features, null).also {
            container.addView(it)
            setupSecondaryRecycler(it)
        }

        val tos = View.inflate(this, R.layout.section_subscription_terms, null)
        val contactSupport = tos.findViewById<TextView>(R.id.textViewTerms)
        val termsOfService = getString(R.string.manage_subscription_link)
        val spannableString = SpannableString(termsOfService)
        val clickableSpan =
            URLSpan("https://support.google.com/googleplay/answer/2479637?hl=pt-BR#zippy=%2Cgoogle-play-livros%2Capps-jogos-e-compras-no-app-incluindo-assinaturas")

        // The span covers the whole string, so the entire terms text is one link;
        // LinkMovementMethod below is what makes the span respond to taps.
        spannableString.setSpan(clickableSpan, 0, termsOfService.length, 0)
        contactSupport.text = spannableString
        contactSupport.movementMethod = LinkMovementMethod.getInstance()
        container.addView(tos)
    }

    private fun readIntentFlags() {
        isOnboardingFlow = intent.getBooleanExtra("is_onboarding_flow", false)
    }

    /**
     * Reads the billing period of the first pricing phase only. The formatter turns it into a
     * count that selects and fills a plural string; for example, a count of 3 picks the "other"
     * form with 3 inserted.
     */
    protected fun getBillingPeriodLabel(planModel: ProductDetails.SubscriptionOfferDetails): String {
        val currencyFormatter = CurrencyFormatter(this)
        val length = currencyFormatter.getBillingPeriodLength(
            planModel.pricingPhases.pricingPhaseList[0]
                .billingPeriod
        )

        return binding.root.context.resources.getQuantityString(R.plurals.billing_period_count, length, length)
    }

    // Loads the primary offer, then the primary and secondary fallback plans, before starting billing.
    private fun loadSubscriptions() {
        // Each load starts only inside the previous one's onSuccess, so the offer, primary and
        // secondary configs are added in that order. A null config is skipped, but the chain still
        // goes on. Any onError dismisses the screen, and billing never starts.
        SubscriptionConfigLoader.loadOfferConfig(this, onSuccess = { primaryLocalConfig ->
            primaryLocalConfig?.let {
                skuList.add(it.product_details_sku)
                it.setType(SubscriptionType.PRIMARY)
                viewModel.offerModels.add(it)
            }
            SubscriptionConfigLoader.loadConfig(this, type = SubscriptionType.PRIMARY, onSuccess = { primaryLocalConfig ->
                primaryLocalConfig?.let {
                    skuList.add(it.product_details_sku)
                    it.setType(SubscriptionType.PRIMARY)
                    viewModel.fallbackModels.add(it)
                }
                SubscriptionConfigLoader.loadConfig(this, type = SubscriptionType.SECONDARY, onSuccess = { secondaryLocalConfig ->
                    secondaryLocalConfig?.let {
                        skuList.add(it.product_details_sku)
                        it.setType(SubscriptionType.SECONDARY)
                        viewModel.fallbackModels.add(it)
                    }
                    startBillingSetup()
                }, onError = {
                    viewModel.onDismiss()
                })
            }, onError = {
                viewModel.onDismiss()
            })
        }, onError = {
            viewModel.onDismiss()
        })
    }

    private fun startBillingSetup() {
        // distinct() keeps duplicates out when the offer and the primary fallback share a product
        // id; this instance is also what the Purchase event later launches on.
        purchaseHelper = BillingManager.Builder(this)
            .setProductIds(skuList.distinct(), this)
            .setCallback(this)
            .build()
        purchaseHelper.startConnection()
    }

    /**
     * Uses the first pricing phase. When the formatter says a formatted price is present, that
     * text is shown as is. Otherwise the price is rebuilt from its micros amount and the symbol of
     * its currency code.
     */
    protected fun getPriceLabel(planModel: ProductDetails.SubscriptionOfferDetails): String {
        val currencyFormatter = CurrencyFormatter(this)
        return if (currencyFormatter.hasFormattedPrice(planModel)) {
            planModel.pricingPhases.pricingPhaseList[0]
                .formattedPrice
        } else {
            val formatStringToDecimal = CurrencyFormatter(this).formatPrice(planModel.pricingPhases.pricingPhaseList[0]
                .priceAmountMicros, CurrencyFormatter(this).getCurrencySymbol(planModel.pricingPhases.pricingPhaseList[0]
                .priceCurrencyCode))
            formatStringToDecimal
        }
    }


    private fun bindPlansAdapter() {
        binding.recyclerViewPlans.adapter = plansAdapter
    }

    private fun bindClickListeners() {
        // The close image finishes the screen through finishWithResult, and tapping the free-trial
        // card toggles the expanded plan list.
        binding.imageViewClose.setOnClickListener { onFreeTestClick(it) }
        binding.cardViewFreeTest.setOnClickListener { onPlanClick(it) }
        binding.ctaButton.setOnCompCtaClickListener(object : CompCtaButtonDefault.CtaClickListener {
            override fun onCtaClick() {
                // The CTA only asks the view model to pick the default plan; buying starts when
                // that produces a Purchase event.
                viewModel.selectDefaultPlan()
            }

        })
    }

    private fun onFreeTestClick(view: View) {
        finishWithResult()
    }

    private fun onPlanClick(view: View) {
        viewModel.togglePlansExpanded()
    }

    override fun onItemClick(position: Int) {
        // No-op
    }

    /**
     * Any failure code closes the screen through the view model and logs the same event name to
     * both trackers.
     */
    override fun onPurchaseFailed(code: Int) {
        viewModel.onDismiss()
        registerFirebaseEvents.logEvent("purchase_failed")
        registerMetaEvents.logEvent("purchase_failed")
    }

    override fun onPurchaseWarning(code: Int) {
        // A warning code does not end the flow; it shows a loading dialog instead.
        LoadingDialogFragment.show(supportFragmentManager, getString(R.string.purchase_dialog_title),getString(R.string.purchase_dialog_message))
    }

    override fun onPurchaseSuccess(sku: String) {
        Log.d("TAG_PURCHASE_STAGE", "onPurchaseSuccess: ")
        // RESULT_OK is set before the confirmation screen opens, so the caller sees success even
        // if this activity ends another way afterwards.
        setResult(Activity.RESULT_OK) // let caller know it worked
        registerFirebaseEvents.logPurchaseEvent("purchase_successful",sku,"subscriptions_plans_screen")
        registerMetaEvents.logPurchase(priceValue,currencyValue,"purchase_successful",sku,"subscriptions_plans_screen")
        PurchaseSuccessNotifier(this).notifyPurchaseSuccess()
        startActivityForResult(
            PurchaseConfirmationActivity.newIntent(
                this,
                false
            ), requestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the confirmation screen counts, so returning from it always
        // finishes this screen as successful.
        if (requestCode == this.requestCode) {
            setResult(Activity.RESULT_OK) // let caller know it worked
            finish()
        }
    }

    override fun onBillingSetupFailed(error: String) {
        // The error is shown through the view model; the screen stays open.
        viewModel.showError(error)
        registerFirebaseEvents.logEvent("billing_setup_failed")
        registerMetaEvents.logEvent("billing_setup_failed")
    }

    override fun onProductsLoaded(products: List<*>?) {
        if (!products.isNullOrEmpty()) {
            // The list is cast without checking its element type; a null or empty list dismisses
            // the screen, since there is nothing to sell.
            viewModel.handleProductDetails(products as List<ProductDetails>)
        } else {
            viewModel.onDismiss()
        }
    }

    override fun onBillingDisconnected() {
        // no-op
    }

    /**
     * Back does nothing, so the screen closes only through the close image, a dismissal, or a
     * finished purchase.
     */
    override fun onBackPressed() {
        // Lock back button
    }

    override fun finish() {
        super.finish()
        // Applied after every finish, matching the open animation set in onCreate.
        overridePendingTransition(R.anim.plans_close_enter, R.anim.plans_close_exit)
    }


    /**
     * Builds four cards whose titles and descriptions come from remote config; each uses a local
     * drawable, so only the text can change remotely.
     */
    private fun buildLandingItems(): ArrayList<TestimonialsAdapter.TestimonialItem> {
        val items = arrayListOf<TestimonialsAdapter.TestimonialItem>()
        items.add(
            TestimonialsAdapter.TestimonialItem(
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_1_TITLE),
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_1_DESCRIPTION),
                R.drawable.landing_card_1
            )
        )
        items.add(
            TestimonialsAdapter.TestimonialItem(
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_2_TITLE),
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_2_DESCRIPTION),
                R.drawable.landing_card_2
            )
        )
        items.add(
            TestimonialsAdapter.TestimonialItem(
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_3_TITLE),
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_3_DESCRIPTION),
                R.drawable.landing_card_3
            )
        )
        items.add(
            TestimonialsAdapter.TestimonialItem(
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_4_TITLE),
                remoteConfig.getString(RemoteConfigKeys.LANDING_CARD_4_DESCRIPTION),
                R.drawable.landing_card_4
            )
        )
        return items
    }

    private fun observeViewModel() {
        // The free-trial card appears only when both the state and the remote-config switch allow
        // it. Every state update redraws selection, plans and price text together.
        viewModel.getUiStateLiveData().observe(this) { state ->
            binding.cardViewFreeTest.visibility =
                if (state.showFreeTest && showFreeTestCard) View.VISIBLE else View.GONE
            binding.progressBarPlans.visibility =
                if (state.isLoading) View.VISIBLE else View.GONE

            setFreeTestSelected(state.isFreeTestSelected)

            testimonialsAdapter.submitTestimonials(state.testimonials)
            plansAdapter.submitPlans(
                state.plans,
                viewModel.getSelectedPlan(),
                state.isFreeTestSelected,
                showPricePerWeek
            )

            updatePriceTexts(state.plans, state.isFreeTestSelected)
        }

        viewModel.getEvents().observe(this) { event ->
            when (event) {
                LoginEvent.GenericError -> showToastMessage(getString(R.string.purchase_error_generic))
                is LoginEvent.Error -> showToastMessage(event.message)
                is LoginEvent.FreeTestSelected -> setFreeTestSelected(event.isSelected)
                is LoginEvent.Purchase -> {
                    val currencyFormatter = CurrencyFormatter(applicationContext)
                    // The price comes from the offer at offerIndex of the event's product. The
                    // currency comes from the view model's selected plan, so both must refer to
                    // the same plan for the logged purchase to be consistent.
                    val offers = event.planModel.productDetails.subscriptionOfferDetails!!
                    val decimalPrice = currencyFormatter.microsToDecimal(
                        offers[event.planModel.offerIndex].pricingPhases.pricingPhaseList[0]
                            .priceAmountMicros
                    )
                    priceValue = decimalPrice
                    currencyValue = Currency.getInstance(
                        viewModel.getSelectedPlan()!!.offerDetails.pricingPhases.pricingPhaseList[0]
                            .priceCurrencyCode
                    )
                    // Requires startBillingSetup to have run; before that purchaseHelper is an
                    // uninitialized lateinit.
                    purchaseHelper.launchPurchaseFlow(
                        event.planModel.productDetails,
                        event.planModel.offerIndex
                    )
                }
            }
        }

        // Testimonials are requested only after the observers are attached, so their arrival
        // reaches the pager adapter.
        viewModel.loadTestimonials(this)
    }

    private fun finishWithResult() {
        // Only the onboarding flow returns an extra action; otherwise the caller gets whatever
        // result was set before, or none.
        if (isOnboardingFlow) {
            val resultIntent = Intent()
            resultIntent.putExtra("CALLBACK_ACTION", "OPEN_BENEFITS_ACTIVITY")
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    private fun setupPrimaryRecycler(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewLandingCards)
        // The landing cards are built and wired but start hidden.
        recyclerView.visibility = View.GONE
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setNestedScrollingEnabled(true)
        recyclerView.adapter =
            TestimonialsAdapter(this, buildLandingItems())
        p_2().b(recyclerView)
    }


    private fun setupSecondaryRecycler(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewFeatures)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setNestedScrollingEnabled(true)
        recyclerView.adapter = FeaturesAdapter(this, this, true)
        t_2().b(recyclerView)
    }



    private fun setupTestimonials() {
        binding.viewPager2Testimonials.adapter = testimonialsAdapter
        // This value is overwritten to 3 by configurePager just below, which is the one that takes
        // effect.
        binding.viewPager2Testimonials.offscreenPageLimit = 1
        val pageMargin = resources.getDimension(R.dimen.testimonial_page_margin)
        val pageOffset = resources.getDimension(R.dimen.testimonial_page_offset)

        binding.viewPager2Testimonials.configurePager(pageMargin, pageOffset)

        // Tapping any tab indicator stops auto-scroll for good, since stopAutoScroll cancels the
        // timer and nothing restarts it.
        TabLayoutMediator(binding.tabLayoutTestimonials, binding.viewPager2Testimonials) { tab, i ->
            tab.view.setOnClickListener {
                stopAutoScroll()
            }
        }.attach()

        binding.viewPager2Testimonials.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a user drag sets userScrolled; programmatic page changes from the timer
                // pass through SETTLING, so they do not stop scrolling.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                    stopAutoScroll()
                }
                super.onPageScrollStateChanged(state)
            }
        })

        startAutoScroll()
    }

    private fun ViewPager2.configurePager(pageMargin: Float, pageOffset: Float) {
        // Turning off clipping lets the shifted neighbour pages draw outside the pager's bounds so
        // they peek at the sides.
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 3
        setPageTransformer { view, position ->
            val offset = position * -(2 * pageOffset + pageMargin)
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(this@configurePager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    view.translationX = -offset
                } else {
                    view.translationX = offset
                }
            } else {
                view.translationY = offset
            }
        }
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun startAutoScroll() {
        // A fresh Timer replaces the field on each call, so stopAutoScroll only cancels the latest
        // one.
        timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, so pager changes are posted to
                // the UI thread.
                runOnUiThread {
                    if (!userScrolled) {
                        val nextItem = binding.viewPager2Testimonials.currentItem + 1
                        val itemCount = binding.viewPager2Testimonials.adapter?.itemCount!!
                        // The modulo wraps back to the first page: with 3 items on page 2, the
                        // next item is 3 % 3 = 0.
                        binding.viewPager2Testimonials.setCurrentItem(nextItem % itemCount, true)
                    }
                }
            }
        }
        timer.scheduleAtFixedRate(
            timerTask,
            autoScrollDelayMs,
            autoScrollDelayMs
        )
    }

    fun stopAutoScroll() {
        // Timer.cancel has no further effect once cancelled, so calling it again from onDestroy
        // after a drag is harmless.
        timer.cancel()
    }


    /**
     * Callers pass isFreeTestSelected as hasPlansExpanded. If several plans were marked selected,
     * the last one in the list decides the text.
     */
    private fun updatePriceTexts(plans: List<SubscriptionPlanModel>, hasPlansExpanded: Boolean
    ) {
        for (plan in plans) {
            if (plan.isSelected) {
                if (plan.type == SubscriptionType.PRIMARY) {
                    // Only a selected primary plan with the flag set gets the free-trial wording;
                    // secondary plans always use the plain price string.
                    if (hasPlansExpanded) {
                        binding.textViewPlanInfo.text =
                            getString(R.string.plan_price_free_trial, getPriceLabel(plan.offerDetails),getBillingPeriodLabel(plan.offerDetails))+ "\n" + getString(R.string.plan_price_footer)

                    } else {
                        binding.textViewPlanInfo.text =
                            getString(R.string.plan_price, getPriceLabel(plan.offerDetails),getBillingPeriodLabel(plan.offerDetails))+ "\n" + getString(R.string.plan_price_footer)

                    }
                } else {
                    binding.textViewPlanInfo.text =
                        getString(R.string.plan_price, getPriceLabel(plan.offerDetails),getBillingPeriodLabel(plan.offerDetails))+ "\n" + getString(R.string.plan_price_footer)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so its task no longer posts pager changes against this destroyed
        // activity.
        stopAutoScroll()
    }
}
