/*
 * Wraps kotlin-reflect's descriptor tests so the reflect helpers can call them through two
 * objects; the companion and inline-class checks pass their argument straight to kotlin-reflect's
 * own utilities.
 */
package kreflect.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt

// kotlin-reflect's descriptor checks, as the merged reflect helpers ask for them.
object DescriptorChecks {
    fun isCompanionObject(descriptor: DeclarationDescriptor?): Boolean = DescriptorUtils.isCompanionObject(descriptor)

    /**
     * A null or non-class descriptor gives false, so callers need not cast or null-check first.
     */
    fun isKind(descriptor: DeclarationDescriptor?, kind: ClassKind): Boolean =
        descriptor is ClassDescriptor && descriptor.kind == kind
}

object InlineClassChecks {
    fun isUnderlyingPropertyOfInlineClass(descriptor: VariableDescriptor): Boolean =
        InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(descriptor)
}
