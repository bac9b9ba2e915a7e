// Stand-in for renamed kotlin-reflect internals (inline/value class checks), handing on to kotlin-reflect's InlineClassesUtils; only app.common2.LinearBarcodeWriter reaches it.
package ff

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt

object InlineClassChecks {
    fun isValueClass(descriptor: Any?): Boolean =
        descriptor is DeclarationDescriptor && InlineClassesUtilsKt.isValueClass(descriptor)

    fun isInlineClass(descriptor: Any?): Boolean =
        descriptor is DeclarationDescriptor && InlineClassesUtilsKt.isInlineClass(descriptor)

    /** The stand-in types carry no multi-field value classes. */
    fun needsFlattening(type: kotlin.reflect.jvm.internal.impl.types.y_2): Boolean = false
}
