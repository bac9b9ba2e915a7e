package transcode

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/** Glide's transcoder from a loaded Bitmap to its encoded bytes. */
typealias BitmapTranscoder = ResourceTranscoder<Bitmap, ByteArray>
