// Stand-in for renamed Compose runtime internals (its growable vector) reached only by the merged library kinds of app/task/FocusActionFunction.kt.
package app.vector

import util.chain.FocusNode

class NodeStack(private var content: Array<FocusNode?>) {
    var size: Int = 0
        private set

    fun push(node: FocusNode) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = node
    }

    fun isNotEmpty(): Boolean = size != 0

    fun removeAt(index: Int): FocusNode {
        val node = content[index]!!
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return node
    }
}
