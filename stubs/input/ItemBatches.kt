// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package input

class ItemBatch(@JvmField val items: List<*>)
