// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (kotlin-reflect's class lookup request: the class id's package and relative name).
package app.lookup

import kotlin.reflect.jvm.internal.impl.name.FqName

class RequestedClassId(@JvmField val packageName: FqName, @JvmField val relativeName: FqName)

class LoadRequest(@JvmField val classId: RequestedClassId)
