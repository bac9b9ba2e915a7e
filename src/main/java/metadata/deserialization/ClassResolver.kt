package metadata.deserialization

import metadata.names.ClassIdHolder

/** Finds the serialized data of a class by its id; null when this source has none for it. */
interface ClassResolver {
    fun resolveClass(classId: ClassIdHolder): kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData?
}
