// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package adapters

class AnimatedImageHelper(@JvmField val kind: Int, @JvmField val parsers: List<*>, @JvmField val arrayPool: Any?)

class DrawableEncoder(@JvmField val kind: Int, @JvmField val bitmapPool: Any?, @JvmField val encoder: Any?)
