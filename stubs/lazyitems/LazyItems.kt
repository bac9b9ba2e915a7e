// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package lazyitems

import androidx.compose.runtime.State
import props.PropertyProvider

/** Reads the latest content lambda out of its state. */
class ContentLambda(@JvmField val latestContent: State<*>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = latestContent.value
}

/** A property reference to the value of a state (the remembered item provider). */
class StateValueReference(
    @JvmField val kind: Int,
    @JvmField val receiver: State<*>,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int
) : PropertyProvider, () -> Any? {
    override fun invoke(): Any? = receiver.value
}
