// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (a cached value and the store it came from).
package cache

/** When the value was cached ([timestamp], ms) and the store that holds it. */
class CachedValue(@JvmField val timestamp: Long, @JvmField val store: Lazy<Any?>)
