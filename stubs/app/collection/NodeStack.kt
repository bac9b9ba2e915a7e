// Stand-in for Compose runtime's MutableVector under the renamed name the code uses: a growable list whose initial capacity is the given array's size.
package app.collection

class NodeStack<T>(initial: Array<T?>) : ArrayList<T>(initial.size) {
    /** The elements, in order (MutableVector's content). */
    val items: List<T> get() = this
}
