package app.encoding

import java.io.File

/** Options handed to an encoder. */
class EncodeOptions

/** Writes a resource to a file. getType tells how the result is stored (1: the source data). */
interface EncoderProvider {
    fun encode(resource: Any?, file: File, options: EncodeOptions): Boolean
    fun getType(options: EncodeOptions): Int
}
