package names

import kotlin.reflect.jvm.internal.impl.name.ClassId as ReflectClassId

// kotlin-reflect's class and package names under the names the descriptor helpers use (served:
// org.jetbrains.kotlin:kotlin-reflect).

typealias ClassId = ReflectClassId
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName

/** The short name of the class, in the call form the helpers use. */
fun ReflectClassId.shortClassName(): Name = shortClassName
