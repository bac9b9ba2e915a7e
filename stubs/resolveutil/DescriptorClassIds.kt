// Stand-in for kotlin-reflect's descriptor class ids under the renamed package the merged utils import; hands on to kotlin-reflect.
package resolveutil

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object DescriptorClassIds {
    @JvmStatic
    fun getClassId(descriptor: ClassifierDescriptor): ClassId? = DescriptorUtilsKt.getClassId(descriptor)
}
