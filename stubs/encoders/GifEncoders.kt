// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package encoders

class GifEncoderHelper(@JvmField val kind: Int, @JvmField val flag: Boolean)
