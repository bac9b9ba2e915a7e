// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package protocontainers

interface ProtoOwner {
    val nameResolver: metadata.StringResolver
    val typeTable: typetables.ProtoTypeTable
}
