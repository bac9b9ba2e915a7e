/*
 * Shows or hides a banner ad view depending on how its load request ends: a failed load collapses
 * the view with GONE so it takes no layout space, and a finished load shows it.
 */
package app.braravik

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdVisibilityListener(val adView: AdView, val id: Int) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Every branch of id sets the same value, so the id changes nothing here or in onAdLoaded.
        when (id) {
            0 -> {
                adView.visibility = View.GONE
            }
            1 -> {
                adView.visibility = View.GONE
            }
            else -> {
                adView.visibility = View.GONE
            }
        }
    }

    override fun onAdLoaded() {
        when (id) {
            0 -> {
                adView.visibility = View.VISIBLE
            }
            1 -> {
                adView.visibility = View.VISIBLE
            }
            else -> {
                adView.visibility = View.VISIBLE
            }
        }

    }
}
