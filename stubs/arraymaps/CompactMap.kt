// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt; it is Android's ArrayMap.
package arraymaps

typealias CompactMap = android.util.ArrayMap<Any?, Any?>
