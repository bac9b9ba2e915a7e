// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package protocore

interface ExtendableProto {
    fun getExtension(extension: Any?): Any?
}
