package errortypes

// kotlin-reflect's error types, under the names MultiRoleHolder's type-system role uses.

typealias ErrorKind = kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

typealias ErrorTypes = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
