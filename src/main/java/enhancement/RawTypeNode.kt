package enhancement

/** kotlin-reflect's raw Java type, under the name MultiRoleHolder's type-system role uses. */
typealias RawTypeNode = kotlin.reflect.jvm.internal.impl.types.RawType
