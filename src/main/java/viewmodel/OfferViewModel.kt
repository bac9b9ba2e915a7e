package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.PromotionRepository

/**
 * Carries the purchase result of an offer screen to the screen's observers. The screens read the
 * same LiveData as purchase, event or purchaseState. The DI graph hands it the promotion
 * repository; without one (a plain viewModels() factory) it is built empty.
 */
class OfferViewModel(val promotionRepository: PromotionRepository? = null) : ViewModel() {

    class PurchaseLiveData : MutableLiveData<PurchaseEvent>() {
        fun post(value: PurchaseEvent) = postValue(value)
    }

    val purchase = PurchaseLiveData()
    val event: PurchaseLiveData get() = purchase
    val purchaseState: PurchaseLiveData get() = purchase

    /** Closes the offer screen the way a finished purchase does (its observer finishes it). */
    fun close() {
        purchase.value = PurchaseEvent.SUCCESS
    }

    /** The offer screen's close image was tapped: the screen closes. */
    fun onButtonClick() = close()

    /** The offer's countdown ran out: the offer screen closes. */
    fun onCountdownFinished() = close()
}
