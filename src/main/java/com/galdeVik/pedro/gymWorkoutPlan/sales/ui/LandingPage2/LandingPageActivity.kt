/*
 * Runs a sales landing page that offers premium subscription plans and reports each purchase
 * outcome to three analytics trackers. onCreate first sends users who already have premium to
 * another screen. For everyone else it builds the page from Remote Config values: CTA colour and
 * text, benefit and comparison blocks, testimonials, plan cards, FAQ and header image. It also
 * starts loading plan data and observes the LifetimeViewModel. Billing results arrive through the
 * BillingListener and ProductDetailsCallback methods, which show a toast and log an event. A
 * completed purchase opens a confirmation screen, and onActivityResult then closes this page with
 * RESULT_OK.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2

import app.binding.LayoutBinding

import dranenia.AllowClickListener
import dranenia.BaseActivityInjector
import dranenia.ComparisonAdapter
import dranenia.ExploreAdapter
import dranenia.LandingObserver
import dranenia.LandingPlansAdapter
import dranenia.OpinionItem
import dranenia.PurchaseClickListener
import dranenia.ResultCallback
import dranenia.ViewPlansClickListener

import app.lifetime.AnnualPlanFragment
import app.lifetime.LifetimeViewModel

import app.billing2.AppHelpers

import app.analytics.WrapperHandler

import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger

import app.events2.AppEventTracker

import appsflyer.AppsFlyerEventTracker

import app.billing.listener.BillingListener
import app.billing.listener.BillingManager
import app.billing.listener.ProductDetailsCallback

import app.ui2.PromotionRepository

import download.WorkoutUiUtils

import snap.SnapHelperAttacher

import androidx.core.content.ContextCompat as ColorResolver

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.support.AbsoluteCornerSize
import com.google.common.util.concurrent.o_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Currency

import javax.inject.Inject

@AndroidEntryPoint
class LandingPageActivity : BaseActivityInjector(0), BillingListener, ProductDetailsCallback {

    companion object {
        /**
         * Zero serves two roles here: the mode code passed to several listener and observer
         * constructors, and the zero padding and margin applied for the V2 header.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate only after every required view has been found, so reading it before
     * setContentView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding

    /**
     * Released in onDestroy through a null-safe call, so it may stay null for the whole lifetime.
     */
    var subscription: BillingManager? = null

    @Inject
    lateinit var purchaseLogger: EventTracker

    @Inject
    lateinit var analyticsLogger: AppEventTracker

    @Inject
    lateinit var eventTracker: AppsFlyerEventTracker

    lateinit var viewModel: LifetimeViewModel
    /**
     * Read for most layout flags; some checks call FirebaseRemoteConfig.getInstance() directly and
     * one uses the injected remoteConfigAlt.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Both fields are read only when reporting a purchase, where null falls back to zero and USD.
     */
    var price: BigDecimal? = null
    var currency: Currency? = null

    @Inject
    lateinit var remoteConfigAlt: FirebaseRemoteConfig

    val pendingItems = ArrayList<Any>()

    /**
     * Forwards a non-empty list to the view model; a null or empty list dismisses the paywall
     * instead.
     */
    override fun onProductDetailsLoaded(productDetails: List<ProductDetails>?) {
        if (productDetails != null && productDetails.isNotEmpty()) {
            viewModel.onProductDetailsLoaded(productDetails)
        } else {
            viewModel.dismissPaywall()
        }
    }

    /**
     * RESULT_OK is set first so the caller still sees success if this screen is closed before the
     * confirmation returns.
     */
    override fun onPurchaseCompleted(productDetailsCode: String) {
        setResult(RESULT_OK)
        (purchaseLogger as FirebaseEventLogger).registerPurchaseEvent(productDetailsCode, "landing_page_screen")
        // price and currency may still be null here: zero and USD are reported then.
        analyticsLogger.logPurchase(price ?: BigDecimal.ZERO, currency ?: Currency.getInstance("USD"), productDetailsCode, "landing_page_screen")
        eventTracker.logPurchaseEvent(price ?: BigDecimal.ZERO, currency ?: Currency.getInstance("USD"), productDetailsCode, "landing_page_screen")
        // Runs after the three purchase logs, so the stored alarms are cancelled only once the
        // purchase is recorded.
        WrapperHandler(this@LandingPageActivity).cancelStoredAlarms()
        Log.d("TAG_event", "createIntent: ${this@LandingPageActivity}")
        // Request code 2343 is matched in onActivityResult, which finishes this page when the
        // confirmation returns RESULT_OK.
        startActivityForResult(Intent(this@LandingPageActivity, PurchaseConfirmationActivity::class.java).apply{
            putExtra("is_onboarding_flow", false)
        }, 2343)
    }

    /**
     * Every failure callback follows the same pattern: a short toast, then one event name sent to
     * all three trackers. Each one casts purchaseLogger to FirebaseEventLogger, so the injected
     * EventTracker must be that class or the cast throws ClassCastException.
     */
    override fun onFeatureNotSupported() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.google_play_billing_version_is_too_old), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_feature_not_supported")
        analyticsLogger.logSimpleEvent("purchase_failed_feature_not_supported")
        eventTracker.registerSimpleEvent("purchase_failed_feature_not_supported")
    }

    override fun onDeveloperError() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.what_you_were_trying_to_buy_is_not_available), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_developer_error")
        analyticsLogger.logSimpleEvent("purchase_failed_developer_error")
        eventTracker.registerSimpleEvent("purchase_failed_developer_error")
    }

    /**
     * The toast shows the billing message unchanged; only the logged event name is fixed.
     */
    override fun onError(message: String) {
        Toast.makeText(this@LandingPageActivity, message, Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_billing_error")
        analyticsLogger.logSimpleEvent("purchase_failed_billing_error")
        eventTracker.registerSimpleEvent("purchase_failed_billing_error")
    }

    override fun onItemAlreadyOwned() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.you_have_already_purchased_this_item), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_item_already_owned")
        analyticsLogger.logSimpleEvent("purchase_failed_item_already_owned")
        eventTracker.registerSimpleEvent("purchase_failed_item_already_owned")
    }

    override fun onItemNotOwned() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.the_google_play_purchase_flow_failed), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_item_not_owned")
        analyticsLogger.logSimpleEvent("purchase_failed_item_not_owned")
        eventTracker.registerSimpleEvent("purchase_failed_item_not_owned")
    }

    override fun onUserCancelled() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.purchase_cancelled), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_user_cancelled")
        analyticsLogger.logSimpleEvent("purchase_failed_user_cancelled")
        eventTracker.registerSimpleEvent("purchase_failed_user_cancelled")
    }

    override fun onNetworkError() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.we_could_not_connected_to_google_play_please_check_your_internet_connection), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_network_error")
        analyticsLogger.logSimpleEvent("purchase_failed_network_error")
        eventTracker.registerSimpleEvent("purchase_failed_network_error")
    }

    override fun onItemUnavailable() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.the_item_is_not_available_for_purchase), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_item_unavailable")
        analyticsLogger.logSimpleEvent("purchase_failed_item_unavailable")
        eventTracker.registerSimpleEvent("purchase_failed_item_unavailable")
    }

    override fun onServiceDisconnected() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.google_play_is_not_available), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_service_disconnected")
        analyticsLogger.logSimpleEvent("purchase_failed_service_disconnected")
        eventTracker.registerSimpleEvent("purchase_failed_service_disconnected")
    }

    override fun onServiceUnavailable() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.the_service_is_unavailable_please_try_again_later_or_check_your_network_connection), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_service_unavailable")
        analyticsLogger.logSimpleEvent("purchase_failed_service_unavailable")
        eventTracker.registerSimpleEvent("purchase_failed_service_unavailable")
    }

    override fun onBillingUnavailable() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.the_billing_api_version_is_not_supported_for_the_type_requested), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_billing_unavailable")
        analyticsLogger.logSimpleEvent("purchase_failed_billing_unavailable")
        eventTracker.registerSimpleEvent("purchase_failed_billing_unavailable")
    }

    override fun onServiceTimeout() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.the_request_has_reached_the_time_out_period_specified), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_service_time_out")
        analyticsLogger.logSimpleEvent("purchase_failed_service_time_out")
        eventTracker.registerSimpleEvent("purchase_failed_service_time_out")
    }

    /**
     * The logged name ends in billing_disconnected, so reports must filter on that string and not
     * on the method name.
     */
    override fun onSubscriptionChecked() {
        Toast.makeText(this@LandingPageActivity, getString(R.string.please_try_connecting_again), Toast.LENGTH_SHORT).show()
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_failed_billing_disconnected")
        analyticsLogger.logSimpleEvent("purchase_failed_billing_disconnected")
        eventTracker.registerSimpleEvent("purchase_failed_billing_disconnected")
    }

    /**
     * Unspecified, pending and unknown states show no toast; they only log an event to each
     * tracker.
     */
    override fun onPurchaseUnspecified() {
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_unspecified")
        analyticsLogger.logSimpleEvent("purchase_unspecified")
        eventTracker.registerSimpleEvent("purchase_unspecified")
    }

    override fun onPurchasePending() {
       (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_pending")
        analyticsLogger.logSimpleEvent("purchase_pending")
        eventTracker.registerSimpleEvent("purchase_pending")
    }

    override fun onPurchaseUnknownState() {
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("purchase_unknown")
        analyticsLogger.logSimpleEvent("purchase_unknown")
        eventTracker.registerSimpleEvent("purchase_unknown")
    }

    /**
     * The exit animation mirrors the entry in onCreate, where the page slides in from the right
     * and out to the left.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.pull_in_from_left,
            R.anim.pull_out_to_right)
    }

    /**
     * Opens the plan chooser in one of two forms, picked by a Remote Config flag.
     */
    fun openPlans(){
        // When the flag is true, a bottom dialog shows the annual plan, and its host listener gets
        // mode 2. The early return keeps SubsPlansActivity from opening as well.
        if (FirebaseRemoteConfig.getInstance().getBoolean("show_only_annual_plan_first")) {
            val annualPlanFragment = AnnualPlanFragment()
            annualPlanFragment.landingPageHost = PurchaseClickListener(this, 2)
            annualPlanFragment.show(supportFragmentManager, "")
            return
        }
        // Request code 1 is one of the two codes onActivityResult treats as a completed purchase.
        startActivityForResult(Intent(this@LandingPageActivity, SubsPlansActivity::class.java).apply{
            putExtra("is_onboarding_flow", false)
        }, 1)
    }

    /**
     * A RESULT_OK from the plans screen (code 1) or the confirmation screen (code 2343) closes
     * this page with RESULT_OK. For example, a user who cancels on the plans screen returns
     * RESULT_CANCELED, so the page stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 1 || requestCode == 2343) && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
        // Called for every result so fragments started from this activity, such as the annual plan
        // dialog, still receive theirs.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The order matters: the view model, content view and binding are set up before the premium
     * check, and the premium check runs before any Remote Config layout work, listeners or screen
     * logging.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any billing or product callback can arrive, since those methods use
        // viewModel directly.
        viewModel = ViewModelProvider(this)[LifetimeViewModel::class.java]
        // Passing the flag as both value and mask turns fullscreen on without changing other
        // window flags.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AppHelpers.applyStatusBarColor(this@LandingPageActivity, R.color.transparent)

        // The layout is inflated with no parent, so its root's own layout params are dropped until
        // setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_landing_page2, null, false)
        // Every required view must exist; the first missing one fails with its resource name
        fun requireBindingView(id: Int): View {
            val found: View? = e_2.o(view, id)
            return found ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
        // Views whose result is discarded are still looked up so that a missing or wrongly typed
        // view fails here, with a clear message, and not later in findViewById calls.
        requireBindingView(R.id.materialCardView) as MaterialCardView
        val ctaButton = requireBindingView(R.id.ctaButton) as CompCtaButtonDefault
        val cardViewPlans = requireBindingView(R.id.cardViewPlans) as CardView
        val dividerView = requireBindingView(R.id.dividerView)
        requireBindingView(R.id.shapeableImageView) as ShapeableImageView
        requireBindingView(R.id.imageView19) as ImageView
        requireBindingView(R.id.imageView20) as ImageView
        val ctaContainer = requireBindingView(R.id.ctaContainer) as ConstraintLayout
        requireBindingView(R.id.form) as LinearLayout
        requireBindingView(R.id.titleText) as TextView
        requireBindingView(R.id.subtitleText) as TextView
        val priceText = requireBindingView(R.id.priceText) as TextView
        requireBindingView(R.id.closeButton1) as ImageView
        requireBindingView(R.id.imageView21) as ImageView
        requireBindingView(R.id.imageView22) as ImageView
        requireBindingView(R.id.headerImage4) as ImageView
        requireBindingView(R.id.headerImage1) as RelativeLayout
        requireBindingView(R.id.headerImage2) as LinearLayout
        requireBindingView(R.id.headerImage3) as RelativeLayout
        val root = view as ConstraintLayout
        // The binding holds only the six views the rest of the class reads through it; the other
        // views are reached later with findViewById.
        binding = LayoutBinding(root, ctaButton, cardViewPlans, dividerView, ctaContainer, priceText)
        setContentView(root)
        // Must follow setContentView so the entry animation applies to this activity's first
        // frame.
        overridePendingTransition(R.anim.pull_in_from_right, R.anim.pull_out_to_left)

        // Users who already have premium skip the landing page
        val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // Premium counts as active when a stored activation time is still in the future, or when
        // either flag is set. The default of -1 means a missing time never qualifies, since the
        // current time is always larger. For example, a stored time one day ahead keeps the user
        // premium until that moment passes.
        if (Calendar.getInstance().timeInMillis < getSharedPreferences(packageName, MODE_PRIVATE).getLong("data_codigo_ativacao",-1) || (sharedPreferences.getBoolean("isLifetimePro", false)) || ((sharedPreferences.getBoolean("isPRO", false)))) {
            try{
                startActivity(Intent(this@LandingPageActivity, ActivePremiumVersionUpdatedActivity::class.java))
            }catch (e: ClassNotFoundException){
                Log.d("debug", "ClassNotFoundException: ${e.localizedMessage}")
            }
            // finish runs even if starting the premium screen throws, and the return skips all of
            // the page setup below.
            finish()
            return
        }

        // The same colour fills both the stroke card and the background card of the CTA button.
        val ctaTextColor = remoteConfig.getString("acao_cor")
        val aux = (binding.secondaryView as CompCtaButtonDefault)
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so this
        // Remote Config value must be a colour such as "#RRGGBB".
        val alteredStatusColor = Color.parseColor(ctaTextColor)
        val buttonBinding = aux.buttonBinding
        val strokeCard = buttonBinding.strokeCard
        val backgroundCard = buttonBinding.backgroundCard
        strokeCard.backgroundTintList = ColorStateList.valueOf(alteredStatusColor)
        backgroundCard.backgroundTintList = ColorStateList.valueOf(alteredStatusColor)
        // The stroke width is computed from 0 dp, so only the fill colour shows on the CTA.
        val strokeWidth = WorkoutUiUtils.dpToPx(aux.context, 0f)
        strokeCard.setStrokeWidth(strokeWidth)

        // In direct annual mode the CTA gets a fixed string and highlight, three extra views are
        // shown, and the root turns white. The click listeners set near the end of onCreate depend
        // on this same flag.
        if (remoteConfig.getBoolean("direct_annual_purchase")){
            (binding.secondaryView as CompCtaButtonDefault).setTextRes(R.string.subscribe_by)
            binding.quaternaryView.visibility = View.VISIBLE
            binding.tertiaryView.visibility = View.VISIBLE
            binding.primaryView.setBackgroundColor(ColorResolver.getColor(this, R.color.white))
            (binding.secondaryView as CompCtaButtonDefault).setHighlighted(true)
            binding.auxView.visibility = View.VISIBLE
        }else{
            // The CTA shows Remote Config text, not a fixed string resource.
            val ctaTextPrimary = remoteConfig.getString("acao_texto_primario")
            val isSecondaryButtonActive = remoteConfig.getBoolean("acao_secundario_ativo")
            val ctaTextSecondary = remoteConfig.getString("acao_texto_secundario")
            (binding.secondaryView as CompCtaButtonDefault).setText(ctaTextPrimary)
            binding.quaternaryView.visibility = View.GONE
            binding.tertiaryView.visibility = View.GONE
            binding.primaryView.setBackgroundColor(Color.TRANSPARENT)
            (binding.secondaryView as CompCtaButtonDefault).setHighlighted(false)
            binding.auxView.visibility = View.GONE
            // With the secondary flag on, the secondary text replaces the primary text set just
            // above, so only one of the two is ever shown.
            if (isSecondaryButtonActive){
                (binding.secondaryView as CompCtaButtonDefault).setText(ctaTextSecondary)
            }
        }

        // Loads the primary plan; its result and click permission come back through the two
        // callbacks built with mode 0.
        PromotionRepository.fetchSubscriptionPlan(
            this,
            SubscriptionType.PRIMARY,
            ResultCallback(this, DEFAULT_VALUE),
            AllowClickListener(this, DEFAULT_VALUE)
        )

        // One observer class serves both streams; mode 0 handles UI state and mode 1 handles
        // navigation events. Observing with this activity as owner stops delivery once it is
        // destroyed.
        viewModel.uiState.observe(this,LandingObserver(this, DEFAULT_VALUE))
        viewModel.navigationEvents.observe(this,LandingObserver(this, 1))

        val form = findViewById<LinearLayout>(R.id.form)

        // The order of addView calls sets the order of the blocks inside form: benefits,
        // testimonials, comparison, plan cards and, if enabled, the FAQ.
        val benefitsType = FirebaseRemoteConfig.getInstance().getString("alternative_benefits_landing_page")
        // Only the exact string "DEFAULT" selects landing_page_layout2; any other value uses
        // landing_page_layout_3.
        form.addView(if (benefitsType.equals("DEFAULT")){
            View.inflate(this@LandingPageActivity, R.layout.landing_page_layout2, null)
        }else{
            View.inflate(this@LandingPageActivity, R.layout.landing_page_layout_3, null)
        })

        // Horizontal list of testimonials; nested scrolling is on so a horizontal swipe is not
        // taken by the parent scroll view.
        val header2 = View.inflate(this@LandingPageActivity, R.layout.landing_page_layout_2_header_2, null)
        form.addView(header2)
        val recycler2 = header2.findViewById<RecyclerView>(R.id.rv_general_component)
        recycler2.setHasFixedSize(true)
        recycler2.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        recycler2.setNestedScrollingEnabled(true)

        // Exactly four testimonials are built, each pairing Remote Config text and author with a
        // fixed drawable, in the order 1 to 4.
        var listHeader2 = ArrayList<OpinionItem>()
        val opiniao1 = remoteConfig.getString("opiniao_1")
        val autor1 = remoteConfig.getString("autor_1")
        val img1 = R.drawable.fiel1
        listHeader2.add(OpinionItem(opiniao1, autor1, img1))
        val opiniao2 = remoteConfig.getString("opiniao_2")
        val autor2 = remoteConfig.getString("autor_2")
        val img2 = R.drawable.fiel2
        listHeader2.add(OpinionItem(opiniao2, autor2, img2))
        val opiniao3 = remoteConfig.getString("opiniao_3")
        val autor3 = remoteConfig.getString("autor_3")
        val img3 = R.drawable.fiel3
        listHeader2.add(OpinionItem(opiniao3, autor3, img3))
        val opiniao4 = remoteConfig.getString("opiniao_4")
        val autor4 = remoteConfig.getString("autor_4")
        val img4 = R.drawable.fiel4
        listHeader2.add(OpinionItem(opiniao4, autor4, img4))

        // The adapter receives the activity and the list before being attached, so the first
        // layout pass already has items.
        val adapterNew = ExploreAdapter(0)
        adapterNew.activity = this
        adapterNew.items = listHeader2
        recycler2.adapter = adapterNew

        // Testimonials use snap mode 0, while the comparison list and the plan list below use mode
        // 1.
        val snapHelper2 = SnapHelperAttacher(0)
        snapHelper2.attach(recycler2)

        // Uses the injected Remote Config; "DEFAULT" gives a static comparison layout, and any
        // other value gives a scrolling comparison list.
        val comparisonLayout = remoteConfigAlt.getString("landing_page_compare_free_premium_type")
        if (comparisonLayout == "DEFAULT") {
            val comparisonView = View.inflate(this@LandingPageActivity, R.layout.landing_page_layout_5, null)
            form.addView(comparisonView)
        } else {
            // The ComparisonAdapter is built from the activity alone; no item list is passed here.
            val header1 = View.inflate(this@LandingPageActivity, R.layout.layout_new_diference_free_premium, null)
            form.addView(header1)
            val recyclerComparison = header1.findViewById<RecyclerView>(R.id.rv_comparison_component)
            recyclerComparison.setHasFixedSize(true)
            recyclerComparison.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false)
            recyclerComparison.setNestedScrollingEnabled(true)
            val adapterComparison = ComparisonAdapter(this@LandingPageActivity)

            recyclerComparison.adapter = adapterComparison

            val snapHelperComparison = SnapHelperAttacher(1)
            snapHelperComparison.attach(recyclerComparison)
        }


        val layout7 = View.inflate(this@LandingPageActivity, R.layout.landing_page_layout_7, null)
        form.addView(layout7)
        val rv = layout7.findViewById<RecyclerView>(R.id.rv_general_component_ad)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        rv.setNestedScrollingEnabled(true)
        // The itemWidth of 0 set just below is replaced before the adapter is attached, so cards
        // are never laid out with zero width.
        val adapter = LandingPlansAdapter()
        // For example, if the screen is 1080 px wide and o_2.l returns 42, itemWidth becomes 1080
        // - 42 * 2 = 996 px.
        adapter.itemWidth = 0
        adapter.activity = this@LandingPageActivity
        adapter.isExpanded = false
        // Each plan card spans the screen width minus a 16dp margin on both sides
        adapter.itemWidth = resources.displayMetrics.widthPixels - o_2.l(this@LandingPageActivity, 16.0f) * 2
        rv.adapter = adapter
        val snapHelper = SnapHelperAttacher(1)
        snapHelper.attach(rv)


        // The FAQ block is added only when this value equals "DEFAULT"; any other value leaves it
        // out.
        if (FirebaseRemoteConfig.getInstance().getString("hide_faq_landing_page").equals("DEFAULT")){
            val faq = View.inflate(this@LandingPageActivity, R.layout.landing_page_layout_9, null)
            val mTextView = faq.findViewById<TextView>(R.id.textView55)
            val faqText = getString(R.string.frequent_questions)
            // The span covers the whole string, from 0 to its length, so the entire FAQ text acts
            // as one link.
            val sString = SpannableString(faqText)
            val uRLSpan = URLSpan("https://support.google.com/googleplay/answer/2479637?hl=pt-BR#zippy=%2Cgoogle-play-livros%2Capps-jogos-e-compras-no-app-incluindo-assinaturas")
            sString.setSpan(uRLSpan, 0, faqText.length, 0)
            mTextView.text = sString
            // Without LinkMovementMethod the URLSpan would be drawn but taps would not open it.
            mTextView.movementMethod = LinkMovementMethod.getInstance()
            form.addView(faq)
        }

        // Three header variants plus a type number decide which of the four header views is
        // visible. For example, "DEFAULT" with type 1 shows only headerImage1, "DEFAULT" with any
        // other type shows only headerImage2, "V1" shows only headerImage3, "V2" shows only
        // headerImage4, and any other version hides all four.
        val showImageV1 = remoteConfig.getString("show_image_header_landing_page_version") == "V1"
        val showImageStandard = remoteConfig.getString("show_image_header_landing_page_version") == "DEFAULT"
        val showImageV2 = remoteConfig.getString("show_image_header_landing_page_version") == "V2"
        val showImageFirstPerson = remoteConfig.getLong("landing_page_2_header_tipo") == 1L
        val headerImage1 = findViewById<View>(R.id.headerImage1)
        headerImage1.visibility = if (!showImageV1 && showImageStandard && showImageFirstPerson) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val headerImage2 = findViewById<View>(R.id.headerImage2)
        headerImage2.visibility = if(!showImageV1 && showImageStandard && !showImageFirstPerson) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val headerImage3 = findViewById<View>(R.id.headerImage3)
        headerImage3.visibility = if(showImageV1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // For V1, only the top two corners of the image are rounded, using card_view_radius, so
        // the image fits the card above it.
        if (showImageV1){
            val aux2 = findViewById<ShapeableImageView>(R.id.shapeableImageView)
            val radius = this@LandingPageActivity.resources.getDimension(R.dimen.card_view_radius)

            val shapeAppearanceModel = aux2.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCornerSize(AbsoluteCornerSize(radius))
                .setTopRightCornerSize(AbsoluteCornerSize(radius))
                .build()
            aux2.shapeAppearanceModel = shapeAppearanceModel
        }
        val headerImage4 = findViewById<View>(R.id.headerImage4)
        val formContainer = findViewById<LinearLayout>(R.id.formContainer)
        val buttonsContainer = findViewById<LinearLayout>(R.id.containerButtons)
        headerImage4.visibility = if(showImageV2){
            View.VISIBLE
        } else{
            View.GONE
        }
        // The V2 header needs no top or bottom padding on the form and no top margin on the
        // buttons.
        if(showImageV2){
            formContainer.setPadding(
                formContainer.paddingLeft,
                DEFAULT_VALUE,
                formContainer.paddingRight,
                DEFAULT_VALUE
            )
            val layoutParams = buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DEFAULT_VALUE
            // A change made directly on layoutParams is not applied until requestLayout is called.
            buttonsContainer.requestLayout()
        }

        // Direct annual mode gives the CTA mode 0 and also wires tertiaryView; otherwise the CTA
        // uses mode 1 and tertiaryView gets no listener here.
        if(remoteConfig.getBoolean("direct_annual_purchase")){
            (binding.tertiaryView).setOnClickListener(ViewPlansClickListener(this@LandingPageActivity, DEFAULT_VALUE))
            (binding.secondaryView as CompCtaButtonDefault).setOnCompCtaClickListener(PurchaseClickListener(this@LandingPageActivity, DEFAULT_VALUE))
        }else{
            (binding.secondaryView as CompCtaButtonDefault).setOnCompCtaClickListener(PurchaseClickListener(this@LandingPageActivity, 1))
        }
        // The close button and three header images share one listener class, each with its own
        // mode from 1 to 4.
        findViewById<View>(R.id.closeButton1).setOnClickListener(ViewPlansClickListener(this@LandingPageActivity, 1))
        findViewById<View>(R.id.imageView21).setOnClickListener(ViewPlansClickListener(this@LandingPageActivity, 2))
        findViewById<View>(R.id.imageView22).setOnClickListener(ViewPlansClickListener(this@LandingPageActivity, 3))
        findViewById<View>(R.id.headerImage4).setOnClickListener(ViewPlansClickListener(this@LandingPageActivity, 4))
        (purchaseLogger as FirebaseEventLogger).registerSimpleEvent("landing_page_screen")
        // The screen is logged only when the page was actually built, because the premium path
        // returned earlier.
        analyticsLogger.logScreenEvent("landing_page_screen")
        eventTracker.registerSimpleEvent("landing_page_screen")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, and does nothing when no billing manager was set.
        subscription?.release()
    }
}
