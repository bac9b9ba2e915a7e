// Stand-in for kotlin-reflect's renamed ProtoContainer; only the merged reflect kinds reach it.
package Vc

/** The container of a deserialized member: b its name resolver, d its source element. */
abstract class a_2(@JvmField val b: Any?, @JvmField val d: Any?)
