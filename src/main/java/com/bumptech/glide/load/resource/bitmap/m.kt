package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Glide's Downsampler decode callbacks under the names the code implements them by: [D] when the
 * image bounds have been read, [H] when the bitmap is decoded.
 */
interface m : Downsampler.DecodeCallbacks {
    fun D()

    fun H(bitmap: Bitmap?, pool: BitmapPool)

    override fun onObtainBounds() = D()

    override fun onDecodeComplete(bitmapPool: BitmapPool, downsampled: Bitmap) = H(downsampled, bitmapPool)
}
