/*
 * Serves two unrelated roles depending on which constructor is used, and reuses the same fields
 * for both. Built from a string and a LoginButton, it shows the text in a ToolTipPopup anchored to
 * that button. The button is reached through a WeakReference, and show, dismiss and
 * removeScrollListener each return early when CrashGuard reports this object disabled and pass any
 * Throwable to CrashGuard. Built from animation parts, it precomputes a decay animation: a target
 * per component, the longest component duration and a zeroed end velocity, which the Animation
 * overrides then read. The methods that cast the shared fields work only with the constructor
 * whose types those casts expect.
 */
package app.tooltip

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.analytics.DataHolder
import app.animation.ControlClickListener
import app.animation.ExerciseCoroutineFinish
import app.animation.ExerciseCoroutineSync
import app.callbacks2.PremiumClickListener
import app.dispatch3.MultiTypeHandler
import app.exercise.detail.ViewClickHandler
import app.path.ActionButtonListener
import app.path.Animation
import app.path.AnimationConfig
import app.path.AnimationSpecs
import app.path.AppComponent
import app.path.LiveDataObserver
import app.ui.actions.ScrollSyncListener
import crashguard.CrashGuard
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ToolTipPopup
import java.lang.ref.WeakReference

/**
 * Shows a popup anchored to a view. The second constructor instead sets the
 * object up as a decay animation over animation vectors.
 */
class AnchoredTooltip : Animation {

    /**
     * In tooltip mode this holds the message String. In animation mode it holds the DataHolder
     * that carries the decay spec and the lazily made target, velocity and value vectors.
     */
    @JvmField
    val text: Any
    /**
     * In tooltip mode this is a WeakReference to the button, so the popup does not keep the view
     * reachable. In animation mode it is the AnimationConfig used for vector conversion.
     */
    @JvmField
    val anchorRef: Any
    @JvmField
    val context: Any?
    @JvmField
    var popupContent: Any? = null
    /**
     * Set to the ToolTipPopup once show() succeeds, and null before that. In animation mode it
     * holds a copy of the initial velocity, while popupContent holds the start vector.
     */
    @JvmField
    var tooltipView: Any? = null
    /**
     * In tooltip mode this is the ScrollSyncListener removed in removeScrollListener. In animation
     * mode it is the end value converted from the target vector.
     */
    @JvmField
    val scrollListener: Any?
    @JvmField
    var backgroundColor: Long = 0L
    /**
     * In tooltip mode this is the popup style. In animation mode it is the end-velocity vector
     * with its components clamped.
     */
    @JvmField
    var depthLevel: Any? = null

    constructor(text: String, anchor: LoginButton) {
        this.text = text
        this.anchorRef = WeakReference(anchor)
        this.context = anchor.context
        this.depthLevel = ToolTipPopup.Style.BLUE
        // In tooltip mode backgroundColor is passed to setNuxDisplayTime. In animation mode it
        // holds the duration in nanoseconds.
        backgroundColor = 6000L
        scrollListener = ScrollSyncListener(this, 5)
    }

    constructor(startValue: ActionButtonListener, startVector: AnimationConfig, context: Any?, endValue: LiveDataObserver) {
        val currentAnimation = DataHolder(startValue.floatSpec)
        this.text = currentAnimation
        this.anchorRef = startVector
        this.context = context
        // The initial value is converted to a vector once and becomes the start vector for every
        // later computation.
        val progressVal = startVector.convertToVector(context)
        this.popupContent = progressVal
        this.tooltipView = AnimationSpecs.copy(endValue)
        // The target vector is created only if it is missing, sized like the start vector, and its
        // components are overwritten in the loop below.
        if (currentAnimation.targetVector == null) {
            currentAnimation.targetVector = AnimationSpecs.newInstance(progressVal)
        }
        val target = currentAnimation.targetVector as LiveDataObserver? ?: uninitialized("targetVector")
        // Each target is the start value plus sign(velocity) × friction × density ×
        // exp(rate/(rate−1) × deceleration(velocity)). For example, a start of 100 with a negative
        // velocity and a computed distance of 40 gives a target of 60.
        for (i in 0 until target.size()) {
            val targetVector = currentAnimation.targetVector as LiveDataObserver? ?: uninitialized("targetVector")
            val startVal = progressVal.get(i)
            val endInitVal = endValue.get(i)
            val calculator = (currentAnimation.floatDecaySpec as MultiTypeHandler).flingCalculator as ExerciseCoroutineSync
            val mult = calculator.deceleration(endInitVal)
            val rate = ExerciseCoroutineFinish.decelerationRate
            val scale = calculator.friction * calculator.density
            val calcVal = (Math.exp(rate / (rate - 1.0) * mult) * scale).toFloat()
            targetVector.set(Math.signum(endInitVal) * calcVal + startVal, i)
        }
        val config = currentAnimation.targetVector as LiveDataObserver? ?: uninitialized("targetVector")
        this.scrollListener = startVector.convertFromVector(config)
        val initV = this.popupContent as LiveDataObserver
        if (currentAnimation.velocityVector == null) {
            currentAnimation.velocityVector = AnimationSpecs.newInstance(initV)
        }
        val v = currentAnimation.velocityVector as LiveDataObserver? ?: uninitialized("velocityVector")
        var maxDuration = 0L
        // Each component's duration is exp(deceleration/(rate−1)) seconds, truncated to whole
        // milliseconds and then scaled to nanoseconds. For example, 0.8005 s becomes 800 ms and
        // then 800,000,000 ns. The largest value across components is kept, and an empty vector
        // leaves it at 0.
        for (j in 0 until v.size()) {
            val delta = ((currentAnimation.floatDecaySpec as MultiTypeHandler).flingCalculator as ExerciseCoroutineSync)
                .deceleration(endValue.get(j))
            val sec = Math.exp(delta / (ExerciseCoroutineFinish.decelerationRate - 1.0))
            maxDuration = maxOf(maxDuration, (sec * 1000.0).toLong() * 1000000L)
        }
        backgroundColor = maxDuration
        // The velocity at the end time is copied so the clamping below does not touch the vector
        // velocityAt returned.
        val diff = currentAnimation.velocityAt(maxDuration, this.popupContent as LiveDataObserver, endValue)
        val zeroVector = AnimationSpecs.copy(diff)
        this.depthLevel = zeroVector
        for (k in 0 until zeroVector.size()) {
            val current = zeroVector.get(k)
            val adjusted = -0.0f
            // Each component is forced into [-0.0, 0.0]. For example, 3.5 becomes 0.0 and -2.0
            // becomes -0.0, so the stored end velocity is zero for every finite component.
            val setVal = current.coerceIn(adjusted, 0.0f)
            zeroVector.set(setVal, k)
        }
    }

    /**
     * This works only in animation mode; in tooltip mode anchorRef is a WeakReference and this
     * cast throws.
     */
    override fun getConfig(): AnimationConfig {
        return anchorRef as AnimationConfig
    }

    override fun isInfinite(): Boolean = false

    override fun getDurationNanos(): Long = backgroundColor

    /**
     * Before the end time, the velocity is computed from the start vector and the initial
     * velocity. From the end time on, the clamped vector made in the constructor is returned.
     */
    override fun getVectorAt(timeNanos: Long): LiveDataObserver {
        if (!AppComponent.isFinished(this, timeNanos)) {
            val p = popupContent as LiveDataObserver
            val v = tooltipView as LiveDataObserver
            return (text as DataHolder).velocityAt(timeNanos, p, v)
        }
        return depthLevel as LiveDataObserver
    }

    override fun getEndValue(): Any? = scrollListener

    /**
     * Before the end time, each component is the start value plus sign(initialVelocity) × distance
     * × distanceCoefficient(fraction), and the result is converted back to a value. The shared
     * valueVector buffer is overwritten on every call.
     */
    override fun getValueAt(timeNanos: Long): Any? {
        if (!AppComponent.isFinished(this, timeNanos)) {
            val convert = (anchorRef as AnimationConfig).convertFromVector
            val holder = text as DataHolder
            val start = popupContent as LiveDataObserver
            if (holder.valueVector == null) {
                holder.valueVector = AnimationSpecs.newInstance(start)
            }
            val values = holder.valueVector as LiveDataObserver? ?: uninitialized("valueVector")
            for (i in 0 until values.size()) {
                val h = holder.valueVector as LiveDataObserver? ?: uninitialized("valueVector")
                val startVal = start.get(i)
                val velocity = (tooltipView as LiveDataObserver).get(i)
                val spec = holder.floatDecaySpec as MultiTypeHandler
                // Integer division truncates, so 1,999,999 ns counts as 1 ms.
                val elapsedMillis = timeNanos / 1000000L
                val info = (spec.flingCalculator as ExerciseCoroutineSync).flingInfo(velocity)
                val duration = info.durationMillis
                // A zero fling duration gives a fraction of 1, which avoids dividing by zero.
                // Otherwise, 250 ms elapsed of a 1000 ms fling gives 0.25.
                val fraction = if (duration > 0L) elapsedMillis.toFloat() / duration else 1.0f
                h.set(
                    Math.signum(info.initialVelocity) * info.distance *
                        ControlClickListener.flingProgress(fraction).distanceCoefficient + startVal,
                    i
                )
            }
            val result = convert(holder.valueVector as LiveDataObserver? ?: uninitialized("valueVector"))
            return result
        }
        // Once the animation is finished, the precomputed end value is returned instead of being
        // recomputed.
        return scrollListener
    }

    override fun isFinishedAt(timeNanos: Long): Boolean {
        return AppComponent.isFinished(this, timeNanos)
    }

    /** Shows the text in the served Facebook login tooltip, anchored to the button while it is alive. */
    fun show() {
        if (CrashGuard.isDisabled(this)) return
        try {
            // If the button has already been collected, show returns without creating a popup.
            val anchor = (anchorRef as WeakReference<*>).get() as View? ?: return
            val popup = ToolTipPopup(this.text as String, anchor)
            popup.setStyle(depthLevel as ToolTipPopup.Style)
            popup.setNuxDisplayTime(backgroundColor)
            // The popup is kept so that dismiss can close it later.
            tooltipView = popup
            popup.show()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    /**
     * The scroll listener is removed first. Before show() has run, tooltipView is null, so only
     * the listener removal happens.
     */
    fun dismiss() {
        if (CrashGuard.isDisabled(this)) return
        try {
            this.removeScrollListener()
            (tooltipView as ToolTipPopup?)?.dismiss()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    /**
     * Returns quietly when the anchor has been collected or its ViewTreeObserver is null.
     */
    fun removeScrollListener() {
        if (CrashGuard.isDisabled(this)) return
        try {
            val anchor = (anchorRef as WeakReference<*>).get() as View? ?: return
            val observer = anchor.viewTreeObserver ?: return
            observer.removeOnScrollChangedListener(scrollListener as ScrollSyncListener)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }
}

/**
 * Returns Nothing, so it can follow ?: inside expressions; it throws an exception whose message
 * names the property that is missing.
 */
private fun uninitialized(name: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
