// Stand-ins for renamed kotlin-reflect internals (JVM types of signatures and their factory); only app.common2.LinearBarcodeWriter reaches them.
package Ve

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

open class JvmTypeRef

class PrimitiveJvmType(val primitiveType: JvmPrimitiveType?) : JvmTypeRef()

class ObjectJvmType(val internalName: String) : JvmTypeRef()

object TypeFactory {
    fun createObjectType(internalName: String): JvmTypeRef = ObjectJvmType(internalName)
}
