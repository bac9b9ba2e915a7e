/*
 * Gives the Kotlin built-in types for a declaration by handing its descriptor to
 * DescriptorUtilsKt.getBuiltIns, which finds them through the declaration's module.
 */
package builtinslookup

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** The built-in types seen from a declaration's module. */
object BuiltInsLookup {
    @JvmStatic
    fun getBuiltIns(descriptor: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(descriptor)
}
