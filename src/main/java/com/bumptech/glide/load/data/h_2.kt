package com.bumptech.glide.load.data

import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.InputStream

/**
 * Glide's rewinders under the name the code uses: over a stream, b is Glide's buffered stream
 * marked at its start so reset() rewinds it; over a file descriptor, e() rewinds it with Glide's
 * ParcelFileDescriptorRewinder and returns it.
 */
class h_2 {
    @JvmField val b: RecyclableBufferedInputStream?
    private val descriptorRewinder: ParcelFileDescriptorRewinder?

    constructor(stream: InputStream, pool: ArrayPool) {
        b = RecyclableBufferedInputStream(stream, pool).apply { mark(MARK_LIMIT) }
        descriptorRewinder = null
    }

    constructor(descriptor: ParcelFileDescriptor) {
        b = null
        descriptorRewinder = ParcelFileDescriptorRewinder(descriptor)
    }

    fun e(): ParcelFileDescriptor = descriptorRewinder!!.rewindAndGet()

    private companion object {
        /** How far a stream can be read and still rewound, as Glide's InputStreamRewinder marks it. */
        const val MARK_LIMIT = 5 * 1024 * 1024
    }
}
