// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package names

import kotlin.reflect.jvm.internal.impl.name.StandardClassIds

/** Built-in packages and class ids, handed on from kotlin-reflect's StandardClassIds. */
object BuiltInPackages {
    @JvmField
    val BASE_PACKAGE: FqName = StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE()

    @JvmField
    val IDENTIFIER_PACKAGE: FqName = StandardClassIds.INSTANCE.getBASE_REFLECT_PACKAGE()

    @JvmField
    val CLASS_PACKAGE: FqName = StandardClassIds.INSTANCE.getBASE_COLLECTIONS_PACKAGE()

    @JvmField
    val SUFFIX_CLASS_ID: ClassId = StandardClassIds.INSTANCE.getArray()
}
