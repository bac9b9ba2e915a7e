// Stand-in for kotlin-reflect's renamed graph-walk neighbours interface: e(node) lists the node's neighbours.
package Cf

interface b_2 {
    fun e(o: Any): Iterable<Any?>
}
