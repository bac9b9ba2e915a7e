/*
 * Declares the queries one by one, with no implementation here, over typemodel's marker aliases
 * and kotlin-reflect's concrete classes. Parameters come in as markers, while many results are
 * concrete classes such as SimpleType, TypeConstructor or TypeProjection, so an implementer has to
 * cast down. TypeHelpers answers a number of these queries under the same names through
 * kotlin-reflect's classic type system context. Five of its versions take a TypeOperations first,
 * so an implementation can pass itself along.
 */
package typesystem

import declarations.TypeParameterRef
import inference.CapturedProjection
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import typemodel.ArgumentListRef
import typemodel.CaptureMode
import typemodel.CapturedTypeRef
import typemodel.ConstructorRef
import typemodel.SimpleTypeRef
import typemodel.TypeRef

/**
 * The queries of kotlin-reflect's classic type system, in the form MultiRoleHolder's type-system
 * role answers them: each takes the type it asks about as its first parameter.
 */
interface TypeOperations {
    fun isCapturedType(type: SimpleTypeRef): Boolean
    /**
     * Takes any TypeRef and yields a concrete SimpleType, whereas upperBound needs a FlexibleType
     * and gives a nullable result.
     */
    fun upperBoundIfFlexible(type: TypeRef): SimpleType
    fun capturedConstructor(type: CapturedTypeRef): CapturedTypeConstructorMarker
    fun isClassType(type: SimpleTypeRef): Boolean
    fun isInferenceCaptured(type: CapturedTypeRef): Boolean
    fun prepareType(type: SimpleTypeRef)
    /**
     * Null stands for a type that is not definitely-not-null; TypeHelpers.asWrappedType, of this
     * exact shape, returns the context's answer cast down.
     */
    fun asWrappedType(type: SimpleTypeRef): DefinitelyNotNullType?
    fun transformType(type: TypeRef): TypeRef
    fun originalOf(type: DefinitelyNotNullType): SimpleTypeRef?
    fun isDenotable(constructor: ConstructorRef): Boolean
    fun isFinalClassConstructor(constructor: ConstructorRef): Boolean
    /**
     * Takes any TypeRef, while TypeHelpers.validateFlexible takes a FlexibleType, so handing on to
     * it needs a cast; that version checks both bounds.
     */
    fun validateFlexible(type: TypeRef)
    fun parameterAt(constructor: ConstructorRef, index: Int): TypeParameterRef
    fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType
    fun isIntersectionConstructor(constructor: ConstructorRef): Boolean
    fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleTypeRef
    fun validateType(type: SimpleTypeRef)
    fun constructorOfType(type: TypeRef): TypeConstructor
    fun hasFlexibleNullability(type: UnwrappedType): Boolean
    /**
     * The result is kotlin-reflect's TypeCheckerState.SupertypesPolicy for the given type;
     * TypeHelpers' version takes the operations object as well.
     */
    fun substitutionPolicy(type: SimpleTypeRef): TypeCheckerState.SupertypesPolicy
    fun supertypesOf(constructor: ConstructorRef): Collection<TypeRef>
    fun argumentCount(type: TypeRef): Int
    fun argumentList(type: SimpleTypeRef): ArgumentListRef
    /**
     * index counts from 0 and stays below argumentCount(type); argumentOrNull is the nullable
     * form, taking a SimpleTypeRef.
     */
    fun argumentAt(type: TypeRef, index: Int): TypeProjection
    fun lowerBoundIfFlexible(type: TypeRef): SimpleType
    fun projectionType(projection: TypeProjection): TypeRef?
    fun isIntegerLiteralType(type: SimpleTypeRef): Boolean
    fun areIdentical(first: SimpleTypeRef, second: SimpleTypeRef): Boolean
    /**
     * listSize and argumentInList read an ArgumentListRef such as argumentList gives, with indices
     * from 0 below listSize.
     */
    fun listSize(list: ArgumentListRef): Int
    fun parameterCount(constructor: ConstructorRef): Int
    /**
     * TypeHelpers' version gives null at once for any type that is not a FlexibleTypeMarker,
     * before the context is asked.
     */
    fun asDynamicType(type: TypeRef): DynamicTypeMarker?
    fun argumentInList(list: ArgumentListRef, index: Int): TypeProjection
    fun isMarkedNullable(type: SimpleTypeRef): Boolean
    fun asSimpleType(type: TypeRef): SimpleType?
    fun ensureConstructor(type: SimpleTypeRef, constructor: ConstructorRef)
    /**
     * Reads a FlexibleType's bound; the result is typed nullable here and in TypeHelpers, which
     * reads the property straight off the type.
     */
    fun lowerBound(type: FlexibleType): SimpleType?
    fun isSingleClassifierType(type: SimpleTypeRef): Boolean
    fun constructorOf(type: SimpleTypeRef): TypeConstructor
    fun asFlexibleType(type: TypeRef): FlexibleType?
    fun dependsOnConstructor(parameter: TypeParameterRef, constructor: ConstructorRef): Boolean
    fun projectionOf(projection: CapturedProjection): TypeArgumentMarker
    fun isIntegerLiteralConstructor(constructor: ConstructorRef): Boolean
    /**
     * TypeHelpers' version captures with CaptureStatus.FOR_SUBTYPING, and a null from the context
     * passes through as null.
     */
    fun captureArguments(type: SimpleTypeRef): SimpleType?
    fun hasNotNullProjection(type: CapturedTypeRef): Boolean
    fun asCapturedType(type: SimpleTypeRef): CapturedTypeRef?
    fun projectionVariance(projection: TypeProjection): TypeVariance
    fun areEqualConstructors(c1: ConstructorRef, c2: ConstructorRef): Boolean
    fun isClassConstructor(constructor: ConstructorRef): Boolean
    fun lowerType(type: CapturedTypeRef): TypeRef?
    fun isRawType(type: TypeRef): Boolean
    fun possibleSupertypes(type: SimpleTypeRef): Collection<TypeRef>
    fun isWrappedType(type: TypeRef): Boolean
    fun originalIfWrapped(type: SimpleTypeRef): SimpleTypeRef
    fun isNothingConstructor(constructor: ConstructorRef): Boolean
    fun isStarProjection(projection: TypeProjection): Boolean
    fun parameterVariance(parameter: TypeParameterRef): TypeVariance
    fun isIntersectionType(type: SimpleTypeRef): Boolean
    fun hasDifferentBoundConstructors(type: TypeRef): Boolean
    fun createFlexible(lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef): TypeRef
    fun captureMode(type: CapturedTypeRef): CaptureMode
    fun upperBound(type: FlexibleType): SimpleType?
    fun unwrapType(type: TypeRef): UnwrappedType
    fun argumentOrNull(type: SimpleTypeRef, index: Int): TypeProjection?
    fun isTypeParameterConstructor(constructor: ConstructorRef): Boolean
}
