/*
 * Reacts to banner ad load callbacks by hiding or showing an ad container, with id deciding what
 * owner is. With 0 it is a LinearLayout toggled directly, with 1 a BannerHost whose binding must
 * be non-null, and with 2 a LabeledBannerHost whose label is also re-anchored. Any other value,
 * including the -1 from the one-argument constructor, means the onboarding module. A failed load
 * hides the container and a successful one shows it, so a later success undoes an earlier failure.
 */
package app.workouts.actions

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import banners.BannerHost
import banners.LabeledBannerHost
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as AnchoredLayoutParams

/**
 * owner is cast according to id, so pairing an id with a different owner type throws
 * ClassCastException on the first callback.
 */
class AdLoadListener(
    @JvmField val owner: Any,
    @JvmField val id: Int
) : AdListener() {
    /** The onboarding module's listener (the kind with no number of its own). */
    constructor(owner: Any) : this(owner, -1)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (id) {
            0 -> (owner as LinearLayout).visibility = View.GONE
            1 -> {
                val binding = (owner as BannerHost).binding!!
                binding.adContainer.visibility = View.GONE
            }
            2 -> {
                val host = owner as LabeledBannerHost
                (host.binding.adContainer as LinearLayoutCompat).visibility = View.GONE
                val layoutParams = (host.binding.label as MaterialTextView).layoutParams
                // Only CoordinatorLayout params carry an anchor. With any other params the
                // container is still hidden, but the label keeps its position.
                if (layoutParams is AnchoredLayoutParams) {
                    // Anchor the label to another view while the ad is hidden
                    layoutParams.anchorId = 2131362497
                    (host.binding.label as MaterialTextView).layoutParams = layoutParams
                }
            }
            else -> {
                val adsContainer: View = (owner as OnboardingActivityModule).binding.adContainer
                adsContainer.visibility = View.GONE
            }
        }
    }

    override fun onAdLoaded() {
        when (id) {
            0 -> (owner as LinearLayout).visibility = View.VISIBLE
            1 -> {
                val binding = (owner as BannerHost).binding!!
                binding.adContainer.visibility = View.VISIBLE
            }
            2 -> {
                val host = owner as LabeledBannerHost
                (host.binding.adContainer as LinearLayoutCompat).visibility = View.VISIBLE
                val layoutParams = (host.binding.label as MaterialTextView).layoutParams
                if (layoutParams is AnchoredLayoutParams) {
                    // Anchoring back to the container's own id puts the label beside the ad again.
                    // The params are then reassigned so the view requests a fresh layout.
                    layoutParams.anchorId = (host.binding.adContainer as LinearLayoutCompat).id
                    (host.binding.label as MaterialTextView).layoutParams = layoutParams
                }
            }
            else -> {
                val adsContainer: View = (owner as OnboardingActivityModule).binding.adContainer
                adsContainer.visibility = View.VISIBLE
            }
        }
    }
}
