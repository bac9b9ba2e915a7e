// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package specialannotations

import kotlin.jvm.internal.Ref

class ContainerMarkerVisitor(val found: Ref.BooleanRef)

object SpecialAnnotations {
    val CLASS_IDS: Set<classnames.QualifiedClassId> = emptySet()
}
