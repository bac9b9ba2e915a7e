// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package classlookup

object ClassLookup {
    fun findAcrossDependencies(
        module: modules.ModuleInfo,
        classId: classnames.QualifiedClassId,
        missingClasses: loading.MissingClasses
    ): Any? = throw UnsupportedOperationException("kotlin-reflect internal")
}
