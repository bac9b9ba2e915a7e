package subscriptions

import android.content.Context
import app.ui2.PromotionRepository
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionsModel

/**
 * The plans screen's reads of the Firestore subscription settings, through PromotionRepository:
 * the offer plan (the trial document, or null once the user has bought) and the plan of a type.
 */
object SubscriptionConfigLoader {

    fun loadOfferConfig(context: Context, onSuccess: (SubscriptionsModel?) -> Unit, onError: () -> Unit) =
        PromotionRepository.fetchTrialPlan(context, onSuccess, onError)

    fun loadConfig(context: Context, type: SubscriptionType, onSuccess: (SubscriptionsModel?) -> Unit, onError: () -> Unit) =
        PromotionRepository.fetchSubscriptionPlan(context, type, onSuccess, onError)
}
