// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package containerclasses

object ContainerClasses {
    fun find(
        container: protocontainers.ProtoOwner,
        property: Boolean,
        field: Boolean,
        isConst: Boolean?,
        isMovedFromInterfaceCompanion: Boolean,
        finder: classfinders.BinaryClassFinder,
        version: jvmmetadata.JvmMetaVersion
    ): reflectclasses.ReflectBinaryClass? = throw UnsupportedOperationException("kotlin-reflect internal")
}
