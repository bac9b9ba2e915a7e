// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package metadataversion

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding

/** A metadata version; hands on to kotlin-reflect's MetadataVersion. */
class MetadataVersion(versionArray: IntArray, strictSemantics: Boolean) {
    @JvmField
    val version = kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion(versionArray, strictSemantics)

    fun isCompatible(other: MetadataVersion): Boolean = version.isCompatible(other.version)

    companion object {
        private val instance = kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE

        @JvmField
        val CURRENT = MetadataVersion(instance.toArray(), instance.isStrictSemantics)
    }
}

object StringArrayDecoder {
    @JvmStatic
    fun decode(encoded: Array<String>): ByteArray = BitEncoding.decodeBytes(encoded)
}
