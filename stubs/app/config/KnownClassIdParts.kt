// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package app.config

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object KnownClassIds {
    /** java.lang.annotation.Repeatable, whose `value` names the container annotation. */
    @JvmField
    val VALUE_ANNOTATION: ClassId = ClassId(FqName("java.lang.annotation"), Name.identifier("Repeatable"))
}
