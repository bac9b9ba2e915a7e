package com.bumptech.glide.load.engine

/** Glide's disk-cache strategies under the name the code uses; b caches nothing. */
object l_2 {
    @JvmField
    val b: DiskCacheStrategy = DiskCacheStrategy.NONE
}
