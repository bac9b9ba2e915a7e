// Stand-in for Compose's renamed geometry Rect: a left, b top, c right, d bottom.
package k0

data class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
