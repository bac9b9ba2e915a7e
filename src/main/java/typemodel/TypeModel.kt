/*
 * Plain aliases with no code of their own, so a TypeRef value is any KotlinTypeMarker and needs a
 * cast to reach kotlin-reflect's concrete classes.
 */
package typemodel

// kotlin-reflect's type-checker marker types, under the names MultiRoleHolder's type-system role uses.

typealias TypeRef = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

typealias SimpleTypeRef = kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

typealias ConstructorRef = kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

typealias CapturedTypeRef = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker

typealias ArgumentListRef = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker

typealias ArgumentList = kotlin.reflect.jvm.internal.impl.types.model.ArgumentList

/**
 * An enum; TypeHelpers.captureArguments passes its FOR_SUBTYPING value.
 */
typealias CaptureMode = kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
