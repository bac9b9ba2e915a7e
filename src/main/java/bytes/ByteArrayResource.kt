package bytes

/** Glide's resource holding a byte array. */
typealias ByteArrayResource = com.bumptech.glide.load.resource.bytes.BytesResource
