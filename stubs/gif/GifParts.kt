// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package gif

import android.content.Context

class GifImage

class GifBufferDecoder(@JvmField val context: Context, @JvmField val parsers: List<*>, @JvmField val bitmapPool: Any?, @JvmField val arrayPool: Any?)

class GifStreamDecoder(@JvmField val parsers: List<*>, @JvmField val bufferDecoder: GifBufferDecoder, @JvmField val arrayPool: Any?)

class GifFrameDecoder(@JvmField val bitmapPool: Any?)
