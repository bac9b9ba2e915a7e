// Stand-in for a renamed protobuf internal (a coded output stream) that the merged message writer of
// app/analytics/MultiRoleHolder.kt writes field tags to.
package com.squareup.picasso

import java.io.OutputStream

open class x_2(@JvmField val out: OutputStream) {
    /** Writes the tag of field fieldNumber with wireType as a varint. */
    fun z(fieldNumber: Int, wireType: Int) {
        var value = (fieldNumber shl 3) or wireType
        while (value and 0x7F.inv() != 0) {
            out.write((value and 0x7F) or 0x80)
            value = value ushr 7
        }
        out.write(value)
    }
}
