package load

/** Glide's options of one load. */
typealias LoadOptions = com.bumptech.glide.load.Options
