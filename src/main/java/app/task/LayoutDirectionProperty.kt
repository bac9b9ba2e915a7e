/*
 * Exposes a receiver's layout direction as a mutable property: reading calls
 * getOwnerLayoutDirection on it, and writing passes the receiver and new value to
 * applyLayoutDirection.
 */
package app.task

import app.density.LayoutDirectionValue
import kotlin.jvm.internal.MutablePropertyReference0Impl

public class LayoutDirectionProperty(receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    public override fun get(): Any? = (receiver as LayoutDirectionOwner).getOwnerLayoutDirection()

    public override fun set(value: Any?) { LayoutDirectionOwner.applyLayoutDirection(receiver as LayoutDirectionOwner, value as LayoutDirectionValue) }
    
}
