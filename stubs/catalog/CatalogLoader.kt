// Stand-in for the receiver target of the merged receiver's kind 9 (its class is not in the tree): the broadcast makes it reload.
package catalog

fun interface CatalogLoader {
    fun reload()
}
