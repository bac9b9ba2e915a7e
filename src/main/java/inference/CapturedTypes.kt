package inference

// kotlin-reflect's captured types, under the names MultiRoleHolder's type-system role uses.

typealias CapturedTypeNode = kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType

typealias CapturedProjection = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
