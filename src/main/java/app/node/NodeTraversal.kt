package app.node

import android.view.View
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView
import app.vector.NodeStack
import util.chain.FocusNode

/** Lookups on Compose modifier nodes. */
object NodeTraversal {
    /** The view that hosts the node's composition; throws when the node is not attached. */
    @JvmStatic
    fun requireNode(node: DelegatableNode): View = node.requireView()

    /** The top of [stack], or null when it is empty or was never made. */
    @JvmStatic
    fun popOrNull(stack: NodeStack?): FocusNode? =
        if (stack == null || !stack.isNotEmpty()) null else stack.removeAt(stack.size - 1)

    /** Pushes [node]'s children so that the first child is popped first. */
    @JvmStatic
    fun pushChildren(stack: NodeStack, node: FocusNode) = node.children.asReversed().forEach { stack.push(it) }
}
