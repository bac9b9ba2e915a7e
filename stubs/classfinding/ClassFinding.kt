// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package classfinding

object ClassFinding {
    fun findBinaryClass(
        finder: classfinders.BinaryClassFinder,
        classId: classnames.QualifiedClassId,
        version: jvmmetadata.JvmMetaVersion
    ): reflectclasses.ReflectBinaryClass? = throw UnsupportedOperationException("kotlin-reflect internal")
}
