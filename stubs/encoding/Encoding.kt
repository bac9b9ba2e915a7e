// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (Glide resource encoding); options are Glide's.
package encoding

import java.io.File

typealias EncodeOptions = com.bumptech.glide.load.Options

/** Writes a resource to a file; [getEncodeStrategy] tells which form is cached (2 = transformed). */
interface FileEncoder {
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean
    fun getEncodeStrategy(reason: EncodeOptions): Int
}
