// Stand-ins for renamed Compose node internals (a delegatable node and the coordinator lookup); only app.common2.LinearBarcodeWriter reaches them.
package D0

interface DelegatableNodeRef

object NodeTraversal {
    /** The stand-in nodes have no layout coordinator to invalidate. */
    fun requireCoordinator(node: DelegatableNodeRef, kind: Int): Coordinator =
        throw UnsupportedOperationException("Compose node internal")

    interface Coordinator {
        fun invalidate()
    }
}
