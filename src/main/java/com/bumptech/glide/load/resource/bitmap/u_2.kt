package com.bumptech.glide.load.resource.bitmap

/** Glide's buffered input stream with a pooled buffer and mark/reset, under the name the code calls it by. */
typealias u_2 = RecyclableBufferedInputStream
