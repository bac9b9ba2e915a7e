package types.captured

import app.reflect.ResolverContext
import collections.AnnotationsHolder
import collections.supertypesOf
import descriptors.Declaration
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import refiner.LazyTypeHolder

class CapturedTypeConstructor(
    override val projection: TypeProjection
) : TypeConstructorMarker {
    init {
        // The projection kind is read here but not checked.
        val outType = projection.projectionKind
        val invariant = Variance.INVARIANT
    }

    var owner: LazyTypeHolder? = null

    /**
     * No declaration backs this constructor, so callers always get null.
     */
    override fun getDeclarationDescriptor(): Declaration? = null

    override fun getSupertypes(): Collection<KotlinType> {
        // Only an out-projection uses its own type as the supertype source; every other projection
        // kind falls back to the built-in nullable Any type.
        val superType = if (projection.projectionKind == Variance.OUT_VARIANCE)
            projection.type
        else TypeUtils.makeNullable(getBuiltIns().anyType())

        return superType.supertypesOf()
    }

    override fun c(): Boolean = false

    override fun getBuiltIns(): ResolverContext {
        // Built-ins come from the projected type's constructor.
        val builtIns = projection.type.constructor.builtIns
        return builtIns
    }

    override fun getParameters(): List<Nothing> = AnnotationsHolder.list

    override fun toString() = "CapturedTypeConstructor($projection)"
}
