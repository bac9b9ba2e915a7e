package app.buffers

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

object BufferUtils {
    /** Writes the buffer's remaining bytes to file (hands on to Glide's ByteBufferUtil). */
    @JvmStatic
    fun writeToFile(buffer: ByteBuffer, file: File) = ByteBufferUtil.toFile(buffer, file)

    /** Maps the file behind uri into memory, or null when it can't be opened (hands on to androidx.core). */
    @JvmStatic
    fun mmap(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
