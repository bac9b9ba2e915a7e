// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package jvmmetadata

import metadata.StringResolver
import typetables.ProtoTypeTable

object ClassDescriptors {
    fun descriptorOf(classId: String): String = throw UnsupportedOperationException("kotlin-reflect internal")
}

abstract class JvmMetaVersion : metadata.VersionBase() {
    companion object {
        lateinit var CURRENT: JvmMetaVersion
    }
}

/**
 * Each of these throws UnsupportedOperationException, where kotlin-reflect's own proto helpers
 * return a signature or flag.
 */
object JvmProtoUtils {
    fun constructorSignature(proto: protos.ConstructorProto, nameResolver: StringResolver, typeTable: ProtoTypeTable): Any? =
        throw UnsupportedOperationException("kotlin-reflect internal")

    fun functionSignature(proto: protos.FunctionProto, nameResolver: StringResolver, typeTable: ProtoTypeTable): Any? =
        throw UnsupportedOperationException("kotlin-reflect internal")

    fun isMovedFromInterfaceCompanion(proto: protos.PropertyProto): Boolean = throw UnsupportedOperationException("kotlin-reflect internal")
}
