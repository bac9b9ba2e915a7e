// Stand-in for a renamed kotlin-reflect internal: how a Java type is used (usage, raw/annotation flags, the type
// parameters being visited); only download.WorkoutUiUtils builds it.
package reflectattributes

import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import typeparams.ReminderFragmentEntryPoint

class TypeUsageAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val isForAnnotationParameter: Boolean,
    val isRaw: Boolean,
    val visitedTypeParameters: Set<ReminderFragmentEntryPoint>?,
    val kind: Int
)
