// Stand-in for a renamed library buffer created with an initial capacity (no member is called).
package buffers

class SizedBuffer(capacity: Int) {
    @JvmField val items = ArrayList<Any?>(capacity)
}
