package app.reflect

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/** Names of the members the compiler adds to enum classes, and the name of kotlin.Result. */
object KnownTypes {
    @JvmField
    val VALUE_OF: Name = StandardNames.ENUM_VALUE_OF
    @JvmField
    val VALUES: Name = StandardNames.ENUM_VALUES
    @JvmField
    val ENTRIES: Name = StandardNames.ENUM_ENTRIES
    @JvmField
    val RESULT_FQ_NAME: FqName = StandardNames.RESULT_FQ_NAME
}
