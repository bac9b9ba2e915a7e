package kreflect.descriptorutils

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

/** kotlin-reflect's descriptor names, as the merged reflect helpers ask for them. */
object DescriptorNames {
    fun getFqName(descriptor: DeclarationDescriptor): FqNameUnsafe = DescriptorUtils.getFqName(descriptor)
}
