/*
 * Immutable value bundling a class proto with the name resolver, metadata version and source
 * element used to read it.
 */
package metadata.deserialization

import Ee.S_2

data class ClassData(
    val nameResolver: Ze.f_2,
    val classProto: Xe.j_2,
    val metadataVersion: kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion,
    val sourceElement: S_2
)
