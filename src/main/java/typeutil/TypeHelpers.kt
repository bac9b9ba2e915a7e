/*
 * Answers each query with one call into kotlin-reflect's SimpleClassicTypeSystemContext, held once
 * in context, and casts the context's marker results down where the signature names a concrete
 * class. A few functions go around the context: the flexible bounds are read off FlexibleType
 * itself, transformType uses the default KotlinTypePreparator, unwrapType calls KotlinType.unwrap
 * and sameConstructor uses equals. No function keeps state, so the calls need no order.
 * validateType, prepareType and validateFlexible only check, throwing IllegalArgumentException for
 * a marker that is not a SimpleType.
 */
package typeutil

import declarations.TypeParameterRef
import inference.CapturedProjection
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import typemodel.ArgumentListRef
import typemodel.CaptureMode
import typemodel.CapturedTypeRef
import typemodel.ConstructorRef
import typemodel.SimpleTypeRef
import typemodel.TypeRef
import typesystem.TypeOperations

/**
 * The type-system queries MultiRoleHolder's type-system role hands on; each is answered by
 * kotlin-reflect's classic type system context.
 */
object TypeHelpers {
    private val context = SimpleClassicTypeSystemContext.INSTANCE

    /**
     * The context answers null when the type does not unwrap to a simple type, so a flexible
     * TypeRef gives null here and not one of its bounds.
     */
    fun asSimpleType(type: TypeRef): SimpleType? = context.asRigidType(type) as SimpleType?

    fun asFlexibleType(type: TypeRef): FlexibleType? = context.asFlexibleType(type) as FlexibleType?

    fun asWrappedType(type: SimpleTypeRef): DefinitelyNotNullType? = context.asDefinitelyNotNullType(type) as DefinitelyNotNullType?

    fun asDynamicType(type: TypeRef): DynamicTypeMarker? = (type as? FlexibleTypeMarker)?.let { context.asDynamicType(it) }

    /**
     * Null unless the simple type is a captured type, so callers test the result to tell captured
     * types apart.
     */
    fun asCapturedType(operations: TypeOperations, type: SimpleTypeRef): CapturedTypeRef? = context.asCapturedType(type)

    fun originalOf(type: DefinitelyNotNullType): SimpleTypeRef? = context.original(type)

    /**
     * The bound is read off the FlexibleType itself, without the context; lowerBound does the same
     * for the other bound.
     */
    fun upperBound(type: FlexibleType): SimpleType? = type.upperBound

    fun lowerBound(type: FlexibleType): SimpleType? = type.lowerBound

    fun constructorOf(type: SimpleTypeRef): TypeConstructor = context.typeConstructor(type) as TypeConstructor

    fun capturedConstructor(type: CapturedTypeRef): CapturedTypeConstructorMarker = context.typeConstructor(type)

    fun projectionOf(projection: CapturedProjection): TypeArgumentMarker = context.projection(projection)

    fun argumentCount(type: TypeRef): Int = context.argumentsCount(type)

    fun argumentAt(type: TypeRef, index: Int): TypeProjection = context.getArgument(type, index) as TypeProjection

    fun argumentList(type: SimpleTypeRef): ArgumentListRef = context.asArgumentList(type)

    fun isStarProjection(projection: TypeProjection): Boolean = context.isStarProjection(projection)

    fun projectionType(projection: TypeProjection): TypeRef? = context.getType(projection)

    /**
     * Goes to the context's getVariance for type arguments; parameterVariance uses the overload
     * for type parameters.
     */
    fun projectionVariance(projection: TypeProjection): TypeVariance = context.getVariance(projection as TypeArgumentMarker)

    fun parameterCount(constructor: ConstructorRef): Int = context.parametersCount(constructor)

    fun parameterAt(constructor: ConstructorRef, index: Int): TypeParameterRef = context.getParameter(constructor, index)

    fun parameterVariance(parameter: TypeParameterRef): TypeVariance = context.getVariance(parameter)

    fun dependsOnConstructor(parameter: TypeParameterRef, constructor: ConstructorRef): Boolean =
        context.hasRecursiveBounds(parameter, constructor)

    fun supertypesOf(constructor: ConstructorRef): Collection<TypeRef> = context.supertypes(constructor)

    fun isClassConstructor(constructor: ConstructorRef): Boolean = context.isClassTypeConstructor(constructor)

    fun isDenotable(constructor: ConstructorRef): Boolean = context.isDenotable(constructor)

    fun isFinalClassConstructor(constructor: ConstructorRef): Boolean = context.isCommonFinalClassConstructor(constructor)

    fun isIntegerLiteralConstructor(constructor: ConstructorRef): Boolean = context.isIntegerLiteralTypeConstructor(constructor)

    fun isIntersectionConstructor(constructor: ConstructorRef): Boolean = context.isIntersection(constructor)

    fun isNothingConstructor(constructor: ConstructorRef): Boolean = context.isNothingConstructor(constructor)

    /**
     * True exactly when the context finds a type-parameter classifier for the constructor; a class
     * constructor gives null there, hence false.
     */
    fun isTypeParameterConstructor(constructor: ConstructorRef): Boolean = context.getTypeParameterClassifier(constructor) != null

    /**
     * Plain equals on the two constructors, with none of the extra equalities a
     * ConstructorEquality can add.
     */
    fun sameConstructor(first: TypeConstructor, second: TypeConstructor): Boolean = first == second

    fun isMarkedNullable(type: SimpleTypeRef): Boolean = context.isMarkedNullable(type)

    fun isSingleClassifierType(type: SimpleTypeRef): Boolean = context.isSingleClassifierType(type)

    fun isStubType(type: SimpleTypeRef): Boolean = context.isStubType(type)

    /**
     * Compares only the two types' arguments, through the context's identicalArguments, not the
     * types as wholes.
     */
    fun areIdentical(first: SimpleTypeRef, second: SimpleTypeRef): Boolean = context.identicalArguments(first, second)

    fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleTypeRef = context.withNullability(type, nullable)

    /**
     * Capture is done in CaptureStatus.FOR_SUBTYPING mode; when the context returns null, so does
     * this.
     */
    fun captureArguments(type: SimpleTypeRef): SimpleType? = context.captureFromArguments(type, CaptureStatus.FOR_SUBTYPING) as SimpleType?

    fun captureMode(type: CapturedTypeRef): CaptureMode = context.captureStatus(type)

    fun hasNotNullProjection(type: CapturedTypeRef): Boolean = context.isProjectionNotNull(type)

    fun lowerType(type: CapturedTypeRef): TypeRef? = context.lowerType(type)

    fun createFlexible(operations: TypeOperations, lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef): TypeRef =
        context.createFlexibleType(lowerBound, upperBound)

    fun substitutionPolicy(operations: TypeOperations, type: SimpleTypeRef): TypeCheckerState.SupertypesPolicy =
        context.substitutionSupertypePolicy(type)

    /**
     * Answered by the context's possibleIntegerTypes, the types an integer literal type can stand
     * for.
     */
    fun possibleSupertypes(operations: TypeOperations, type: SimpleTypeRef): Collection<TypeRef> = context.possibleIntegerTypes(type)

    /**
     * Uses the default KotlinTypePreparator, the instance TypePreparator.DEFAULT also holds,
     * instead of the context.
     */
    fun transformType(operations: TypeOperations, type: TypeRef): TypeRef = KotlinTypePreparator.Default.INSTANCE.prepareType(type)

    /**
     * A marker that is not a KotlinType fails the cast with ClassCastException; unwrap then gives
     * a simple or flexible type.
     */
    fun unwrapType(type: TypeRef): UnwrappedType = (type as KotlinType).unwrap()

    /** The classic type system handles only kotlin-reflect's own simple types; any other marker is refused. */
    fun validateType(type: SimpleTypeRef) {
        // On failure the IllegalArgumentException message holds the marker and its runtime class.
        require(type is SimpleType) { "ClassicTypeSystemContext couldn't handle: $type, ${type::class}" }
    }

    /**
     * Preparing a simple type only checks it and returns Unit; transformType is the one that
     * returns a prepared type.
     */
    fun prepareType(type: SimpleTypeRef) = validateType(type)

    /**
     * The lower bound is checked first, so when both bounds fail the exception names the lower
     * one.
     */
    fun validateFlexible(type: FlexibleType) {
        validateType(type.lowerBound)
        validateType(type.upperBound)
    }
}
