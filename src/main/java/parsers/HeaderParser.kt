package parsers

/** A parser of image headers (Glide's ImageHeaderParser). */
typealias HeaderParser = com.bumptech.glide.load.ImageHeaderParser
