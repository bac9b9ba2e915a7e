/*
 * Maps each of Java's three visibilities that Kotlin lacks to the descriptor visibility
 * kotlin-reflect uses for it, as one read-only map built when the object loads.
 */
package javadescriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.descriptors.java.JavaVisibilities
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities

/** The descriptor visibilities of Java's own visibilities (package, protected static, protected and package). */
object VisibilityMappings {
    @JvmField
    val mapping: Map<Visibility, DescriptorVisibility> = mapOf(
        JavaVisibilities.PackageVisibility.INSTANCE to JavaDescriptorVisibilities.PACKAGE_VISIBILITY,
        JavaVisibilities.ProtectedStaticVisibility.INSTANCE to JavaDescriptorVisibilities.PROTECTED_STATIC_VISIBILITY,
        JavaVisibilities.ProtectedAndPackage.INSTANCE to JavaDescriptorVisibilities.PROTECTED_AND_PACKAGE
    )
}
