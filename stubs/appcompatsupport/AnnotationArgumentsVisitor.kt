// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package appcompatsupport

class AnnotationArgumentsVisitor(
    val loader: Any?,
    val annotationClass: Any?,
    val annotationClassId: classnames.QualifiedClassId,
    val result: List<*>,
    val source: descriptors.SourceOrigin
) {
    fun visitArguments(annotation: Annotation, annotationClass: Class<*>): Unit = throw UnsupportedOperationException("kotlin-reflect internal")
}
