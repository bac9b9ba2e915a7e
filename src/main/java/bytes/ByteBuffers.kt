package bytes

import com.bumptech.glide.util.ByteBufferUtil
import java.io.InputStream
import java.nio.ByteBuffer

/** Byte buffer helpers (Glide's ByteBufferUtil). */
object ByteBuffers {
    /** Moves the buffer back to its start. */
    @JvmStatic
    fun rewind(buffer: ByteBuffer): ByteBuffer = ByteBufferUtil.rewind(buffer)
}

/** A stream over the buffer's remaining bytes (Glide's ByteBufferUtil.toStream). */
fun ByteBufferStream(buffer: ByteBuffer): InputStream = ByteBufferUtil.toStream(buffer)
