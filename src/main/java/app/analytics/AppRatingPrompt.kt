package app.analytics

import android.app.Activity
import app.billing2.AppHelpers
import app.rating.ResultCallback
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks for a rating through Google Play's in-app review. A review that really showed stores 2 under
 * "flag_status", so MainActivity asks no more; a review that could not show (no Play Store, a no-op
 * review) opens the store listing through ResultCallback kind 1.
 */
class AppRatingPrompt(val activity: Activity) {
    val host: Activity get() = activity

    fun show() {
        val callback = ResultCallback(this, 1)
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (!request.isSuccessful) {
                callback.invoke(false, request.exception)
                return@addOnCompleteListener
            }
            val info = request.result
            manager.launchReviewFlow(activity, info).addOnCompleteListener { launch ->
                if (launch.isSuccessful) {
                    // Ready only when the review info is not a no-op one.
                    val isReady = !info.toString().contains("isNoOp=true")
                    if (isReady) AppHelpers.saveIntPreference(activity, 2, "flag_status")
                    callback.invoke(isReady, null)
                } else {
                    callback.invoke(false, launch.exception)
                }
            }
        }
    }
}
