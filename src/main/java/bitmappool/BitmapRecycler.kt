package bitmappool

/** Glide's bitmap pool, under the name the decode callbacks use. */
typealias BitmapRecycler = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
