/*
 * Forwards each ValueAnimator frame to one of many view types, picked by the integer kind fixed at
 * construction. On every frame the target is cast to the type its kind expects, then receives the
 * animated value or fraction, followed by an invalidate, a relayout or a posted redraw where the
 * branch does so. Kinds 0, 5, 6 and 10 need an animator producing Int values, and the other
 * branches that read animatedValue need Float values. A target or value of the wrong type makes
 * the cast throw on the first frame.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import app.animation.CubicBezierInterpolator
import app.chart.PieChartBase
import app.compat.ViewCompatHelper
import app.indicator.IndicatorItem
import app.slider.RingChartView
import app.state.AlphaLayerGroup
import app.state.AnimatedStateView
import app.touch.ProgressHolder
import com.github.guilhe.views.CircularProgressView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.heinrichreimersoftware.materialintro.view.InkPageIndicator
import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * target stays untyped until onAnimationUpdate, so a mismatch with kind only shows up once the
 * animation runs.
 */
class ViewAnimatorUpdateListener(@JvmField val target: Any, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    // The float argument is not used; this form always selects the progress view branch.
    constructor(view: CircularProgressView, value: Float) : this(view, 1)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Each kind from 0 to 14 has its own branch; any other number, negative or larger, falls
        // to else and expects an AnimatedStateView.
        when (kind) {
            0 -> {
                // Kind 0 stores the Int frame value on the view, then invalidates so the next draw
                // uses it.
                val intValue = valueAnimator.animatedValue as Int
                val valueView = target as ValueAnimatedView
                valueView.currentValue = intValue
                valueView.invalidate()
            }
            // Kind 2 ignores the animated value and only posts a redraw.
            2 -> (target as PieChartBase).postInvalidate()
            3 -> {
                val floatValue = valueAnimator.animatedValue as Float
                (target as BottomSheetBehavior<*>).i?.n(floatValue)
            }
            7 -> {
                // Kind 7 scales both axes equally; a value of 1.5f draws the text half again as
                // large.
                val scale = valueAnimator.animatedValue as Float
                val textView = target as TextView
                textView.scaleX = scale
                textView.scaleY = scale
            }
            // Kind 8, like else, passes the interpolated fraction, not the evaluated value.
            8 -> {
                (target as ProgressHolder).animationFraction = valueAnimator.animatedFraction
            }
            4 -> {
                val f2 = valueAnimator.animatedValue as Float
                (target as ExpandableLayout).setExpansion(f2)
            }
            5 -> {
                val i3 = valueAnimator.animatedValue as Int
                (target as CollapsingToolbarLayout).setScrimAlpha(i3)
            }
            6 -> {
                val view = target as View
                // Sets the height in pixels on the existing params; requestLayout is needed
                // because changing layoutParams alone starts no new measure pass.
                view.layoutParams.height = valueAnimator.animatedValue as Int
                view.requestLayout()
            }
            10 -> {
                val i9 = valueAnimator.animatedValue as Int
                (target as TabLayout).scrollTo(i9, 0)
            }
            14 -> {
                // Maps 0..1 to 0..255 with truncation, so 0.5f gives 127.5, stored as 127; both
                // layers get the same alpha.
                val alpha = ((valueAnimator.animatedValue as Float) * 255.0f).toInt()
                val alphaLayerGroup = target as AlphaLayerGroup
                alphaLayerGroup.firstLayer.setAlpha(alpha)
                alphaLayerGroup.secondLayer.setAlpha(alpha)
                alphaLayerGroup.hostView.invalidate()
            }
            13 -> {
                val indicatorItem = target as IndicatorItem
                // Only the entry at dotIndex changes, so each IndicatorItem drives a single dot.
                indicatorItem.pageIndicator.F[indicatorItem.dotIndex] = valueAnimator.animatedValue as Float
                indicatorItem.pageIndicator.postInvalidateOnAnimation()
            }
            11 -> (target as TextInputLayout).E0.k(valueAnimator.animatedValue as Float)
            12 -> {
                val floatValue2 = valueAnimator.animatedValue as Float
                val inkPageIndicator = target as InkPageIndicator
                inkPageIndicator.z = floatValue2
                inkPageIndicator.P.a(inkPageIndicator.z)
                inkPageIndicator.postInvalidateOnAnimation()
            }
            9 -> {
                val floatValue3 = valueAnimator.animatedValue as Float
                // Each label gets the same scale on both axes and is redrawn on its own before the
                // chart posts a redraw.
                for (badgeDrawable in (target as RingChartView).labels) {
                    badgeDrawable.pivotYFraction = 1.2f
                    badgeDrawable.scaleX = floatValue3
                    badgeDrawable.scaleY = floatValue3
                    badgeDrawable.opacity = CubicBezierInterpolator.interpolate(0.0f, 1.0f, 0.19f, 1.0f, floatValue3)
                    badgeDrawable.invalidateSelf()
                }
                // Reads the static map; the value itself is unused.
                ViewCompatHelper.viewMap
                (target as RingChartView).postInvalidateOnAnimation()
            }
            1 -> {
                val floatValue = valueAnimator.animatedValue as Float
                val progressView = target as CircularProgressView
                CircularProgressView.a(progressView, floatValue)
                progressView.actionCallback
            }
            else -> (target as AnimatedStateView).animationFraction = valueAnimator.animatedFraction
        }
    }
}
