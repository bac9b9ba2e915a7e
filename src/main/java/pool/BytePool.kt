package pool

/** A pool of byte arrays (Glide's ArrayPool). */
typealias BytePool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
