// Stand-in for a renamed datatransport internal: a section run while the event store is held (its result from c()).
package c5

interface a_2<T> {
    fun c(): T
}
