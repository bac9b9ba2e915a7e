/*
 * Handles callbacks for the annual-offer screen, choosing the behaviour by caseIndex. Indices 0, 3
 * and 4 form a chain. Each stores the SubscriptionsModel it receives and its SKU on the activity.
 * Case 0 passes a new callback with index 3 to the next fetch, and case 3 passes index 4, which
 * builds and connects the BillingManager. Index 1 renders a UiState into the price views, and
 * index 2 reacts to PurchaseEvents. The activity's skuList, view-model lists and purchaseHelper
 * are the state these cases share.
 */
package app.ui.actions

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.billing.listener.BillingManager
import pricing.PriceFormatter
import app.lifetime.BuyCtaClicked
import app.lifetime.BuyProductCtaClicked
import app.lifetime.DismissEvent
import app.lifetime.LoadingEvent
import app.lifetime.PurchaseEvent
import app.lifetime.PurchaseLifetimeSuccess
import app.lifetime.UiState
import pricing.getPricingPhase
import app.ui2.PromotionRepository
import com.android.billingclient.api.ProductDetails
import com.google.android.material.card.MaterialCardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionsModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanActivity
import java.math.BigDecimal
import java.util.Currency
import kotlin.NoWhenBranchMatchedException

class SubscriptionCallback(val activity: OfferAnnualPlanActivity, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {

        // Any index other than 0 to 3 falls into the else branch, which is where the chain's index
        // 4 ends up.
        when (caseIndex) {
            0 -> {
                val model = it as SubscriptionsModel?
                if (model != null) {
                    activity.skuList.add(model.product_details_sku)
                    model.type = SubscriptionType.PRIMARY
                    activity.viewModel.primarySubscriptions.add(model)
                }
                // The fetch runs even when model is null, so a missing result does not stop the
                // chain from reaching case 3.
                PromotionRepository.fetchSubscriptionPlan(
                    activity,
                    SubscriptionType.PRIMARY,
                    SubscriptionCallback(activity, 3),
                    OpenClickListener(activity, 2),
                )
            }

            1 -> {

                val data = it as UiState
                // The progress bar follows data.loading, and all three price layouts are hidden
                // first so that at most one is shown again below.
                activity.binding.progressBarPrice.visibility =
                    if (data.loading) View.VISIBLE else View.GONE
                activity.binding.priceV1Card.visibility = View.GONE
                (activity.binding.priceV2Card as MaterialCardView).visibility = View.GONE
                (activity.binding.priceV3Layout as FrameLayout).visibility = View.GONE

                if (!data.loading) {
                    // The remote config string picks the layout: V1 and V2 show their cards, and
                    // any other value shows the third layout.
                    when (FirebaseRemoteConfig.getInstance()
                        .getString("plan_purchase_flow_version")) {
                        "V1" -> activity.binding.priceV1Card.visibility = View.VISIBLE
                        "V2" -> (activity.binding.priceV2Card as MaterialCardView).visibility = View.VISIBLE
                        else -> (activity.binding.priceV3Layout as FrameLayout).visibility = View.VISIBLE
                    }
                }

                // Only an emptiness check guards the indexing below, so the list needs at least
                // two entries. Index 0 is bound as primary and index 1 as secondary, and a single
                // entry would throw IndexOutOfBoundsException.
                if (data.subscriptions.isNotEmpty()) {

                    // Subscription type mapping

                    activity.bindPlan(
                        data.subscriptions.first().subscriptionOfferDetails,
                        SubscriptionType.PRIMARY
                    )

                    activity.bindPlan(
                        data.subscriptions[1].subscriptionOfferDetails,
                        SubscriptionType.SECONDARY
                    )

                    val price = activity.formatPrice(data.subscriptions[0].subscriptionOfferDetails)
                    val billingPeriod =
                        data.subscriptions[0].subscriptionOfferDetails.pricingPhases.pricingPhaseList[0].billingPeriod
                    // The period count from the first pricing phase's billing period chooses the
                    // plural form and also fills its placeholder.
                    val periodCount = PriceFormatter.getPeriodCount(billingPeriod)
                    val periodText = activity.binding.root.context.resources
                        .getQuantityString(2131886089, periodCount, periodCount)

                    (activity.binding.subscriptionPriceText as TextView).text = activity.getString(
                        R.string.then_price,
                        price,
                        periodText
                    ) + " " + activity.getString(R.string.cancel_anytime)


                    val descriptionText =
                        activity.getString(
                            R.string.new_price_desc,
                            activity.formatPrice(data.subscriptions[0].subscriptionOfferDetails)
                        )
                    val periodReducedText =
                        activity.getString(R.string.sub_price_reduced_period)

                    // The bold span starts at descriptionText.length + 1 to skip the joining
                    // space, so only periodReducedText is bold. With a 10-character description,
                    // the span runs from 11 to the end.
                    val text = SpannableString(descriptionText + " " + periodReducedText)
                    text.setSpan(
                        StyleSpan(Typeface.BOLD), descriptionText.length + 1,
                        text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    (activity.binding.trialDescriptionText as TextView).text = text

                    (activity.binding.originalPriceText as TextView).paintFlags =
                        (activity.binding.originalPriceText as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    activity.binding.cardSubscriptionDiscount.visibility = View.VISIBLE
                }
            }

            2 -> {
                val event = it as PurchaseEvent
                val purchaseEvent = event
                // DismissEvent shows a not-logged-in toast, LoadingEvent is ignored, and only
                // BuyCtaClicked starts a purchase.
                if (purchaseEvent == DismissEvent) {
                    val text = activity.getString(R.string.not_logged_in)
                    Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
                } else if (event !is LoadingEvent) {
                    if (event is BuyCtaClicked) {
                        activity.applicationContext


                        // The price comes from the micros of the first pricing phase of the offer
                        // chosen by offerTokenPosition. For example, 4990000 micros divided by
                        // 1000000.0 gives 4.99. Both `!!` throw if the offer list or the position
                        // is null.
                        activity.price = BigDecimal.valueOf(
                            (getPricingPhase(
                                event.subscriptionPlanModel.productDetails.subscriptionOfferDetails!![event.subscriptionPlanModel.offerTokenPosition!!],
                                0
                            ) as ProductDetails.PricingPhase).priceAmountMicros.toDouble()
                                    / 1000000.0
                        )
                        // The currency is read from the view model's selected plan rather than
                        // from the event's plan, and selectedPlan must be non-null here.
                        activity.currency = Currency.getInstance(
                            (getPricingPhase(
                                activity.viewModel.selectedPlan!!.subscriptionOfferDetails,
                                0
                            ) as ProductDetails.PricingPhase).priceCurrencyCode
                        )

                        // purchaseHelper must already be the BillingManager assigned in the
                        // chain's final step.
                        activity.purchaseHelper.launchPurchaseFlow(
                            event.subscriptionPlanModel.productDetails,
                            event.subscriptionPlanModel.offerTokenPosition
                        )
                    } else if (event !is BuyProductCtaClicked) {
                        if (event !is PurchaseLifetimeSuccess) {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            3 -> {
                // Case 3 receives the result of the fetch started in case 0: the SKU goes into
                // skuList and the model, tagged PRIMARY, into secondarySubscriptions.
                val model = it as SubscriptionsModel?
                if (model != null) {
                    activity.skuList.add(model.product_details_sku)
                    model.type = SubscriptionType.PRIMARY
                    activity.viewModel.secondarySubscriptions.add(model)
                }
                // The callback with index 4 reaches the else branch, which finishes the chain.
                PromotionRepository.fetchSubscriptionPlan(
                    activity,
                    SubscriptionType.SECONDARY,
                    SubscriptionCallback(activity, 4),
                    OpenClickListener(activity, 0),
                )
            }

            else -> {

                val model = it as SubscriptionsModel?
                if (model != null) {
                    activity.skuList.add(model.product_details_sku)
                    model.type = SubscriptionType.SECONDARY
                    activity.viewModel.secondarySubscriptions.add(model)
                }
                // Distinct SKUs in insertion order
                val distinctSkus = activity.skuList.toSet().toMutableList()
                // Every field is set before connect() is called, with the activity serving as both
                // purchase and details listener, so the connection starts with the full
                // deduplicated SKU list.
                val billingManager = BillingManager()
                billingManager.retryCount = 0
                billingManager.handler = Handler(Looper.getMainLooper())
                billingManager.isConnected = false
                billingManager.isConnecting = false
                billingManager.activity = activity
                billingManager.billingClient = null
                billingManager.purchaseListener = activity
                billingManager.detailsListener = activity
                billingManager.skuList = distinctSkus
                // Assigning purchaseHelper before connect makes the manager available to the
                // BuyCtaClicked branch, which launches the purchase flow through it.
                activity.purchaseHelper = billingManager
                billingManager.connect()
            }
        }
    }
}
