// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/helpers2/AppHelpers.kt reach.
package kreflect.inlineclasses

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kreflect.callers.Caller
import java.lang.reflect.Method

/**
 * Each throws UnsupportedOperationException, where kotlin-reflect's inline-class helpers return a
 * caller, class, method or receiver.
 */
object InlineClassSupport {
    fun wrapInlineClassAware(descriptor: Any?, caller: Caller, isDefault: Boolean): Caller =
        throw UnsupportedOperationException("kotlin-reflect internal")

    fun toInlineClass(descriptor: DeclarationDescriptor): Class<*>? = throw UnsupportedOperationException("kotlin-reflect internal")

    fun getUnboxMethod(inlineClass: Class<*>, descriptor: PropertyDescriptor): Method? =
        throw UnsupportedOperationException("kotlin-reflect internal")

    fun coerceReceiver(receiver: Any?, descriptor: PropertyDescriptor): Any? = throw UnsupportedOperationException("kotlin-reflect internal")
}
