// Stand-in for kotlin-reflect's companion-object mapping under the renamed package the merged utils import; hands on to kotlin-reflect.
package builtins

import kotlin.reflect.jvm.internal.impl.name.ClassId

object CompanionObjectMapping {
    val classIds: Set<ClassId>
        get() = kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping.INSTANCE.classIds
}
