// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package visitors

import annotations.AnnotationArgumentVisitor

class IndexedArgumentVisitor(@JvmField val owner: Any?, @JvmField val kind: Int) : AnnotationArgumentVisitor
