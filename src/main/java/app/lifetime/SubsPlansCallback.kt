/*
 * Routes callbacks from the subscription plans screen to its activity, with one behaviour per
 * branch index fixed when the instance is built. Branches 0, 1, 6 and 8 render UI state, plan
 * selection, purchase events and product state. The else branch and branches 2, 3 and 4 form a
 * fetch chain: each non-null plan is recorded into the activity's productIds and the view model,
 * then the next fetch starts with a new SubsPlansCallback carrying the next index. The chain ends
 * in branch 5 or 7 after a Firestore read of the lifetime product, or at showNextStep when remote
 * config turns the later steps off. All branches share state only through the activity and its
 * lifetimeViewModel.
 */
package app.lifetime

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import app.analytics.WrapperHandler as AlarmRequester
import app.analytics2.EventTracker as EventLogger
import app.billing.pricingPhaseAt
import app.firestore.SuccessCallback
import app.model2.SubscriptionPlanModel
import app.promotion.FailureListener
import app.ui2.PromotionRepository.Companion.fetchSubscriptionPlan
import listeners.SuccessListenerAdapter
import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.ProductModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionsModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import java.math.BigDecimal
import java.util.Currency

// Each branch handles one of the subscription plans screen's callbacks.
class SubsPlansCallback(val activity: SubsPlansActivity, val branch: Int) :
    Function1<Any?, Unit> {

    /**
     * The argument is cast without a check to the type each branch expects, so a payload of the
     * wrong type throws ClassCastException. The nullable casts in branches 2 to 5, 7 and else
     * accept null and then skip only the recording step.
     */
    override fun invoke(any: Any?): Unit {
        when (branch) {
        0 -> {
            val subscriptions: UiState = any as UiState
            // The free trial card shows only when the state offers it and the activity also
            // reports it available; either one false hides it.
            activity.binding.cardViewFreeTest.setVisibility(
                if (subscriptions.showFreeTestOption && activity.freeTestAvailable)
                    View.VISIBLE
                else
                    View.GONE
            )
            activity.binding.progressBarPlans.setVisibility(
                if (subscriptions.loading)
                    View.VISIBLE
                else
                    View.GONE
            )
            // freeTest drives both the free trial toggle and the adapter's hasBestOption flag, and
            // it picks the discount wording below for a selected PRIMARY plan.
            val hasBestOption = subscriptions.freeTest
            activity.updateFreeTest(hasBestOption)
            activity.testimonialAdapter.value.differ.submitList(subscriptions.testimonials)
            val planAdapter = activity.subscriptionPlanAdapter.value
            val selectedPlan = activity.lifetimeViewModel().selectedPlan
            // Flags and selection are set before the plan list is replaced, so the single refresh
            // below rebinds every row with the current values.
            planAdapter.hasBestOption = hasBestOption
            planAdapter.selectedPlan = selectedPlan
            // clear then addAll replaces the contents of the list the adapter already holds rather
            // than handing it a new list.
            planAdapter.plans.clear()
            planAdapter.plans.addAll(subscriptions.subscriptions)
            planAdapter.refresh()
            // While a purchase flow is active, the price line shows the first product's one-time
            // price; a missing list, product or offer puts an empty price into the string.
            if (activity.lifetimeViewModel().purchaseFlowActive) {
                val priceFormatted: String = activity.lifetimeViewModel().productState.value?.productList?.getOrNull(
                    0
                )?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                activity.binding.textViewPrice.text = activity.getString(R.string.plans_pay_lifetime_only, priceFormatted)
            } else {
                // Each selected plan overwrites textViewPrice, so with several selected the last
                // one wins, and with none selected the earlier text stays.
                for (plan in subscriptions.subscriptions) {
                    if (plan.selected) {
                        if (plan.type == SubscriptionType.PRIMARY) {
                            // Only a PRIMARY plan with the best option uses the discount wording;
                            // every other selected plan, TERTIARY or otherwise, gets the same
                            // month payment text.
                            if (hasBestOption) {
                                activity.binding.textViewPrice.text = StringBuilder()
                                    .append(
                                        activity.getString(
                                            R.string.lifetime_plans_month_payment_discount,
                                            activity.formatPrice(plan.subscriptionOfferDetails),
                                            activity.formatPeriod(plan.subscriptionOfferDetails)
                                        )
                                    )
                                    .append("\n")
                                    .append(activity.getString(R.string.sub_plans_smallest_payment))
                                    .toString()
                            } else {
                                activity.binding.textViewPrice.text = StringBuilder()
                                    .append(
                                        activity.getString(
                                            R.string.lifetime_plans_month_payment,
                                            activity.formatPrice(plan.subscriptionOfferDetails),
                                            activity.formatPeriod(plan.subscriptionOfferDetails)
                                        )
                                    )
                                    .append("\n")
                                    .append(activity.getString(R.string.sub_plans_smallest_payment))
                                    .toString()
                            }
                        } else if (plan.type == SubscriptionType.TERTIARY) {
                            activity.binding.textViewPrice.text = StringBuilder()
                                .append(
                                    activity.getString(
                                        R.string.lifetime_plans_month_payment,
                                        activity.formatPrice(plan.subscriptionOfferDetails),
                                        activity.formatPeriod(plan.subscriptionOfferDetails)
                                    )
                                )
                                .append("\n")
                                .append(activity.getString(R.string.sub_plans_smallest_payment))
                                .toString()
                        } else {
                            activity.binding.textViewPrice.text = StringBuilder()
                                .append(
                                    activity.getString(
                                        R.string.lifetime_plans_month_payment,
                                        activity.formatPrice(plan.subscriptionOfferDetails),
                                        activity.formatPeriod(
                                            plan.subscriptionOfferDetails
                                        )
                                    )
                                )
                                .append("\n")
                                .append(activity.getString(R.string.sub_plans_smallest_payment))
                                .toString()
                        }
                    }
                }
            }
        }
        1 -> {
            // Records the tapped plan in the view model and clears the lifetime ad adapter's
            // selection before redrawing it.
            val subscriptions1: SubscriptionPlanModel = any as SubscriptionPlanModel
            activity.lifetimeViewModel().selectPlan(subscriptions1)
            activity.lifetimeAdAdapter.isSelected = false
            activity.lifetimeAdAdapter.refresh()
        }
        2 -> {
            // Second link of the fetch chain: a non-null result is stored as PRIMARY and its SKU
            // is added to productIds. The SECONDARY fetch then starts whether or not this step
            // returned a plan.
            val subscriptions3: SubscriptionsModel? = any as SubscriptionsModel?
            if (subscriptions3 != null) {
                activity.productIds.add(subscriptions3.product_details_sku)
                subscriptions3.type = SubscriptionType.PRIMARY
                activity.lifetimeViewModel().primarySubscriptionModels.add(subscriptions3)
            }
            fetchSubscriptionPlan(
                activity,
                SubscriptionType.SECONDARY,
                SubsPlansCallback(activity, 3),
                SubsPlansCoroutine(
                    activity,
                    1
                )
            )
        }
        3 -> {
            // Third link: stores the result as SECONDARY. The quarterly flag is checked before the
            // lifetime flag, and with both false the chain ends at showNextStep.
            val subscriptions5: SubscriptionsModel? = any as SubscriptionsModel?
            if (subscriptions5 != null) {
                activity.productIds.add(subscriptions5.product_details_sku)
                subscriptions5.type = SubscriptionType.SECONDARY
                activity.lifetimeViewModel().primarySubscriptionModels.add(subscriptions5)
            }
            if (activity.remoteConfig.getBoolean("show_quarterly_plan")) {
                fetchSubscriptionPlan(
                    activity,
                    SubscriptionType.TERTIARY,
                    SubsPlansCallback(activity, 4),
                    SubsPlansCoroutine(
                        activity,
                        2
                    )
                )
            } else if (activity.remoteConfig.getBoolean("show_lifetime_value")) {
                val onSuccess = SubsPlansCallback(activity, 5)
                val onError = SubsPlansCoroutine(activity, 3)
                // Source.SERVER reads only from the server, so without a connection the task fails
                // and the failure listener runs instead of cached data being returned.
                val task = FirebaseFirestore.getInstance().collection("monetization").document("product")
                    .collection("android").document("lifetime").get(Source.SERVER)
                // onSuccess, index 5, is handed to the wrapped success listener, and onError, a
                // SubsPlansCoroutine with index 3, goes to the failure listener.
                val successCallback = SuccessCallback(3, onSuccess)
                task.addOnSuccessListener(SuccessListenerAdapter(successCallback, 20))
                task.addOnFailureListener(FailureListener(onError, 2))
            } else {
                activity.showNextStep()
            }
        }
        4 -> {
            // Fourth link, reached only when show_quarterly_plan is true: stores the result as
            // TERTIARY, then runs the same lifetime document read as branch 3 but with success
            // index 7 and failure index 4.
            val subscriptions7: SubscriptionsModel? = any as SubscriptionsModel?
            if (subscriptions7 != null) {
                activity.productIds.add(subscriptions7.product_details_sku)
                subscriptions7.type = SubscriptionType.TERTIARY
                activity.lifetimeViewModel().primarySubscriptionModels.add(subscriptions7)
            }
            if (activity.remoteConfig.getBoolean("show_lifetime_value")) {
                val onSuccess = SubsPlansCallback(activity, 7)
                val onError = SubsPlansCoroutine(activity, 4)
                val task = FirebaseFirestore.getInstance().collection("monetization").document("product")
                    .collection("android").document("lifetime").get(Source.SERVER)
                val successCallback = SuccessCallback(3, onSuccess)
                task.addOnSuccessListener(SuccessListenerAdapter(successCallback, 20))
                task.addOnFailureListener(FailureListener(onError, 2))
            } else {
                activity.showNextStep()
            }
        }
        5 -> {
            // Handles the lifetime document: a non-null product's id is added to firestoreProducts
            // before fetchProducts runs, and showNextStep is called whether or not a product
            // arrived.
            val product: ProductModel? = any as ProductModel?
            if (product != null) {
                Log.d(
                    "TAG_lifetime",
                    "setupPurchaseHelper: buscou no firebase, vai enviar para a viewmodel lifetime.offer_id " + product.productId
                )
                activity.lifetimeViewModel().firestoreProducts.add(product.productId)
                activity.lifetimeViewModel().fetchProducts()
            }
            activity.showNextStep()
        }
        6 -> {
            val event: PurchaseEvent = any as PurchaseEvent
            // DismissEvent is matched by equality and the others by type; an event of any other
            // type throws NoWhenBranchMatchedException.
            if (event == DismissEvent) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.create_plan_professional_data_error_message),
                    Toast.LENGTH_LONG
                ).show()
            } else if (event is LoadingEvent) {
                activity.updateFreeTest(event.isLoading)
            } else if (event is BuyCtaClicked) {
                val subscriptionPlanModel: SubscriptionPlanModel =
                    event.subscriptionPlanModel
                // Both !! operators throw NullPointerException when the plan has no offer details
                // or no offer token position.
                val offers = subscriptionPlanModel.productDetails.subscriptionOfferDetails!!
                // Micros are divided by one million; for example, 9990000 micros becomes 9.99.
                activity.lifetimePrice =
                    BigDecimal.valueOf(pricingPhaseAt(offers[subscriptionPlanModel.offerTokenPosition!!], 0).priceAmountMicros / 1E06)
                activity.lifetimeCurrency =
                    Currency.getInstance(pricingPhaseAt(subscriptionPlanModel.subscriptionOfferDetails, 0).priceCurrencyCode)
                activity.purchaseHelper.launchPurchaseFlow(
                    subscriptionPlanModel.productDetails,
                    subscriptionPlanModel.offerTokenPosition
                )
            } else if (event is BuyProductCtaClicked) {
                // Builds a billing flow for a single product with no offer token and launches it
                // directly through the view model's billing client, bypassing purchaseHelper.
                val billingRepository = activity.lifetimeViewModel().billingRepository
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(event.productDetails)
                        .build()
                )
                val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                billingRepository.billingClient().launchBillingFlow(activity, params)
            } else if (event is PurchaseLifetimeSuccess) {
                // Defaults are zero and USD. If getLifetimePrice throws, both stay. If it succeeds
                // but the currency code is empty, Currency.getInstance rejects it with
                // IllegalArgumentException, so the fetched amount is kept with USD.
                var priceAmount: BigDecimal = BigDecimal.ZERO
                var priceCurrency: Currency = Currency.getInstance("USD")
                val productId: String = event.productDetails.productId
                try {
                    priceAmount = activity.lifetimeViewModel().getLifetimePrice()
                    val viewModel = activity.lifetimeViewModel()
                    // get(0) on an empty list throws; the inner catch turns that into an empty
                    // code, which then falls through to the outer fallback.
                    val priceCurrencyCode: String = try {
                        viewModel.productState.value?.productList?.get(0)
                            ?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    priceCurrency = Currency.getInstance(priceCurrencyCode)
                } catch (e: Exception) {
                    Log.d(
                        "TAG",
                        "purchaseLifetimeSuccess: Exception: $e"
                    )
                }
                val source1: String = "subscriptions_plans_screen"
                (activity.eventLogger() as EventLogger).registerSimpleEvent("purchase_lifetime")
                activity.analyticsTracker().logEvent("purchase_lifetime")
                // -1 is Activity.RESULT_OK, reported to whatever started this screen.
                activity.setResult(-1)
                (activity.eventLogger() as EventLogger).registerPurchaseEvent(productId, source1)
                activity.analyticsTracker().logPurchase(priceAmount, priceCurrency, productId, source1)
                activity.purchaseTracker().trackPurchase(
                    priceAmount,
                    priceCurrency,
                    productId,
                    source1
                )
                // After the purchase events are sent, stored alarms are cancelled and the
                // confirmation screen opens with is_onboarding_flow false; its result returns
                // under purchaseRequestCode.
                AlarmRequester(activity).cancelStoredAlarms()
                Log.d("TAG_event", "createIntent: $activity")
                val intent =
                    Intent(activity, PurchaseConfirmationActivity::class.java)
                intent.putExtra("is_onboarding_flow", false)
                activity.startActivityForResult(intent, activity.purchaseRequestCode)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        7 -> {
            val product2: ProductModel? = any as ProductModel?
            if (product2 != null) {
                Log.d(
                    "TAG_lifetime",
                    "setupPurchaseHelper: buscou no firebase, vai enviar para a viewmodel lifetime.offer_id " + product2.productId
                )
                // Same handling as branch 5, reached when the lifetime read was started from
                // branch 4.
                activity.lifetimeViewModel().firestoreProducts.add(product2.productId)
                activity.lifetimeViewModel().fetchProducts()
            }
            activity.showNextStep()
        }
        8 -> {
            // The product recycler shows only when the state succeeded with a non-null list.
            // Failure hides it, and a success with a null list hides it again after the first
            // visibility call.
            val state: ProductState = any as ProductState
            Log.d("TAG_lifetime", "observer: state isSuccess " + state.isSuccess)
            val productList = state.productList
            Log.d("TAG_lifetime", "observer: state productList $productList")
            val isSuccess = state.isSuccess
            activity.binding.recyclerViewProducts.setVisibility(
                if (isSuccess)
                    View.VISIBLE
                else
                    View.GONE
            )
            if (isSuccess) {
                Log.d("TAG_lifetime", "handleProducts: productList $productList")
                if (productList != null) {
                    activity.lifetimeAdAdapter.products = productList
                    activity.lifetimeAdAdapter.refresh()
                    activity.binding.recyclerViewProducts.setVisibility(View.VISIBLE)
                } else {
                    activity.binding.recyclerViewProducts.setVisibility(View.GONE)
                }
            }
        }
        else -> {
            // Entry point of the fetch chain: a non-null result is typed PRIMARY but goes to
            // subscriptionModels rather than primarySubscriptionModels. The PRIMARY fetch then
            // continues in branch 2.
            val subscriptions9: SubscriptionsModel? = any as SubscriptionsModel?
            if (subscriptions9 != null) {
                activity.productIds.add(subscriptions9.product_details_sku)
                subscriptions9.type = SubscriptionType.PRIMARY
                activity.lifetimeViewModel().subscriptionModels.add(subscriptions9)
            }
            fetchSubscriptionPlan(
                activity,
                SubscriptionType.PRIMARY,
                SubsPlansCallback(activity, 2),
                SubsPlansCoroutine(
                    activity,
                    0
                )
            )
        }
    }
    }
}
