package kreflect.errors

/** kotlin-reflect's internal error under the name the merged reflect helpers use. */
typealias ReflectionInternalError = kotlin.reflect.jvm.internal.KotlinReflectionInternalError
