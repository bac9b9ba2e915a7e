package app.animation

import android.animation.TypeEvaluator

/** An animator's value evaluator: the value at fraction between startValue and endValue. */
interface PathListener : TypeEvaluator<Any?> {
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any?
}
