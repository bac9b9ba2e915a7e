/*
 * Gives kotlin-reflect's internal descriptor and type APIs the short names that the reflect
 * helpers of this package call. Each function forwards to one library member and adds no logic of
 * its own. The one exception is getBuiltInClassByName, which first builds a fully qualified name.
 */
package app.helpers2

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

// kotlin-reflect's members under the short names the merged reflect helpers of this package call.
internal fun KotlinType.u(): List<TypeProjection> = arguments

/**
 * Returns the type's constructor, which is the step from a type to its classifier by way of a().
 */
internal fun KotlinType.B(): TypeConstructor = constructor

/**
 * Returns null when the constructor has no declaring classifier, so callers must handle that case.
 */
internal fun TypeConstructor.a(): ClassifierDescriptor? = declarationDescriptor

/**
 * Returns the projected type of a type argument obtained from u().
 */
internal fun TypeProjection.b(): KotlinType = type

/**
 * Returns the whole qualified name as dotted text.
 */
internal val FqNameUnsafe.qualifiedText: String get() = asString()

/**
 * Classifies a class name within a package as a function type kind with its arity, such as
 * "Function2" in package kotlin giving arity 2.
 */
internal fun FunctionTypeKindExtractor.findKind(packageFqName: FqName, className: String) =
    getFunctionalClassKindWithArity(packageFqName, className)

/**
 * Resolves a simple name under the built-ins package, such as "Int" giving the descriptor of
 * kotlin.Int.
 */
internal fun KotlinBuiltIns.getBuiltInClassByName(name: String): ClassDescriptor =
    getBuiltInClassByFqName(StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(Name.identifier(name)))
