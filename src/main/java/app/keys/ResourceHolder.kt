package app.keys

/** Glide's cache-key updater of an option, under the name the code uses. */
typealias ResourceHolder<T> = com.bumptech.glide.load.Option.CacheKeyUpdater<T>
