// Stand-in for a renamed Play-services/Material/Facebook parcel internal that only the merged library kinds of parcel/creators/TypedParcelCreator.kt reach.
package app.location

class StatusRecord(vararg val fields: Any?)

class TextTriple(val fifth: String?, val first: String?, val second: String?)

class LongIntRecord(val third: Long, val first: Int, val second: Int, val fourth: Long)

class IntPair(val first: Int, val second: Int)
