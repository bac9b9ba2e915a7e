package imageio

/** Glide's input stream that keeps the IOException a read threw, under the name the code uses. */
typealias ExceptionCapturingStream = com.bumptech.glide.util.ExceptionCatchingInputStream
