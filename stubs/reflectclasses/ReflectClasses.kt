// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package reflectclasses

class AnnotationSourceRef(val annotation: Annotation) : descriptors.SourceOrigin

interface ReflectBinaryClass {
    val klass: Class<*>
    val header: Header

    interface Header {
        val metadataVersion: Any
    }
}
