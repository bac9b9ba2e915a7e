// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt.
package pairs

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
