package utils

import java.io.InputStream

/** Stream helpers. */
object StreamUtils {
    /** Every remaining byte of the stream; the stream is closed afterwards. */
    @JvmStatic
    fun readAll(stream: InputStream): ByteArray = stream.use { it.readBytes() }
}
