package load

/** Where Glide got a loaded image from (memory cache, disk cache, remote, local). */
typealias ImageSource = com.bumptech.glide.load.DataSource
