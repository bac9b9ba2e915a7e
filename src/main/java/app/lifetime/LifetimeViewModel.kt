/*
 * Holds the paywall's state for subscription plans and a one-time lifetime product, and answers
 * billing callbacks as billingManager's listener. The caller fills subscriptionModels,
 * primarySubscriptionModels, tertiarySubscriptionModels and firestoreProducts;
 * onProductDetailsLoaded then matches store offers against those lists into availablePlans and
 * selectedPlan, and ends the loading state. Purchase results come back through onPurchaseSuccess
 * and onBillingError, which update productState. User actions (selectPlan, selectLifetimeProduct,
 * the checkout aliases, dismissPaywall) emit one-shot PurchaseEvents on navigationEvents.
 * uiStateView and navigationEventsView remap uiState and navigationEvents for the annual offer
 * screen.
 */
package app.lifetime

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.model2.SubscriptionPlanModel
import app.model2.TestimonialModel
import billing.BillingListener
import billing.BillingManager
import livedata.SingleLiveEvent
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionsModel
import app.scope.ApplicationScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import lifetime.AnnualPlan
import lifetime.LifetimeNavigationEvent
import lifetime.LifetimeUiState
import app.lifetime.fetchProducts as queryFirestoreProducts

/**
 * Internal so the extension functions in the other files of this package log under the same tag.
 */
internal const val TAG = "TAG_lifetime"

/**
 * Remote Config key read in emitCheckoutEvent; only when it is true can checkout go to the
 * lifetime product.
 */
private const val LIFETIME_REMOTE_CONFIG_FLAG = "show_lifetime_value"

class LifetimeViewModel(
    testimonialRepository: ApplicationScope,
    private val application: Application,
    val billingManager: BillingManager,
) : ViewModel(), BillingListener {

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    // One-shot side effects
    private val _navigationEvents = SingleLiveEvent<PurchaseEvent>()
    val navigationEvents: LiveData<PurchaseEvent> = _navigationEvents

    /**
     * alreadyPurchased starts as null, meaning no purchase result is known yet; onPurchaseSuccess
     * replaces it with the isPaid value.
     */
    private val _productState = MutableLiveData(
        LifetimePurchaseState(
            isSuccess = false,
            isError = false,
            alreadyPurchased = null,
            productList = emptyList()
        )
    )
    /**
     * Returns the MutableLiveData itself, not a read-only LiveData view, so callers can also write
     * it.
     */
    val productState get() = _productState
    /**
     * Matched by basePlanId against offers with no offerId in onProductDetailsLoaded, the same way
     * as tertiarySubscriptionModels.
     */
    val primarySubscriptionModels: MutableList<SubscriptionsModel> = ArrayList()
    /**
     * True after selectLifetimeProduct and false after selectPlan; together with the remote flag
     * it sends checkout to the lifetime product.
     */
    var purchaseFlowActive = false
    val firestoreProducts: MutableList<String> = ArrayList()
    /**
     * Matched by offer_id against store offers; a match only sets selectedPlan and never adds to
     * availablePlans.
     */
    val subscriptionModels: MutableList<SubscriptionsModel> = ArrayList()
    val tertiarySubscriptionModels: MutableList<SubscriptionsModel> = ArrayList()
    val availablePlans = mutableListOf<SubscriptionPlanModel>()
    /**
     * The last offer matched in step 1 of onProductDetailsLoaded; checkout uses it when the free
     * test is on.
     */
    var selectedPlan: SubscriptionPlanModel? = null

    // The annual plan screens read the same lists and billing under these names.
    val subscriptions get() = subscriptionModels
    val promotionSubscriptions get() = primarySubscriptionModels
    val billingRepository get() = billingManager

    /** The annual offer screen's state: a spinner while loading, then its primary and secondary offers. */
    val uiStateView: LiveData<LifetimeUiState> = uiState.map { state ->
        if (state.loading) LifetimeUiState.Loading
        else {
            // availablePlans holds at most one plan per type, so firstOrNull picks that plan;
            // Idle's flag is true only when a PRIMARY plan exists.
            val primary = state.subscriptionsList.firstOrNull { it.type == SubscriptionType.PRIMARY }
            val secondary = state.subscriptionsList.firstOrNull { it.type == SubscriptionType.SECONDARY }
            LifetimeUiState.Idle(primary != null, AnnualPlan(primary?.offerDetails, secondary?.offerDetails))
        }
    }

    /** The annual offer screen's events: the paywall closed, or the lifetime product bought. */
    val navigationEventsView: LiveData<LifetimeNavigationEvent?> = navigationEvents.map { event ->
        when (event) {
            // Other events, such as BuyCtaClicked or BuyProductCtaClicked, map to null.
            DismissEvent -> LifetimeNavigationEvent.PaywallDismissed
            is PurchaseLifetimeSuccess -> LifetimeNavigationEvent.PurchaseCompleted(event.productDetails.productId)
            else -> null
        }
    }

    companion object {
        /** The annual plan, by its billing period, for BillingManager.launchForPurchase. */
        const val ANNUAL_PLAN = "P1Y"
    }

    init {
        val testimonials = listOf(
            TestimonialModel(
                title = application.getString(R.string.sub_testimonial_1),
                comment = application.getString(R.string.sub_testimonial_1_quote),
                name = application.getString(R.string.sub_testimonial_1_name),
            ),
            TestimonialModel(
                title = application.getString(R.string.sub_testimonial_2),
                comment = application.getString(R.string.sub_testimonial_2_quote),
                name = application.getString(R.string.sub_testimonial_2_name),
            ),
            TestimonialModel(
                title = application.getString(R.string.sub_testimonial_3),
                comment = application.getString(R.string.sub_testimonial_3_quote),
                name = application.getString(R.string.sub_testimonial_3_name),
            ),
            TestimonialModel(
                title = application.getString(R.string.sub_testimonial_4),
                comment = application.getString(R.string.sub_testimonial_4_quote),
                name = application.getString(R.string.sub_testimonial_4_name),
            )
        )

        // subscriptionsList is the availablePlans object itself, so later in-place changes to
        // availablePlans show through every UiState that holds it.
        _uiState.value = UiState(
            loading = true,
            testimonialsList = testimonials,
            showFreeTestOption = false,
            freeTest = false,
            subscriptionsList = availablePlans
        )
        billingManager.listener = this
        billingManager.productHolder = this
    }

    override fun onPurchaseSuccess(purchasedList: List<Purchase>, isPaid: Boolean) {
        val alreadyPurchased = getProductState().alreadyPurchased
        // With alreadyPurchased null the second test holds, and with it non-null the first does,
        // so each call records isPaid and marks success.
        if (alreadyPurchased != null || isPaid != getProductState().alreadyPurchased) {
            _productState.value = getProductState().copy(
                isSuccess = true,
                isError = false,
                alreadyPurchased = isPaid
            )
        }

        // Only paid results are scanned; each purchase that includes "lifetime_base" stores
        // isLifetimePro in the preferences file named after the package, then emits one
        // PurchaseLifetimeSuccess.
        if (isPaid && purchasedList.isNotEmpty()) {
            for (purchase in purchasedList) {
                if (purchase.products.contains("lifetime_base")) {
                    Log.d(TAG, "onBillingPurchaseSuccess purchased $isPaid")
                    application
                        .getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
                        .edit().putBoolean("isLifetimePro", true).apply()
                    Log.d(TAG, "Compra vitalícia atualizada no sharedPreferences ")

                    // The event needs the loaded ProductDetails; if productList lacks
                    // "lifetime_base", only a warning is logged and no event is emitted.
                    val productDetails = _productState.value?.productList
                        ?.firstOrNull { it.productId == "lifetime_base" }

                    if (productDetails != null) {
                        _navigationEvents.value = PurchaseLifetimeSuccess(productDetails)
                    } else {
                        Log.w(TAG, "ProductDetails not found for lifetime_base")
                    }
                }
            }
        }
    }

    override fun onBillingError(result: BillingResult) {
        Log.d(TAG, "onBillingPurchaseError result $result")
        // copy keeps alreadyPurchased and productList, so an error does not forget a known
        // purchase.
        _productState.value = getProductState().copy(isSuccess = false, isError = true)
    }

    /**
     * Tries the lifetime product first, then the free-test offer, then the selected plan; if no
     * plan is selected, nothing is emitted.
     */
    fun emitCheckoutEvent() {
        val remoteLifetimeFlag =
            FirebaseRemoteConfig.getInstance().getBoolean(LIFETIME_REMOTE_CONFIG_FLAG)
        val shouldEmitLifetimeProductEvent = remoteLifetimeFlag && purchaseFlowActive
        if (shouldEmitLifetimeProductEvent) {
            // Expects productList to hold at least one entry whenever the flag and
            // purchaseFlowActive are both true.
            val productDetails = _productState.value?.productList?.get(0)
            _navigationEvents.value = BuyProductCtaClicked(productDetails!!)
            return
        }

        val selectedFreeTest = _uiState.value?.freeTest ?: false
        // Example: with freeTest true and selectedPlan set, checkout buys the offer plan even if a
        // different base plan is marked selected.
        if (selectedFreeTest && selectedPlan != null) {
            _navigationEvents.value = BuyCtaClicked(selectedPlan!!)
        } else {
            val selected = availablePlans.firstOrNull { it.selected }
            if (selected != null) {
                _navigationEvents.value = BuyCtaClicked(selected)
            }
        }
    }

    /**
     * Selects the plan with a matching id and clears every other plan. Picking index 0 buys at
     * once: that plan without the free test, or selectedPlan with it. Picking any other index
     * turns the free test off without emitting, e.g. TERTIARY at index 1 with freeTest true leaves
     * freeTest false.
     */
    fun selectPlan(subscriptionPlanModel: SubscriptionPlanModel) {
        purchaseFlowActive = false
        var freeTestSelected = _uiState.value?.freeTest ?: false

        availablePlans.forEachIndexed { index, item ->
            if (item.id == subscriptionPlanModel.id) {
                item.selected = true
                if (index == 0 && !freeTestSelected) {
                    _navigationEvents.value = BuyCtaClicked(item)
                } else if (index == 0 && freeTestSelected) {
                    selectedPlan?.let {
                        _navigationEvents.value = BuyCtaClicked(it)
                    }
                } else {
                    freeTestSelected = false
                }
            } else {
                item.selected = false
            }
        }

        _uiState.value = _uiState.value?.copy(
            freeTest = freeTestSelected,
            subscriptionsList = availablePlans
        )
    }

    /**
     * Throws IllegalStateException if the LiveData's value is null.
     */
    fun getProductState() = checkNotNull(_productState.value)

    /** Asks the store for the lifetime products queued in firestoreProducts. */
    fun fetchProducts() {
        // The alias is needed because a member named fetchProducts wins over the extension of the
        // same name, so calling it here unaliased would call this method again; viewModelScope
        // cancels the query when the ViewModel is cleared.
        viewModelScope.launch { queryFirestoreProducts() }
    }

    /** The lifetime product was picked: no plan stays selected, and checkout buys the product. */
    fun selectLifetimeProduct() {
        // The flag makes emitCheckoutEvent take the lifetime branch, as long as the remote flag is
        // also on.
        purchaseFlowActive = true
        availablePlans.forEach { it.selected = false }
        _uiState.value = _uiState.value?.copy(freeTest = false, subscriptionsList = availablePlans)
    }

    /** The landing page's direct annual purchase: the same checkout as the plans screen's. */
    fun refresh() = emitCheckoutEvent()

    /** The annual plan sheet's button: the same checkout as the plans screen's. */
    fun onActionClick() = emitCheckoutEvent()

    /** The plans, and their checkout, under the names the subscription screen's button uses. */
    val plans: List<SubscriptionPlanModel> get() = availablePlans

    /**
     * purchase, refresh and onActionClick all run the same checkout.
     */
    fun purchase() = emitCheckoutEvent()

    /** A trial plan is on offer: the free test is selected. */
    fun showTrialPlan() {
        // Only sets the flag; emitCheckoutEvent then buys selectedPlan when one exists.
        _uiState.value = _uiState.value?.copy(freeTest = true)
    }

    /** Selects the annual (primary) plan. */
    fun setAnnualDefaultPlan() {
        // Every plan is updated, so at most the PRIMARY plan stays selected, since availablePlans
        // holds one plan per type.
        availablePlans.forEach { it.selected = it.type == SubscriptionType.PRIMARY }
        _uiState.value = _uiState.value?.copy(subscriptionsList = availablePlans)
    }

    /** Buys the plan of this type: the screen launches its purchase on BuyCtaClicked. */
    fun startPurchase(type: SubscriptionType) {
        // Emits nothing when no plan of that type was mapped.
        availablePlans.firstOrNull { it.type == type }?.let { _navigationEvents.value = BuyCtaClicked(it) }
    }

    fun dismissPaywall() {
        // Clearing loading switches uiStateView to Idle before the DismissEvent maps to
        // PaywallDismissed.
        _uiState.value = _uiState.value?.copy(loading = false)
        _navigationEvents.value = DismissEvent
    }

    /**
     * Converts the first product's one-time price from micros, e.g. 4990000 / 1,000,000 = 4.99. An
     * empty list, a missing offer or a null price throws inside the try and gives ZERO.
     */
    fun getLifetimePrice() = try {
        val micros = _productState.value?.productList
            ?.get(0)
            ?.oneTimePurchaseOfferDetails
            ?.priceAmountMicros
        BigDecimal.valueOf(micros!! / 1_000_000.0)
    } catch (e: Exception) {
        BigDecimal.ZERO
    }

    // Named apart on the JVM from BillingListener's nullable default of the same name.
    @JvmName("onProductDetailsListLoaded")
    fun onProductDetailsLoaded(productDetailsList: List<ProductDetails>) {
        // 1. Mapeamento primário
        availablePlans.clear()
        // Step 1 does not reset selectedPlan, so a plan matched by an earlier call stays when
        // nothing matches now; when several offers match, the last one wins.
        for (subModel in subscriptionModels) {
            for (product in productDetailsList) {
                product.subscriptionOfferDetails?.forEachIndexed { offerIndex, offer ->
                    if (offer.offerId == subModel.offer_id) {
                        selectedPlan = SubscriptionPlanModel(
                            id = subModel.id,
                            productDetails = product,
                            offerDetails = offer,
                            offerIndex = offerIndex,
                            type = subModel.type,
                            selected = subModel.type == SubscriptionType.PRIMARY
                        )
                    }
                }
            }
        }

        // 2. Mapeamento secundário (planos base, sem oferta)
        val mappedPlans = mutableListOf<SubscriptionPlanModel>()
        for (subModel in tertiarySubscriptionModels) {
            for (product in productDetailsList) {
                product.subscriptionOfferDetails?.forEachIndexed { offerIndex, offer ->
                    if (offer.offerId == null && subModel.offer_id == offer.basePlanId) {
                        mappedPlans.add(
                            SubscriptionPlanModel(
                                id = subModel.id,
                                productDetails = product,
                                offerDetails = offer,
                                offerIndex = offerIndex,
                                type = subModel.type,
                                selected = subModel.type == SubscriptionType.TERTIARY
                            )
                        )
                    }
                }
            }
        }
        // Runs after the tertiary loop, so for each type the tertiary models' matches come first
        // in mappedPlans.
        for (subModel in primarySubscriptionModels) {
            for (product in productDetailsList) {
                product.subscriptionOfferDetails?.forEachIndexed { offerIndex, offer ->
                    if (offer.offerId == null && subModel.offer_id == offer.basePlanId) {
                        mappedPlans.add(
                            SubscriptionPlanModel(
                                id = subModel.id,
                                productDetails = product,
                                offerDetails = offer,
                                offerIndex = offerIndex,
                                type = subModel.type,
                                selected = subModel.type == SubscriptionType.PRIMARY
                            )
                        )
                    }
                }
            }
        }

        // 3. Reordenação: um plano por tipo, nesta ordem
        val desiredOrder = listOf(
            SubscriptionType.PRIMARY,
            SubscriptionType.TERTIARY,
            SubscriptionType.SECONDARY
        )

        availablePlans.clear()
        for (type in desiredOrder) {
            // Keeps only the first mapped plan of each type and drops a type with no match, e.g.
            // mapped [TERTIARY a, PRIMARY b, PRIMARY c] gives [b, a].
            mappedPlans.firstOrNull { it.type == type }?.let { availablePlans.add(it) }
        }

        // 4. Atendimento ao fluxo de Free Test
        val hasSelectedPlan = selectedPlan != null
        val hasSubscriptionModels = subscriptionModels.isNotEmpty()
        // The free test is offered only when some offer matched in step 1 and subscriptionModels
        // is not empty.
        val showFreeTestOption = hasSelectedPlan && hasSubscriptionModels

        // Ends loading, which switches uiStateView from Loading to Idle.
        _uiState.value = _uiState.value?.copy(
            loading = false,
            showFreeTestOption = showFreeTestOption,
            subscriptionsList = availablePlans
        )
    }
}
