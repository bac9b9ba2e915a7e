// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package propertysignatures

import binaryclasses.MemberSig
import metadata.StringResolver
import protos.PropertyProto
import typetables.ProtoTypeTable

/**
 * Both functions always throw in this stub, unlike kotlin-reflect, which builds the property's
 * member signature from the proto or gives null.
 */
object PropertySignatures {
    fun of(
        proto: PropertyProto, nameResolver: StringResolver, typeTable: ProtoTypeTable,
        field: Boolean, synthetic: Boolean, fieldFlagSupported: Boolean
    ): MemberSig? = throw UnsupportedOperationException("kotlin-reflect internal")

    fun ofWithDefaults(
        proto: PropertyProto, nameResolver: StringResolver, typeTable: ProtoTypeTable,
        field: Boolean, synthetic: Boolean, mask: Int
    ): MemberSig? = throw UnsupportedOperationException("kotlin-reflect internal")
}
