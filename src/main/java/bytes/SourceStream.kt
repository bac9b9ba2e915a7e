package bytes

/** A stream of image bytes. */
typealias SourceStream = java.io.InputStream
