// Stand-in for renamed protobuf extension-set internals reached only by the merged library kinds of app/analytics/MultiRoleHolder.kt; values go to protobuf's CodedOutputStream.
package wire

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream

/** Field kinds with the wire type of their tag. */
enum class FieldKind(@JvmField val wireType: Int) {
    VARINT(0), FIXED64(1), LENGTH_DELIMITED(2), GROUP(3), FIXED32(5)
}

class FieldInfo(@JvmField val number: Int, @JvmField val type: FieldKind, @JvmField val repeated: Boolean)

/** A nested message written inside a group. */
interface MessagePart {
    fun writeTo(output: Any)
}

/** The extension fields of a message, in number order. */
class FieldStore(@JvmField val fields: Map<FieldInfo, Any?>) {
    companion object {
        @JvmField
        val EMPTY = FieldStore(emptyMap())

        /** Writes one value (its tag already written) to [output], a CodedOutputStream. */
        @JvmStatic
        fun writeValue(output: Any, kind: FieldKind, value: Any?) {
            val out = output as CodedOutputStream
            when (kind) {
                FieldKind.VARINT -> if (value is Boolean) out.writeBoolNoTag(value) else out.writeInt64NoTag((value as Number).toLong())
                FieldKind.FIXED64 -> out.writeFixed64NoTag(if (value is Double) java.lang.Double.doubleToRawLongBits(value) else (value as Number).toLong())
                FieldKind.FIXED32 -> out.writeFixed32NoTag(if (value is Float) java.lang.Float.floatToRawIntBits(value) else (value as Number).toInt())
                FieldKind.LENGTH_DELIMITED -> when (value) {
                    is String -> out.writeStringNoTag(value)
                    is ByteArray -> out.writeByteArrayNoTag(value)
                    else -> out.writeBytesNoTag(value as ByteString)
                }
                FieldKind.GROUP -> (value as MessagePart).writeTo(out)
            }
        }
    }
}

class ExtendableMessage(@JvmField val extensions: FieldStore)
