// Stand-in for renamed Compose layout-node internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt.
package layouttree

import androidx.compose.ui.layout.LayoutCoordinates
import modifiers.ModifierChainNode
import vectors.ObjectVector

/** A node that hands its work to a chain of delegates starting at [delegate]. */
open class DelegatingChainNode : ModifierChainNode() {
    @JvmField var delegate: ModifierChainNode? = null
}

/** A node told where it was placed. */
interface PositionAwareNode {
    fun onPositioned(coordinates: LayoutCoordinates)
}

/** Layout progress of a node: [stage] 5 is idle. */
class LayoutState {
    @JvmField var stage: Int = 0
    @JvmField var measurePending: Boolean = false
    @JvmField var layoutPending: Boolean = false
}

class NodeChain(@JvmField val head: ModifierChainNode)

class LayoutTreeNode(@JvmField val nodes: NodeChain) {
    @JvmField val delegate = LayoutState()
    @JvmField var deactivated: Boolean = false
    @JvmField var attached: Boolean = false
    @JvmField var needsPositionDispatch: Boolean = false
    private val childNodes = ObjectVector(arrayOfNulls<LayoutTreeNode>(16))

    fun isAttached(): Boolean = attached
    fun children(): ObjectVector = childNodes
}

object NodeChainUtils {
    @JvmStatic
    fun requireCoordinator(node: ModifierChainNode, kind: Int): LayoutCoordinates =
        node.coordinator ?: throw IllegalStateException("Node has no coordinator for kind $kind")

    @JvmStatic
    fun pop(stack: ObjectVector?): ModifierChainNode? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1) as ModifierChainNode
}
