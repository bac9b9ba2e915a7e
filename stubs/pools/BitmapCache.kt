// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt; it is Glide's bitmap pool.
package pools

typealias BitmapCache = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
