/*
 * Keeps views in step with scrolling: ViewTreeObserver calls onScrollChanged for any scroll in the
 * tree, and kind decides what happens to target. Kinds 0 to 3 pin a background image to a
 * promotion or renewal screen's scroll view, kind 4 calls J on the target, and any other kind
 * updates an AnchoredTooltip's arrows. Each branch casts target, so it must match its kind.
 */
package app.ui.actions

import E0.y_2
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanActivity
import q4.a_2
import app.callbacks2.PremiumClickListener
import app.tooltip.AnchoredTooltip
import java.lang.ref.WeakReference

class ScrollSyncListener : ViewTreeObserver.OnScrollChangedListener {
    val target: Any?
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onScrollChanged() {
        when (kind) {
            0 -> {
                // Setting translationY to minus scrollY moves the image up by the scrolled
                // distance, so scrollY 120 gives -120; the scroll view's offset is read whichever
                // view in the tree actually scrolled.
                val activity = target as CustomizablePromotionActivity
                (activity.binding.backImage as ImageView).translationY =
                    -activity.binding.scrollView.getScrollY().toFloat()
            }

            1 -> {
                // Same pinning as kind 0, but the fields are cast to ImageView and
                // NestedScrollView, so a binding holding other view types throws
                // ClassCastException.
                val activity = target as CustomizableRenewalActivity
                (activity.binding.sectionView as ImageView).translationY =
                    -(activity.binding.scrollView as NestedScrollView).getScrollY().toFloat()
            }

            2 -> {
                val activity = target as CustomizableRenewalV2Activity
                (activity.binding.label as ImageView).translationY =
                    -(activity.binding.listeners as NestedScrollView).getScrollY().toFloat()
            }

            3 -> {
                val activity = target as OfferAnnualPlanActivity
                activity.binding.backgroundImage.translationY = -activity.binding.scrollView.getScrollY().toFloat()
            }

            4 -> {
                (target as y_2).J()
            }

            else -> {
                // Kinds 5 and up, and negative kinds, land here.
                val tooltip = target as AnchoredTooltip
                // Skipped whenever a_2.b returns true for AnchoredTooltip; any Throwable inside goes to a_2.a
                // instead of propagating out of the scroll callback.
                if (!a_2.b(AnchoredTooltip::class.java)) {
                    try {
                        // A cleared anchor reference, a null or hidden window, or null
                        // popupContent leave both arrows untouched.
                        if ((tooltip.anchorRef as WeakReference<*>).get() != null) {
                            val window = tooltip.tooltipView as PopupWindow?
                            if (window != null && window.isShowing) {
                                // Exactly one arrow is visible at a time: the bottom one above the anchor, the top one
                                // below it. INVISIBLE keeps the hidden arrow's space in the
                                // layout.
                                if (window.isAboveAnchor) {
                                    // isAboveAnchor is read again on every scroll, so the arrows
                                    // follow the window's current placement.
                                    val arrow = tooltip.popupContent as PremiumClickListener?
                                    if (arrow != null) {
                                        arrow.topArrow.visibility = View.INVISIBLE
                                        arrow.bottomArrow.visibility = View.VISIBLE
                                    }
                                } else {
                                    val arrow = tooltip.popupContent as PremiumClickListener?
                                    if (arrow != null) {
                                        arrow.topArrow.visibility = View.VISIBLE
                                        arrow.bottomArrow.visibility = View.INVISIBLE
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        a_2.a(AnchoredTooltip::class.java, e)
                    }
                }
            }
        }
    }
}
