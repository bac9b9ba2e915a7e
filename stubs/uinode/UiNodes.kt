// Stand-in for renamed Compose layout-node internals (its depth-sorted node set) reached only by the merged library kinds of app/analytics/MultiRoleHolder.kt.
package uinode

/** A layout node as the depth-sorted set sees it. */
open class UiNode {
    @JvmField var depth: Int = 0
    @JvmField var attached: Boolean = false
    fun isAttached(): Boolean = attached
}

/** Orders nodes by depth, then by identity, so distinct nodes of one depth both stay in the set. */
class NodeOrdering(@JvmField val kind: Int) : Comparator<UiNode> {
    override fun compare(a: UiNode, b: UiNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class NodeTreeSet(ordering: NodeOrdering) : java.util.TreeSet<UiNode>(ordering)

/** Makes the map of node depths kept beside the set. */
class DepthMapInitializer private constructor() : () -> MutableMap<UiNode, Int> {
    override fun invoke(): MutableMap<UiNode, Int> = LinkedHashMap()

    companion object {
        @JvmField
        val INSTANCE = DepthMapInitializer()
    }
}
