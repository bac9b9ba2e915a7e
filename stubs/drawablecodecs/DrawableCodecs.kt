// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package drawablecodecs

class DrawableBytesTranscoder(@JvmField val bitmapPool: Any?, @JvmField val bitmapTranscoder: Any, @JvmField val gifTranscoder: Any, @JvmField val kind: Int)
