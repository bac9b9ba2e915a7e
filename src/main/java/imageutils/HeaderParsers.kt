package imageutils

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream
import java.nio.ByteBuffer

/** The image type as the first parser that knows it reads it (Glide's ImageHeaderParserUtils). */
object HeaderParsers {
    @JvmStatic
    fun getTypeFromBuffer(parsers: List<ImageHeaderParser>, buffer: ByteBuffer): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers, buffer)

    @JvmStatic
    fun getTypeFromStream(parsers: List<ImageHeaderParser>, stream: InputStream, pool: ArrayPool): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers, stream, pool)
}
