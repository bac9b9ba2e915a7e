// Stand-in for kotlin-reflect's descriptor checks under the renamed package the merged utils import; hands on to kotlin-reflect.
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object DescriptorUtils {
    @JvmStatic
    fun isCompanionObject(descriptor: DeclarationDescriptor?): Boolean =
        kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(descriptor)
}
