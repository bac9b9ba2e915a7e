// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package reflectids

object ReflectClassIds {
    fun classIdOf(klass: Class<*>): classnames.QualifiedClassId = throw UnsupportedOperationException("kotlin-reflect internal")
}
