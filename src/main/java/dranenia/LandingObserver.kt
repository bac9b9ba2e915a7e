/*
 * Responds to observed values for the landing page activity, in one of two roles fixed by mode. In
 * mode 0 it receives a UiState and writes each subscription's first-phase price and billing
 * frequency into the price text. In any other mode it receives PurchaseEvent values. For
 * BuyCtaClicked it stores the price and currency on the activity and then starts a purchase; for
 * DismissEvent it shows a toast. Values are cast without checking, so an observer must be attached
 * only to a source that emits the type its mode expects.
 */
package dranenia

import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.lifetime.BuyCtaClicked
import app.lifetime.DismissEvent
import app.lifetime.PurchaseEvent
import app.lifetime.UiState
import pricing.PriceFormatter
import app.kotlin.StringFormatter
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

class LandingObserver (
    private val activity: LandingPageActivity,
    private val mode: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (mode) {

            0 -> {
                // Unchecked cast: any value that is not a UiState throws ClassCastException here.
                value as UiState
                val DEFAULT_VALUE = LandingPageActivity.DEFAULT_VALUE

                // Every subscription writes to the same priceText, so after the loop the text
                // shows the last subscription in the list.
                activity.binding.let {
                    // Show the price and billing period of each plan
                    value.subscriptions.forEach { product ->

                        val phases = product.offerDetails

                        // Only the first pricing phase is read; an empty phase list throws
                        // IndexOutOfBoundsException.
                        val price = phases.pricingPhases.pricingPhaseList[0]
                        val priceInMicros: Long = price.priceAmountMicros
                        val currencyCode: String = (StringFormatter.getPricingPhase(phases, 0) as ProductDetails.PricingPhase).priceCurrencyCode
                        val locale = PriceFormatter.getLocale(phases.pricingPhases.pricingPhaseList[0].priceCurrencyCode)


                        // Converts micros to major units, for example 9990000 becomes 9.99. An
                        // unscaled divide is acceptable here because dividing by 1,000,000 always
                        // has an exact decimal result.
                        val priceDecimal: BigDecimal = BigDecimal(priceInMicros)
                            .divide(BigDecimal(1_000_000))

                        // Fall back to USD for unknown currency codes
                        val priceCurrency = try {
                            Currency.getInstance(currencyCode)
                        } catch (e: IllegalArgumentException) {
                            Currency.getInstance("USD")
                        }

                        // The locale supplies symbols and separators, while the currency is set
                        // from the plan's code, or USD as the fallback.
                        val priceFormat = NumberFormat.getCurrencyInstance(locale).apply {
                            currency = priceCurrency
                        }

                        val checkoutFormattedPrice = priceFormat.format(priceDecimal)

                        // Number of billing-period units in the first phase. It selects the plural
                        // form and also fills the count placeholder.
                        val frequencyUnit = PriceFormatter.getPeriodCount((StringFormatter.getPricingPhase(product.offerDetails, 0) as ProductDetails.PricingPhase).billingPeriod)

                        val formattedFrequency = (it.rootLayout as ConstraintLayout).context.resources.getQuantityString(
                            2131886089,
                            frequencyUnit,
                            frequencyUnit
                        )

                        (it.priceText as TextView).text = activity.getString(2132023090, checkoutFormattedPrice, formattedFrequency)
                    }
                }
            }
            else -> {
                // Unchecked cast. Events other than BuyCtaClicked and DismissEvent pass through
                // the when below without effect.
                value as PurchaseEvent
                val DEFAULT_VALUE = LandingPageActivity.DEFAULT_VALUE
                when (value) {
                    is BuyCtaClicked -> {
                        val productDetails: ProductDetails = value.subscriptionPlanModel.productDetails

                        // Extract offer details to get the phase pricing
                        val offerDetails: List<ProductDetails.SubscriptionOfferDetails> =
                            productDetails.subscriptionOfferDetails!!

                        // First pricing phase of the chosen offer
                        val trialPhase =
                            (StringFormatter.getPricingPhase(offerDetails[value.subscriptionPlanModel.offerTokenPosition], 0) as ProductDetails.PricingPhase)

                        // Here the conversion uses Double division, for example 4990000 micros
                        // gives 4.99. BigDecimal.valueOf then keeps the double's shortest decimal
                        // text.
                        val priceAmount =
                            trialPhase.priceAmountMicros / 1_000_000.0 // Price in major currency units (converted from micros)
                        val formattedPrice: BigDecimal =
                            BigDecimal.valueOf(priceAmount)
                        activity.price = formattedPrice
                        // Unlike mode 0, there is no USD fallback here, so an unknown currency
                        // code throws IllegalArgumentException before the purchase starts.
                        activity.currency = Currency.getInstance(
                            (StringFormatter.getPricingPhase(value.subscriptionPlanModel.offerDetails, 0) as ProductDetails.PricingPhase).priceCurrencyCode
                        )
                        // Throws NullPointerException if the activity's subscription is unset. The
                        // same offer position as the price above is passed, so the launched offer
                        // matches the stored price.
                        activity.subscription!!.launchPurchaseFlow(
                            value.subscriptionPlanModel.productDetails,
                            value.subscriptionPlanModel.offerTokenPosition
                        )
                    }
                    is DismissEvent -> {
                        // A dismissal only shows a long toast and changes no other state.
                        Toast.makeText(
                            activity,
                            activity.getString(2132023244),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
