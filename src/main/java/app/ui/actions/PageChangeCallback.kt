/*
 * Turns ViewPager2 page events into one of four behaviours picked by kind, which each constructor
 * fixes along with what host and listener hold. Kind 1 shifts the host's children while a page
 * scrolls, kinds 0 and 2 relabel an activity's button on the last page, and kind 3 restarts a
 * delayed Handler action after each selection. A kind that doesn't match the stored types throws
 * ClassCastException at the first callback.
 */
package app.ui.actions

import K2.g_2
import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.core.PostedAction
import app.lifetime.OffsetPageTransformer
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateModuleActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import l.BaseActivity

class PageChangeCallback : ViewPager2.OnPageChangeCallback {
    val kind: Int
    val host: Any?
    var listener: Any? = null

    /**
     * Only kinds 0 and 2 suit this constructor, since onPageSelected casts listener to a
     * PurchaseConfirmationActivity or an UpdateModuleActivity respectively.
     */
    constructor(pager: ViewPager2, activity: BaseActivity, kind: Int) : super() {
        this.kind = kind
        this.host = pager
        this.listener = activity
    }

    /**
     * Leaves listener null, so onPageScrolled returns at once until an OffsetPageTransformer is
     * assigned to it.
     */
    constructor(layoutManager: g_2) : super() {
        this.kind = 1
        this.host = layoutManager
    }

    constructor(handler: Handler, pager: ViewPager2) : super() {
        this.kind = 3
        this.listener = handler
        this.host = pager
    }

    // Overrides

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            1 -> {
                if (listener == null) return

                val offset = -positionOffset

                // Applies the transformer to every attached page.
                var i2 = 0
                val layoutManager = host as g_2
                while (i2 < layoutManager.childCount) {
                    val view = layoutManager.getChildAt(i2)
                        ?: throw IllegalStateException(
                            "LayoutManager returned a null child at pos $i2/${layoutManager.childCount} while transforming pages"
                        )

                    // Distance from the scroll point in pages: at position 2 with positionOffset
                    // 0.25, the child at adapter position 3 gets 3 - 2 - 0.25 = 0.75.
                    val pagePosition = layoutManager.getPosition(view) - position + offset
                    val transformer = listener as OffsetPageTransformer
                    // With offsetPx 40 and pageMarginPx 16 that child shifts 0.75 × -96 = -72 px.
                    val viewOffset = pagePosition * -(2 * transformer.offsetPx + transformer.pageMarginPx)
                    val viewPager = transformer.viewPager
                    if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        val isRtl = viewPager.layoutDirection == View.LAYOUT_DIRECTION_RTL
                        // RTL mirrors the shift to +72, while vertical pagers ignore layout
                        // direction.
                        if (isRtl) {
                            view.translationX = -viewOffset
                        } else {
                            view.translationX = viewOffset
                        }
                    } else {
                        view.translationY = viewOffset
                    }

                    i2++
                }
            }

            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val adapter = (host as ViewPager2).adapter
                val activity = listener as PurchaseConfirmationActivity
                // With three items only position 2 counts as last; a null adapter always gets the
                // other label.
                if (adapter != null && position + 1 == adapter.itemCount) {
                    activity.binding.button.setLabel(2132023104)
                } else {
                    activity.binding.button.setLabel(2132023103)
                }
            }

            1 -> {}

            2 -> {
                val adapter = (host as ViewPager2).adapter
                val activity = listener as UpdateModuleActivity
                if (adapter != null && position + 1 == adapter.itemCount) {
                    activity.binding.button.setLabel(2132018321)
                } else {
                    activity.binding.button.setLabel(2132018057)
                }
            }

            else -> {
                val handler = listener as Handler
                // Clears every pending callback and message on this Handler, not only ones posted
                // here, so each selection restarts the 4-second wait and only the latest
                // position's action runs.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(PostedAction(host as ViewPager2, position, 0), 4000L)
            }
        }
    }
}
