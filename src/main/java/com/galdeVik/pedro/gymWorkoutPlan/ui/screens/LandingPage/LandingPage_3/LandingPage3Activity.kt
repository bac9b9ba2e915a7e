/*
 * Builds a premium sales screen: a testimonial carousel, benefit items, a comparison table, FAQ
 * entries and four plan cards whose buttons start a store subscription purchase. In onCreate it
 * first checks whether the user should go to another screen, then reads SKU ids from Firebase
 * Remote Config and starts a PurchaseHelper connection, fills the static content, and wires the
 * pager and click handlers. PurchaseHelper reports back through onSkuDetailsLoaded, which stores
 * the trial and monthly SkuDetails and fills the price labels and terms text. The buttons read
 * those stored details, so a tap before they arrive does nothing.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_3

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.android.billingclient.api.SkuDetails
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity

import app.analytics2.FirebaseEventLogger
import billing.PurchaseHelper
import billing.PurchaseListener
import billing.SkuDetailsListener
import databinding.LandingPage3Binding
import app.ui.dialogs.InfoDialogFragment
import premium.PremiumStatusChecker
import pricing.PriceFormatter
import redirect.PurchaseRedirector
import subscription.PremiumManager

import javax.inject.Inject

/**
 * Acts as its own listener for both product details and purchase results, so the PurchaseHelper
 * built in initPurchaseHelper sends every billing callback to this instance.
 */
class LandingPage3Activity : LandingBaseActivity(), PurchaseListener, SkuDetailsListener {
    private lateinit var binding: LandingPage3Binding
    /**
     * Set to the first element of the list given to onSkuDetailsLoaded; it stays null until then,
     * and launchPurchase ignores taps while it is null.
     */
    var trialSkuDetails: SkuDetails? = null
    /**
     * Set to the second element of that list, or null when the list has fewer than two entries.
     */
    var monthlySkuDetails: SkuDetails? = null
    private lateinit var purchaseHelper: PurchaseHelper
    /**
     * Ids sent to PurchaseHelper; initPurchaseHelper appends to it, so each onCreate adds three
     * entries.
     */
    private val skuIds = ArrayList<String>()
    /**
     * Holds the remote value for SKU_A; onSkuDetailsLoaded compares product ids against it to pick
     * the price shown in the terms text.
     */
    private var skuA: String = ""
    private var skuB: String = ""

    /**
     * Being lateinit, this must be injected before onCreate reaches its first logEvent call, or
     * that read throws.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    /**
     * The order matters: the binding must be inflated before any helper touches views, and the
     * purchase helper must exist before the click handlers can reach launchPurchase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LandingPage3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any redirect here calls finish(), but onCreate still runs the rest of its setup
        // afterwards.
        redirectIfPremium()
        initPurchaseHelper()
        populateContent()
        setupViewPager()
        bindClickListeners()

        registerFirebaseEvents.logEvent("landing_page_screen")
    }

    /**
     * Checks the cases in a fixed order, premium status first, then a purchase redirect, then
     * PremiumManager, and takes only the first that matches, so a premium user never reaches the
     * later checks.
     */
    private fun redirectIfPremium() {
        val isPremium = PremiumStatusChecker(this).isPremium()
        when {
            isPremium -> {

                startActivity(Intent(this, ActivePremiumVersionUpdatedActivity::class.java))
                finish()
            }

            // findRedirect is called once as the condition and again for the value; the !! relies
            // on the second call returning non-null just as the first did.
            PurchaseRedirector.findRedirect(this) != null -> {
                val info = PurchaseRedirector.findRedirect(this)
                startActivity(PurchaseRedirector.buildIntent(this, info!!))
                finish()
            }

            // Uses the application context only for the check, while open() gets the activity so
            // it can start the next screen from it.
            PremiumManager.shouldOpen(applicationContext) -> {

                PremiumManager.open(this)
                finish()
            }

            else -> return
        }
    }

    /**
     * Runs on every onCreate and builds a new helper each time; ids are read when it is called, so
     * later remote updates only apply to a new activity instance.
     */
    private fun initPurchaseHelper() {

        skuA = FirebaseRemoteConfig.getInstance().getString("SKU_A")
        skuB = FirebaseRemoteConfig.getInstance().getString("SKU_B")

        skuIds.add(skuA)
        skuIds.add(skuB)
        // A fixed id is queried next to the two remote ones, so the query always holds three ids.
        skuIds.add("com.galdevik.gwp.mes.v6.try.final")

        // Registers this activity for both product-detail and purchase callbacks before the
        // connection starts, so no result can arrive before a listener is in place.
        purchaseHelper = PurchaseHelper.Builder(this)
            .querySkuDetails(skuIds, this)
            .setPurchaseListener(this)
            .build()

        // Product details are only requested after the connection starts; the results come back
        // later through onSkuDetailsLoaded.
        purchaseHelper.startConnection()
    }

    private fun setupViewPager() {
        val items = buildTestimonials()
        val adapter = TestimonialPagerAdapter(items)

        // A new TestimonialPagerAdapter is built per call; PageChangeCallback below holds the same
        // instance.
        binding.testimonialPager.setAdapter(adapter)
        // Keeps one page on each side laid out, which the transform needs so that the next page
        // exists and can be drawn at the edge.
        binding.testimonialPager.setOffscreenPageLimit(1)

        // Shifts the pages so that part of the neighbouring page stays visible
        val nextItemGap = resources.getDimension(R.dimen.viewpager_next_item_visible) +
                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // ViewPager2 calls this for each attached page on every scroll frame, passing the offset
        // from the current page.
        val pageTransformer = androidx.viewpager2.widget.ViewPager2.PageTransformer { page, position ->
            applyPageTransform(nextItemGap, page, position)
        }
        binding.testimonialPager.setPageTransformer(pageTransformer)

        val horizontalMargin = HorizontalSpacingDecoration(
            this,
            R.dimen.viewpager_current_item_horizontal_margin
        )
        // Adds equal left and right padding to each page; the gap above includes this margin so
        // the shifted page lines up with it.
        binding.testimonialPager.addItemDecoration(horizontalMargin)

        // Creates one tab per adapter item, so the tab count follows the four testimonials;
        // onConfigureTab sets nothing, so the tabs are left as created.
        TabLayoutMediator(
            binding.tabLayout,
            binding.testimonialPager,
            { tab, position -> onConfigureTab(tab, position) }
        ).attach()

        // Tells the adapter on every page selection, including the one ViewPager2 reports at
        // start.
        binding.testimonialPager.registerOnPageChangeCallback(PageChangeCallback(adapter))
    }

    /**
     * Moves each page against its scroll offset. With a 40px gap, the page at position 1 moves
     * -40px toward the current one, and the page at -1 moves +40px. The current page at 0 stays
     * put.
     */
    private fun applyPageTransform(nextItemGap: Float, page: android.view.View, position: Float) {
        val absolute = -nextItemGap
        page.setTranslationX(absolute * position)
    }

    /**
     * The list order is the page order and the tab order; each author gets a "- " prefix here, so
     * the string resources hold only the name.
     */
    private fun buildTestimonials(): ArrayList<Testimonial> {
        return arrayListOf(
            Testimonial(
                getString(R.string.lp_title1),
                getString(R.string.lp_opiniao1),
                "- " + getString(R.string.lp_autor1)
            ),
            Testimonial(
                getString(R.string.lp_title2),
                getString(R.string.lp_opiniao2),
                "- " + getString(R.string.lp_autor2)
            ),
            Testimonial(
                getString(R.string.lp_title3),
                getString(R.string.lp_opiniao3),
                "- " + getString(R.string.lp_autor3)
            ),
            Testimonial(
                getString(R.string.lp_title4),
                getString(R.string.lp_opiniao4),
                "- " + getString(R.string.lp_autor4)
            )
        )
    }

    /**
     * Only sets fixed text and images; nothing here depends on billing data, so it can run before
     * the product details arrive.
     */
    private fun populateContent() {
        // Glide is tied to this activity, so loads into these views are cancelled when the
        // activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_exercises).into(binding.benefitItem1.iconImage)
        binding.benefitItem1.titleText.setText(getString(R.string.premium_benefits_title_1))
        binding.benefitItem1.descriptionText.setText(getString(R.string.premium_benefits_description_1))

        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_statistics).into(binding.benefitItem2.iconImage)
        binding.benefitItem2.titleText.setText(getString(R.string.premium_benefits_title_2))
        binding.benefitItem2.descriptionText.setText(getString(R.string.premium_benefits_description_2))

        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_no_ads).into(binding.benefitItem3.iconImage)
        binding.benefitItem3.titleText.setText(getString(R.string.premium_benefits_title_3))
        binding.benefitItem3.descriptionText.setText(getString(R.string.premium_benefits_description_3))

        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_custom_workout).into(binding.benefitItem4.iconImage)
        binding.benefitItem4.titleText.setText(getString(R.string.premium_benefits_title_4))
        binding.benefitItem4.descriptionText.setText(getString(R.string.premium_benefits_description_4))

        // The two-argument fromHtml exists from API 24 (N); older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.joinUsersText.setText(
                Html.fromHtml(
                    getString(R.string.join_users),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            binding.joinUsersText.setText(Html.fromHtml(getString(R.string.join_users)))
        }

        // Only the first row shows the highlight view; rows 1, 3, 5 and 7 get the shaded
        // background, so the table alternates shading.
        binding.comparisonRow1.highlightView.visibility = android.view.View.VISIBLE
        binding.comparisonRow1.root.setBackgroundResource(R.color.background_table_landing_page)
        binding.comparisonRow1.labelText.setText(getString(R.string.benefits_table_1))
        binding.comparisonRow2.labelText.setText(getString(R.string.benefits_table_2))
        binding.comparisonRow3.labelText.setText(getString(R.string.benefits_table_3))
        binding.comparisonRow3.root.setBackgroundResource(R.color.background_table_landing_page)
        binding.comparisonRow4.labelText.setText(getString(R.string.benefits_table_4))
        binding.comparisonRow5.labelText.setText(getString(R.string.benefits_table_5))
        binding.comparisonRow5.root.setBackgroundResource(R.color.background_table_landing_page)
        binding.comparisonRow6.labelText.setText(getString(R.string.benefits_table_6))
        binding.comparisonRow7.labelText.setText(getString(R.string.benefits_table_7))
        binding.comparisonRow7.root.setBackgroundResource(R.color.background_table_landing_page)
        binding.comparisonRow8.labelText.setText(getString(R.string.benefits_table_8))

        binding.faq1.questionText.setText(getString(R.string.pergunta1))
        binding.faq1.answerText.setText(getString(R.string.resposta1))

        binding.faq2.questionText.setText(getString(R.string.pergunta2))
        binding.faq2.answerText.setText(getString(R.string.resposta2))

        binding.faq3.questionText.setText(getString(R.string.pergunta3))
        binding.faq3.answerText.setText(getString(R.string.resposta3))

        binding.faq4.questionText.setText(getString(R.string.pergunta4))
        binding.faq4.answerText.setText(getString(R.string.resposta4))

        binding.faq5.questionText.setText(getString(R.string.pergunta5))
        binding.faq5.answerText.setText(getString(R.string.resposta5))

        binding.faq6.questionText.setText(getString(R.string.pergunta6))
        binding.faq6.answerText.setText(getString(R.string.resposta6))

        binding.faq7.questionText.setText(getString(R.string.pergunta7))
        binding.faq7.answerText.setText(getString(R.string.resposta7))

        binding.faq8.questionText.setText(getString(R.string.pergunta8))
        binding.faq8.answerText.setText(getString(R.string.resposta8))

        binding.faq9.questionText.setText(getString(R.string.pergunta9))
        binding.faq9.answerText.setText(getString(R.string.resposta9))
    }

    /**
     * All handlers are attached once; they read the SkuDetails fields when tapped, not when
     * attached, so they pick up the values loaded later.
     */
    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {

            // The close button logs the same event name that onCreate logs on open.
            registerFirebaseEvents.logEvent("landing_page_screen")
            finish()
        }

        // All four cards' trial buttons behave the same, logging one event name and buying the
        // same trialSkuDetails; the same holds for the monthly buttons below.
        binding.planCard1.trialButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_7days_free_landing_page3")
            launchPurchase(trialSkuDetails)
        }

        binding.planCard2.trialButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_7days_free_landing_page3")
            launchPurchase(trialSkuDetails)
        }

        binding.planCard3.trialButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_7days_free_landing_page3")
            launchPurchase(trialSkuDetails)
        }

        binding.planCard4.trialButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_7days_free_landing_page3")
            launchPurchase(trialSkuDetails)
        }

        binding.planCard1.monthlyButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_monthly_plan_landing_page3")
            launchPurchase(monthlySkuDetails)
        }

        binding.planCard2.monthlyButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_monthly_plan_landing_page3")
            launchPurchase(monthlySkuDetails)
        }

        binding.planCard3.monthlyButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_monthly_plan_landing_page3")
            launchPurchase(monthlySkuDetails)
        }

        binding.planCard4.monthlyButton.setOnClickListener {

            registerFirebaseEvents.logEvent("cta_purchase_monthly_plan_landing_page3")
            launchPurchase(monthlySkuDetails)
        }

        binding.faq1.root.setOnClickListener {
            // toggle() runs before the state is read, so isExpanded() already gives the new state
            // and the arrow points up when the answer is open.
            binding.faq1.expandableLayout.toggle()
            if (binding.faq1.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq1.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq1.arrowImage)
            }
        }

        binding.faq2.root.setOnClickListener {
            binding.faq2.expandableLayout.toggle()
            if (binding.faq2.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq2.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq2.arrowImage)
            }
        }

        binding.faq3.root.setOnClickListener {
            binding.faq3.expandableLayout.toggle()
            if (binding.faq3.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq3.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq3.arrowImage)
            }
        }

        binding.faq4.root.setOnClickListener {
            binding.faq4.expandableLayout.toggle()
            if (binding.faq4.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq4.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq4.arrowImage)
            }
        }

        binding.faq5.root.setOnClickListener {
            binding.faq5.expandableLayout.toggle()
            if (binding.faq5.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq5.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq5.arrowImage)
            }
        }

        binding.faq6.root.setOnClickListener {
            binding.faq6.expandableLayout.toggle()
            if (binding.faq6.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq6.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq6.arrowImage)
            }
        }

        binding.faq7.root.setOnClickListener {
            binding.faq7.expandableLayout.toggle()
            if (binding.faq7.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq7.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq7.arrowImage)
            }
        }

        binding.faq8.root.setOnClickListener {
            binding.faq8.expandableLayout.toggle()
            if (binding.faq8.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq8.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq8.arrowImage)
            }
        }

        binding.faq9.root.setOnClickListener {
            binding.faq9.expandableLayout.toggle()
            if (binding.faq9.expandableLayout.isExpanded()) {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up, null))
                    .into(binding.faq9.arrowImage)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_down, null))
                    .into(binding.faq9.arrowImage)
            }
        }
    }

    /**
     * A null argument does nothing, so a tap before onSkuDetailsLoaded or after a failed query is
     * dropped without feedback.
     */
    private fun launchPurchase(sku: SkuDetails?) {
        if (sku != null) {
            purchaseHelper.launchPurchaseFlow(sku)
        }
    }

    // Fills the price labels of all four plan cards
    private fun updatePrices(trialSku: SkuDetails, monthlySku: SkuDetails) {
        // Each card shows the same text; the two products are formatted separately and can take
        // different branches.
        val priceFormatter = PriceFormatter(this)
        // When usesStorePrice is true, the store's price string goes through formatPrice.
        // Otherwise the price is rebuilt from micros and the currency symbol.
        val isFreeTrial = priceFormatter.usesStorePrice(trialSku)
        if (isFreeTrial) {
            binding.planCard1.trialPriceText.text = priceFormatter.formatPrice(trialSku.price)
            binding.planCard2.trialPriceText.text = priceFormatter.formatPrice(trialSku.price)
            binding.planCard3.trialPriceText.text = priceFormatter.formatPrice(trialSku.price)
            binding.planCard4.trialPriceText.text = priceFormatter.formatPrice(trialSku.price)
        } else {
            // formatMicros may return null; the safe call then skips formatPrice, leaving the
            // label with null text.
            val trialCurrencyCode = trialSku.priceCurrencyCode
            val trialCurrencySymbol = priceFormatter.currencySymbol(trialCurrencyCode)
            binding.planCard1.trialPriceText.text =
                priceFormatter.formatMicros(trialSku.priceAmountMicros, trialCurrencySymbol)?.let { priceFormatter.formatPrice(it) }
            binding.planCard2.trialPriceText.text =
                priceFormatter.formatMicros(trialSku.priceAmountMicros, trialCurrencySymbol)?.let { priceFormatter.formatPrice(it) }
            binding.planCard3.trialPriceText.text =
                priceFormatter.formatMicros(trialSku.priceAmountMicros, trialCurrencySymbol)?.let { priceFormatter.formatPrice(it) }
            binding.planCard4.trialPriceText.text =
                priceFormatter.formatMicros(trialSku.priceAmountMicros, trialCurrencySymbol)?.let { priceFormatter.formatPrice(it) }
        }

        // Unlike the trial branch, the monthly store price goes in without formatPrice, and the
        // micros result is not passed through formatPrice either.
        val isFreeTrialMonthly = priceFormatter.usesStorePrice(monthlySku)
        if (isFreeTrialMonthly) {
            binding.planCard1.monthlyPriceText.text = monthlySku.price
            binding.planCard2.monthlyPriceText.text = monthlySku.price
            binding.planCard3.monthlyPriceText.text = monthlySku.price
            binding.planCard4.monthlyPriceText.text = monthlySku.price
        } else {
            val monthlyCurrencyCode = monthlySku.priceCurrencyCode
            val monthlyCurrencySymbol = priceFormatter.currencySymbol(monthlyCurrencyCode)
            // The micros value is priceAmountMicros as given by the store, in millionths of the
            // currency unit, so 9990000 means 9.99.
            binding.planCard1.monthlyPriceText.text =
                priceFormatter.formatMicros(monthlySku.priceAmountMicros, monthlyCurrencySymbol)
            binding.planCard2.monthlyPriceText.text =
                priceFormatter.formatMicros(monthlySku.priceAmountMicros, monthlyCurrencySymbol)
            binding.planCard3.monthlyPriceText.text =
                priceFormatter.formatMicros(monthlySku.priceAmountMicros, monthlyCurrencySymbol)
            binding.planCard4.monthlyPriceText.text =
                priceFormatter.formatMicros(monthlySku.priceAmountMicros, monthlyCurrencySymbol)
        }
    }

    companion object {
        /**
         * Compared against the incoming request code in onActivityResult.
         */
        private val PURCHASE_REQUEST_CODE = 1
    }

    /**
     * Only closes the screen when the request code matches and the result is RESULT_OK; any other
     * result still goes on to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PURCHASE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Can be called with null or an empty list, for example when the query fails. In that case
     * both SkuDetails fields keep their old values, and the terms text falls back to the version
     * without a price.
     */
    override fun onSkuDetailsLoaded(skuDetails: MutableList<SkuDetails>?) {
        var trialPrice: String? = null
        if (skuDetails != null && skuDetails.isNotEmpty()) {
            for (item in skuDetails) {
                // If more than one item had the SKU_A id the last would win. If none matches,
                // trialPrice stays null even though trialSkuDetails is still set below.
                if (item.sku == skuA)
                    trialPrice = item.price
            }
            // Roles are assigned by list position, not by id. With three details returned, index 0
            // becomes the trial and index 1 the monthly plan, and the third is ignored.
            trialSkuDetails = skuDetails[0]
            monthlySkuDetails = skuDetails.getOrNull(1)
        }

        // R.string.termos_compra is formatted with the trial price and the purchase period when a
        // price was found, and used as is otherwise.
        if (trialPrice != null) {
            binding.termsText.setText(
                getString(
                    R.string.termos_compra,
                    trialPrice,
                    getString(R.string.purchase_period)
                )
            )
        } else {
            binding.termsText.setText(getString(R.string.termos_compra))
        }


        // Both details are needed; a one-item list sets the trial but leaves monthly null, so
        // prices are not filled and the error toast shows.
        if (trialSkuDetails != null && monthlySkuDetails != null) {
            updatePrices(trialSkuDetails!!, monthlySkuDetails!!)
        } else
            Toast.makeText(this, getString(R.string.toast_erro_get_price), Toast.LENGTH_LONG).show()
    }

    /**
     * Only logs the event; responseCode is neither logged nor shown, and the screen stays open so
     * the user can tap again.
     */
    override fun onPurchaseFailed(responseCode: Int) {

        registerFirebaseEvents.logEvent("purchase_failed")
    }

    /**
     * Logs the bought product id with this screen's name as source.
     */
    override fun onPurchaseSuccess(itemSku: String) {

        registerFirebaseEvents.logPurchaseEvent("purchase_successful", itemSku, "landing_page_screen")
        // Marks the result for whoever started this activity but does not finish it here.
        setResult(Activity.RESULT_OK)
    }

    /**
     * Shows both a dialog and a long toast, so the pending message appears twice in different
     * forms.
     */
    override fun onPurchasePending() {
        val infoDialog = InfoDialogFragment()
        infoDialog.message = getString(R.string.info_codigo_aplicado)
        infoDialog.show(supportFragmentManager, "INFO")


        Toast.makeText(
            applicationContext,
            "Aguardando pagamento.\n\nApós o pagamento a Versão Premium será liberada automaticamente.\n\nGerencie suas assinaturas no aplicativo Google Play. ",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Called by TabLayoutMediator for each tab; it has no body, so no tab text or icon is set.
     */
    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

    }

    /**
     * Private and static, holding only the adapter, so it keeps no reference to the activity.
     */
    private class PageChangeCallback(private val adapter: TestimonialPagerAdapter) :
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            adapter.onPageChanged()
        }
    }

    /**
     * Built from a dimension resource id rather than pixels so the spacing scales with screen
     * density.
     */
    class HorizontalSpacingDecoration(context: android.content.Context, dimenRes: Int) :
        androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

        /**
         * getDimension returns pixels as a float; toInt() drops the fraction, so 12.75 becomes 12.
         */
        private val spacingPx: Int = context.getResources().getDimension(dimenRes).toInt()

        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: android.view.View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            // Every item gets the same spacing on both sides, so two neighbouring pages are two
            // spacings apart.
            outRect.left = spacingPx
            outRect.right = spacingPx
        }
    }
}
