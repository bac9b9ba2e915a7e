package app.lifetime

import com.android.billingclient.api.ProductDetails

/**
 * alreadyPurchased and productList are nullable, so null needs handling apart from false or empty.
 */
data class LifetimePurchaseState(
    val isSuccess: Boolean,
    val isError: Boolean,
    val alreadyPurchased: Boolean?,
    val productList: List<ProductDetails>?,
)

/** The name the plans screen's product observer (SubsPlansCallback) reads this state by. */
typealias ProductState = LifetimePurchaseState
