package app.util2

import java.io.InputStream

/** Stream helpers of the model loader. */
object FloatFormatter {
    /** Every remaining byte of the stream. */
    @JvmStatic
    fun readStreamBytes(stream: InputStream): ByteArray = stream.readBytes()
}
