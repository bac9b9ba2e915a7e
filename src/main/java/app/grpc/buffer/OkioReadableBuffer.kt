/*
 * Wraps a segmented byte buffer so it can serve as an io.grpc.internal.c_2. It reads single bytes,
 * reads byte arrays, skips bytes, and writes bytes out to an OutputStream, all taken from the
 * wrapped buffer. Each override turns end-of-data failures into IndexOutOfBoundsException, and a
 * read always consumes the bytes it returns.
 */
package app.grpc.buffer

import Uf.I_2
import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * Readable buffer backed by a segmented [Uf.j_2] byte buffer.
 */
class OkioReadableBuffer(
    val buffer: Uf.j_2
) : io.grpc.internal.c_2() {
    /**
     * Reads one byte and masks it with 0xFF, so a stored -1 is returned as 255 and the result
     * always lies in 0..255.
     */
    override fun m(): Int {
        return try {
            buffer.readByte().toInt() and 0xFF
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun q(): Int {
        return buffer.b.toInt()
    }

    /**
     * The returned reader wraps a new Uf.j_2 that is filled from this buffer through z with the
     * requested length.
     */
    override fun h(length: Int): io.grpc.internal.c_2 {
        val newBuf = Uf.j_2()
        newBuf.z(buffer, length.toLong())
        return OkioReadableBuffer(newBuf)
    }

    override fun u(length: Int) {
        try {
            buffer.skip(length.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    /**
     * Copying into a ByteBuffer is not supported, and every call throws.
     */
    override fun l(dest: ByteBuffer) {
       throw UnsupportedOperationException()
    }

    override fun j(offset: Int, dest: ByteArray, length: Int) {
        var remaining = length
        var off = offset
        // buffer.read may return fewer bytes than asked, so the loop repeats, moving the offset
        // forward each time, until length bytes arrive; -1 means the data ran out first.
        while (remaining > 0) {
            val read = buffer.read(dest, off, remaining)
            if (read == -1) {
                throw IndexOutOfBoundsException("EOF trying to read " + remaining + " bytes")
            }
            remaining -= read
            off += read
        }
    }

    override fun k(dest: OutputStream, length: Int) {
        var remaining = length.toLong()
        Uf.b_2.f(buffer.b, 0L, remaining)
        var segment = buffer.a
        // Copy segment by segment, releasing each one once it is fully consumed
        while (remaining > 0L) {
            // Each pass copies at most what is left in the current segment, between its b and c
            // positions.
            val toCopy = minOf(remaining, (segment!!.c - segment.b).toLong()).toInt()
            dest.write(segment.a, segment.b, toCopy)
            segment.b += toCopy
            buffer.b -= toCopy.toLong()
            remaining -= toCopy.toLong()
            // The head is moved to the next segment before the used one is handed to I_2.a, so the
            // buffer never points at a handed-off segment.
            if (segment.b == segment.c) {
                val next = segment.a()
                buffer.a = next
                I_2.a(segment)
                segment = next
            }
        }
    }

    override fun close() {
        buffer.a()
    }
}
