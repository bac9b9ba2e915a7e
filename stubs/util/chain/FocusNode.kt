// Stand-in for renamed Compose modifier-node internals reached only by the merged library kinds of app/task/FocusActionFunction.kt and app/common2/LinearBarcodeWriter.kt.
package util.chain

/** A modifier node: its own kind bits, those of its subtree, the next node of its chain and its child nodes. */
open class FocusNode {
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateKindSet: Int = 0
    @JvmField var next: FocusNode? = null
    @JvmField var isAttached: Boolean = false
    @JvmField val children = ArrayList<FocusNode>()
    val node: FocusNode get() = this
    val nodeRef: FocusNode get() = this
}
