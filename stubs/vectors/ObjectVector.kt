// Stand-in for renamed Compose layout-node internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt.
package vectors

/** A growable array: [content] holds the first [size] elements. */
class ObjectVector(initial: Array<out Any?>) {
    var content: Array<Any?> = arrayOf(*initial)
        private set
    var size: Int = 0
        private set

    fun add(element: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = element
        return true
    }

    fun removeAt(index: Int): Any? {
        val element = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return element
    }
}
