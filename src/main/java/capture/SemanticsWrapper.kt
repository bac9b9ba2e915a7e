package capture

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import platform.NodeEntry
import platform.SnapshotEntry

/**
 * Content capture of a Compose host view: keeps the semantics snapshot of the last pass and reports
 * text changes by node id (the hub a_2, kind 12, runs the pass). The tree comes from Compose's
 * SemanticsOwner.
 */
class SemanticsWrapper(
    hostView: View,
    owner: SemanticsOwner,
    private val onTextChanged: (Int, String) -> Unit,
    private val onNodeRemoved: (Int) -> Unit = {}
) {
    /** The host view and its semantics owner, under the names the pass reads. */
    class Host(val view: View, owner: SemanticsOwner) {
        val semanticsOwner = OwnerRef(owner)

        /** Measures and lays the host out again when a layout is pending. */
        fun measureAndLayout(sendPointerUpdate: Boolean) {
            if (view.isLayoutRequested && view.width > 0 && view.height > 0) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
                )
                view.layout(view.left, view.top, view.right, view.bottom)
            }
        }
    }

    class OwnerRef(private val owner: SemanticsOwner) {
        fun rootNode(): SemanticsNode = owner.rootSemanticsNode
    }

    /**
     * The nodes of one pass in open-addressed layout: metadata holds one byte a slot, eight a group
     * (0x80 empty, below 0x80 taken), plus one closing group; keys and values are indexed by slot.
     */
    class NodeMap(entries: List<NodeEntry>) {
        private val byId = HashMap<Int, NodeEntry>()
        val keys: IntArray
        val values: Array<Any?>
        val metadata: LongArray

        init {
            val groups = entries.size / 8 + 1
            keys = IntArray(groups * 8)
            values = arrayOfNulls(groups * 8)
            metadata = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
            entries.forEachIndexed { slot, entry ->
                byId[entry.node.id] = entry
                keys[slot] = entry.node.id
                values[slot] = entry
                metadata[slot shr 3] = metadata[slot shr 3] and (0xffL shl ((slot and 7) shl 3)).inv()
            }
        }

        fun get(key: Int): NodeEntry? = byId[key]
    }

    val view = Host(hostView, owner)
    var enabled = true
    var checkingForChanges = false
    val previousSemanticsNodes = HashMap<Int, SnapshotEntry>()
    var previousSemanticsRoot = SnapshotEntry(owner.rootSemanticsNode, currentSemanticsNodes())

    fun isEnabled(): Boolean = enabled

    /** Every node of the tree as it is now, root first. */
    fun currentSemanticsNodes(): NodeMap {
        val nodes = ArrayList<NodeEntry>()
        val pending = ArrayDeque<SemanticsNode>()
        pending.add(view.semanticsOwner.rootNode())
        while (pending.isNotEmpty()) {
            val node = pending.removeFirst()
            nodes.add(NodeEntry(node))
            pending.addAll(node.children)
        }
        return NodeMap(nodes)
    }

    /** Reports the children of the subtree that left it since the snapshot. */
    fun sendSemanticsChanges(newNode: SemanticsNode, oldNode: SnapshotEntry) {
        val current = newNode.children.map { it.id }.toSet()
        for (id in oldNode.childIds) {
            if (id !in current) onNodeRemoved(id)
        }
        for (child in newNode.children) {
            previousSemanticsNodes[child.id]?.let { sendSemanticsChanges(child, it) }
        }
    }

    /** Stores the subtree's nodes as the snapshot the next pass compares with. */
    fun updateSemanticsCopy(newNode: SemanticsNode, oldNode: SnapshotEntry) {
        val current = currentSemanticsNodes()
        for (child in newNode.children) {
            if (current.get(child.id) != null) {
                previousSemanticsNodes[child.id] = SnapshotEntry(child, current)
                updateSemanticsCopy(child, previousSemanticsNodes[child.id]!!)
            }
        }
    }

    fun notifyTextChanged(id: Int, text: String) = onTextChanged(id, text)
}
