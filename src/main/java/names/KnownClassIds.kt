package names

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds

/** Class ids of the standard library the descriptor code looks up. */
object KnownClassIds {
    @JvmField
    val ENUM_ENTRIES: ClassId = StandardClassIds.INSTANCE.enumEntries
}
