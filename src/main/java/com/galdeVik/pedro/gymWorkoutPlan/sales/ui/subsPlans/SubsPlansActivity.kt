package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.lifetime.LifetimeViewModel
import app.lifetime.SubsPlansCallback
import app.lifetime.SubsPlansViewModelLambda
import app.task.DispatchingFunction
import app.ui.adapter.ProductAdapter
import app.ui.adapter.SubscriptionPlanAdapter
import app.ui.adapter.TestimonialAdapter
import billing.ProductDetailsListener
import billing.PurchaseHelper
import com.android.billingclient.api.ProductDetails
import appsflyer.AppsFlyerEventTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dranenia.ActivityInjector
import java.math.BigDecimal
import java.util.Currency

/**
 * The subscription plans screen, whose body is SubsPlansCompleteActivity. Extra is_onboarding_flow:
 * in the onboarding, closing returns RESULT_OK with CALLBACK_ACTION "OPEN_BENEFITS_ACTIVITY"; a
 * confirmed purchase returns RESULT_OK.
 */
class SubsPlansActivity : SubsPlansCompleteActivity() {
    @JvmField var injected = false
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var metaEvents: AppEventTracker
    lateinit var appsFlyerEvents: AppsFlyerEventTracker
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    // The lifetime offer's loading chain and lists (app.lifetime.SubsPlansCallback): plans fetched
    // one type after another into productIds, then the store's details go to the lifetime view model.
    @Suppress("UNCHECKED_CAST")
    private val lifetimeViewModelLazy = ViewModelLazy(
        LifetimeViewModel::class,
        SubsPlansViewModelLambda(this, 1) as () -> ViewModelStore,
        SubsPlansViewModelLambda(this, 0) as () -> ViewModelProvider.Factory,
        SubsPlansViewModelLambda(this, 2) as () -> CreationExtras
    )
    var freeTestAvailable = true
    val testimonialAdapter = lazy { TestimonialAdapter() }
    val subscriptionPlanAdapter = lazy { SubscriptionPlanAdapter(SubsPlansCallback(this, 1)) }
    val lifetimeAdAdapter = ProductAdapter(
        DispatchingFunction(1, this, SubsPlansActivity::class.java, "onLifetimeProductClicked",
            "onLifetimeProductClicked(Lcom/android/billingclient/api/ProductDetails;)V", 0, 23)
    )
    val productIds = mutableListOf<String>()
    lateinit var lifetimePrice: BigDecimal
    lateinit var lifetimeCurrency: Currency
    val purchaseRequestCode = 2342

    fun lifetimeViewModel(): LifetimeViewModel = lifetimeViewModelLazy.value

    /** The remote settings the plans' button reads (plan_purchase_flow_version, show_quarterly_plan). */
    fun getSharedPreferencesManager() = firebaseRemoteConfig

    /** The plans and their checkout. */
    fun getBillingViewModel() = lifetimeViewModel()

    /** The annual offer returns like the purchase confirmation. */
    val offerAnnualPlanRequestCode get() = purchaseRequestCode

    fun eventLogger() = firebaseEvents

    fun analyticsTracker() = metaEvents

    fun purchaseTracker() = appsFlyerEvents

    fun updateFreeTest(selected: Boolean) {
        binding.checkBoxFreeTest.isChecked = selected
    }

    fun formatPrice(offer: ProductDetails.SubscriptionOfferDetails) = getPriceLabel(offer)

    fun formatPeriod(offer: ProductDetails.SubscriptionOfferDetails) = getBillingPeriodLabel(offer)

    /** The lifetime product row was tapped: it becomes the selection, and checkout buys it. */
    fun onLifetimeProductClicked(product: ProductDetails) {
        lifetimeAdAdapter.isSelected = true
        lifetimeAdAdapter.refresh()
        lifetimeViewModel().selectLifetimeProduct()
    }

    /** The end of the loading chain: the store is asked for every collected plan. */
    fun showNextStep() {
        purchaseHelper = PurchaseHelper.Builder(this)
            .setProductIds(productIds.distinct(), object : ProductDetailsListener {
                override fun onProductDetailsLoaded(productDetails: MutableList<ProductDetails>?) {
                    if (productDetails.isNullOrEmpty()) lifetimeViewModel().dismissPaywall()
                    else lifetimeViewModel().onProductDetailsLoaded(productDetails)
                }
            })
            .setCallback(this)
            .build()
        purchaseHelper.startConnection()
    }

    companion object {
        fun createIntent(context: Context, isOnboardingFlow: Boolean = false): Intent =
            Intent(context, SubsPlansActivity::class.java).putExtra("is_onboarding_flow", isOnboardingFlow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The body reads its trackers as soon as super.onCreate returns, so the injector (which runs
        // once) fills them first and the body's names point at them.
        ActivityInjector(this, 8).onContextAvailable(this)
        registerFirebaseEvents = firebaseEvents
        registerMetaEvents = metaEvents
        super.onCreate(savedInstanceState)
    }
}
