/*
 * Reacts to values for the annual plan fragment, with the branch choosing what to do: a UiState
 * fills the plan card with formatted prices, and a PurchaseEvent shows a load error or starts
 * checkout. Branches 2, 3 and the rest form a lookup chain. Branch 2 asks PromotionRepository for
 * the PRIMARY promotion and passes a branch 3 callback. Branch 3 asks for SECONDARY with a branch
 * 4 callback, and that last step builds and connects the BillingManager. All branches share the
 * fragment's binding, skuList, view-model lists and purchaseHelper.
 */
package app.lifetime

import android.view.View
import android.widget.Toast

import app.billing.listener.BillingManager
import app.model2.SubscriptionPlanModel
import pricing.PriceFormatter
import app.ui2.PromotionRepository

import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionsModel

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * The branch fixed at construction decides what invoke does; 0, 1, 2 and 3 are matched exactly,
 * and every other value runs the last step of the lookup chain.
 */
class SubsFragmentCallback(
    private val fragment: AnnualPlanFragment,
    private val branch: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val it = value as UiState
                // binding!! throws once the fragment's binding has been cleared, so a branch 0
                // callback firing after the view is gone crashes here.
                fragment.binding!!.progressBarPlans.visibility = if (it.loading) View.VISIBLE else View.GONE
                // With no subscriptions, only the progress bar changes and the card keeps whatever
                // visibility it already had.
                if (it.subscriptions.isNotEmpty()) {

                    val subscriptions = it.subscriptions
                    // Only the first subscription's offer and its first pricing phase are read; an
                    // empty pricingPhaseList makes each [0] throw IndexOutOfBoundsException.
                    val details = subscriptions.first().subscriptionOfferDetails
                    val type = SubscriptionType.PRIMARY
                    // Fails fast when the fragment is no longer attached
                    fragment.requireContext()

                    val productDetails = details
                    val priceAmountMicros =
                        productDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros
                    val priceCurrencyCode = productDetails.pricingPhases.pricingPhaseList[0]
                        .priceCurrencyCode
                    val price = PriceFormatter.formatPrice(
                        priceAmountMicros,
                        priceCurrencyCode,
                        PriceFormatter.getLocale(priceCurrencyCode),
                    )
                    fragment.binding!!.scratch.store.text = price
                    // period is the month count taken from the billing period, and it serves both
                    // to pick the plural form and as that plural's number argument.
                    val period =
                        PriceFormatter.getSubscriptionPeriod(details.pricingPhases.pricingPhaseList[0].billingPeriod)
                    fragment.binding!!.scratch.listeners.text =
                        fragment.binding!!.root.context.resources.getQuantityString(
                            R.plurals.speed_months,
                            period,
                            period
                        )
                    fragment.binding!!.scratch.callback.text =
                        fragment.binding!!.root.context.getString(
                            R.string.then_xx_month_after,
                            PriceFormatter.formatPrice(
                                productDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros,
                                productDetails.pricingPhases.pricingPhaseList[0]
                                    .priceCurrencyCode,
                                PriceFormatter.getLocale(
                                    productDetails.pricingPhases.pricingPhaseList[0]
                                        .priceCurrencyCode
                                )
                            )
                        )

                    fragment.binding!!.scratch.listeners.text =
                        fragment.binding!!.root.context.resources.getQuantityString(
                            R.plurals.speed_months,
                            period,
                            period
                        )

                    // This replaces the plain price written to the store view above, so the view
                    // ends up showing the per-month string from formatPricePerMonth.
                    fragment.binding!!.scratch.store.text =
                        fragment.binding!!.root.context.getString(
                            R.string.fixed_price_xx_month_afterr,
                            PriceFormatter.formatPricePerMonth(
                                PriceFormatter.getLocale(
                                    details.pricingPhases.pricingPhaseList[0]
                                        .priceCurrencyCode
                                ),
                                details.pricingPhases.pricingPhaseList[0]
                                    .priceAmountMicros,
                                period,
                                details.pricingPhases.pricingPhaseList[0]
                                    .priceCurrencyCode

                            )
                        )


                    val helper = fragment.binding!!.helper
                    val helperDetails = it.subscriptions[0].subscriptionOfferDetails
                    val helperPriceMicros = helperDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros
                    val helperCurrencyCode = helperDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                    val helperLocale =
                        PriceFormatter.getLocale(helperDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                    // Micros are millionths of the currency unit, so 9990000 becomes 9.99;
                    // dividing by a power of ten always terminates, so divide without a rounding
                    // mode cannot throw here.
                    val helperAmount = BigDecimal(helperPriceMicros).divide(BigDecimal(1000000))
                    // Unknown currency codes fall back to USD
                    val helperCurrency = try {
                        Currency.getInstance(helperCurrencyCode)
                    } catch (e: IllegalArgumentException) {
                        Currency.getInstance("USD")
                    }
                    val helperFormat = NumberFormat.getCurrencyInstance(helperLocale)
                    // The locale decides symbol placement and separators, while setting currency
                    // forces the product's own currency symbol even when it differs from the
                    // locale's default currency.
                    helperFormat.currency = helperCurrency
                    val pricePerPeriod = helperFormat.format(helperAmount)
                    val periodDetails = it.subscriptions[0].subscriptionOfferDetails
                    val helperPeriod = PriceFormatter.getSubscriptionPeriod(
                        periodDetails.pricingPhases.pricingPhaseList[0].billingPeriod
                    )
                    val periodText = fragment.binding!!.root.context.resources.getQuantityString(
                        R.plurals.speed_months,
                        helperPeriod,
                        helperPeriod
                    )
                    // Fills the string resource with the formatted price and month text, then
                    // appends the cancel-anytime line after a newline.
                    helper.text = fragment.getString(2132023325, pricePerPeriod, periodText) +
                        "\n" + fragment.getString(R.string.cancel_anytime)


                    // The best-option card is made visible only after all of its texts have been
                    // set.
                    fragment.binding!!.scratch.cardViewBestOption.visibility = View.VISIBLE
                }

            }

            1 -> {
                val v = value as PurchaseEvent
                when (v) {
                    // A dismiss shows the can't-load toast for a long duration and hides the whole
                    // scratch card.
                    DismissEvent -> {
                        val message = fragment.getString(R.string.can_t_load)
                        Toast.makeText(
                            fragment.requireContext(),
                            message,
                            Toast.LENGTH_LONG,
                        ).show()
                        fragment.binding!!.scratch.root.visibility = View.GONE
                    }

                    is BuyCtaClicked -> {
                        val context = fragment.requireContext()
                        val subscriptionPlanModel: SubscriptionPlanModel =
                            v.subscriptionPlanModel
                        run {
                            val product = subscriptionPlanModel.productDetails
                            val offerDetailsPosition = subscriptionPlanModel.offerTokenPosition
                            // The price comes from the clicked plan's offer at offerTokenPosition;
                            // for example, 4990000 micros / 1000000.0 gives 4.99. A null position
                            // or a null offer list throws NullPointerException before checkout
                            // starts.
                            fragment.priceValue =
                                BigDecimal.valueOf(
                                    product.subscriptionOfferDetails!![offerDetailsPosition!!]
                                        .pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000.0
                                )

                            // The currency is read from the view model's selectedPlan, not from
                            // the clicked plan. Currency.getInstance throws
                            // IllegalArgumentException on an unknown code, since this path has no
                            // USD fallback.
                            fragment.currencyValue = Currency.getInstance(
                                fragment.viewModel.selectedPlan!!
                                    .subscriptionOfferDetails
                                    .pricingPhases.pricingPhaseList[0].priceCurrencyCode
                            )

                            // Within this class, purchaseHelper is assigned only by the final
                            // lookup step of the chain.
                            fragment.purchaseHelper.launchPurchaseFlow(
                                subscriptionPlanModel.productDetails,
                                subscriptionPlanModel.offerTokenPosition
                            )
                            Unit
                        }
                    }

                    is LoadingEvent -> {}
                    is BuyProductCtaClicked,
                    is PurchaseLifetimeSuccess,
                    -> {
                    }
                }
            }

            2 -> {
                val v = value as SubscriptionsModel?
                if (v != null) {
                    // Each non-null result records its SKU and is tagged before being stored; a
                    // null result skips only this part, so the chain still moves on to the next
                    // lookup.
                    fragment.skuList.add(v.product_details_sku)
                    v.type = SubscriptionType.PRIMARY
                    fragment.viewModel.subscriptions.add(v)
                }
                // Requests the PRIMARY promotion; its result arrives in a new instance of this
                // callback with branch 3.
                PromotionRepository.getSubscription(
                    fragment.requireContext(),
                    SubscriptionType.PRIMARY,
                    SubsFragmentCallback(fragment, 3),
                    ActivitiesFragment(fragment, 1)
                )
            }

            3 -> {
                val v = value as SubscriptionsModel?
                if (v != null) {
                    fragment.skuList.add(v.product_details_sku)
                    v.type = SubscriptionType.PRIMARY
                    // The promotion fetched for PRIMARY is tagged PRIMARY and kept in
                    // promotionSubscriptions, apart from the base plans held in subscriptions.
                    fragment.viewModel.promotionSubscriptions.add(v)
                }
                // Requests the SECONDARY promotion, whose result is handled by the final branch.
                PromotionRepository.getSubscription(
                    fragment.requireContext(),
                    SubscriptionType.SECONDARY,
                    SubsFragmentCallback(fragment, 4),
                    ActivitiesFragment(fragment, 2)
                )
            }

            else -> {
                val v = value as SubscriptionsModel?
                if (v != null) {
                    fragment.skuList.add(v.product_details_sku)
                    // Only the promotion fetched for SECONDARY is tagged SECONDARY; the earlier
                    // entries are all tagged PRIMARY.
                    v.type = SubscriptionType.SECONDARY
                    fragment.viewModel.promotionSubscriptions.add(v)
                }
                // The billing manager is built only after all three lookups have answered.
                // distinct() drops repeated SKUs, so a SKU returned by two lookups is passed once.
                fragment.purchaseHelper = BillingManager(
                    fragment.requireActivity(),
                    null,
                    fragment,
                    fragment,
                    fragment.skuList.distinct(),
                )
                // Starts the billing connection for the collected SKUs; the purchase event branch
                // above relies on this purchaseHelper to launch checkout.
                fragment.purchaseHelper.connect()
            }
        }
    }
}
