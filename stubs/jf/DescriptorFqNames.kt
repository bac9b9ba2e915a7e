// Stand-in for a renamed kotlin-reflect internal (a descriptor's fully qualified name), handing on to kotlin-reflect's DescriptorUtils.
package jf

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

object DescriptorFqNames {
    fun fqNameOf(descriptor: DeclarationDescriptor): FqName = DescriptorUtils.getFqNameSafe(descriptor)
}
