// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package annotationnames

import kotlin.reflect.jvm.internal.impl.name.FqName

object AnnotationNames {
    /** kotlin.Metadata */
    @JvmField
    val PRIMARY_ANNOTATION = FqName("kotlin.Metadata")

    /** kotlin.jvm.internal.SerializedIr */
    @JvmField
    val SECONDARY_ANNOTATION = FqName("kotlin.jvm.internal.SerializedIr")
}
