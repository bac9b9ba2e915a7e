// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package loading

class VisitorCallback(val kind: Int, val owner: Any?, val results: Any?)

class AnnotationDecoder(val module: modules.ModuleInfo, val missingClasses: MissingClasses) {
    fun decode(proto: protos.AnnotationProto, nameResolver: metadata.StringResolver): Any? = throw UnsupportedOperationException("kotlin-reflect internal")
}

interface DependencySource

interface MissingClasses
