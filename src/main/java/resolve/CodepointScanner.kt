package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

/** Descriptor look-ups of kotlin-reflect: the kind of a class and the module a declaration is in. */
object CodepointScanner {
    /** True when descriptor is a class of this kind. */
    @JvmStatic
    fun isKind(descriptor: DeclarationDescriptor?, kind: ClassKind): Boolean =
        descriptor is ClassDescriptor && descriptor.kind == kind

    @JvmStatic
    fun getModule(descriptor: DeclarationDescriptor): ModuleDescriptor = DescriptorUtils.getContainingModule(descriptor)
}
