/*
 * Aliases kotlin-reflect's class, class-kind and classifier descriptors, and gives the internal
 * descriptor visibility, which the getter reads from DescriptorVisibilities on each access rather
 * than storing.
 */
package kreflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility

// kotlin-reflect's descriptors under the names the merged reflect helpers use.
typealias ClassInfo = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

typealias ClassKindTag = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

typealias Classifier = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

object Visibilities {
    val internalVisibility: DescriptorVisibility get() = DescriptorVisibilities.INTERNAL
}
