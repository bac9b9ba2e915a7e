// Stand-in for kotlin-reflect's renamed array-argument collector, reached only by core/BodyInfoRepository's kind 18.
package core

/** The elements of an array argument, as they are read. */
class ArrayArgumentCollector {
    @JvmField
    val elements = ArrayList<Any?>()
}
