package declarations

/** kotlin-reflect's type-parameter marker, under the name MultiRoleHolder's type-system role uses. */
typealias TypeParameterRef = kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
