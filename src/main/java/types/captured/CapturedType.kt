/*
 * Models a simple type built around a single type projection, with a constructor, a nullability
 * mark and attributes held in read-only fields. Each modifying operation returns a new
 * CapturedType rather than changing this one: refinement refines only the projection, the
 * nullability methods swap only the mark, and replaceAttributes swaps only the attributes. Its
 * member scope comes from a scope factory with the captured-type kind, and its argument list comes
 * from a shared holder.
 */
package types.captured

import collections.AnnotationsHolder
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import markers.CapturedTypeMarker
import refiner.KotlinTypeRefiner
import scope.MemberScope
import scopefactory.ScopeFactory
import scopefactory.ScopeKind

class CapturedType(
    val typeProjection: TypeProjection,
    override val constructor: TypeConstructorMarker,
    val isMarked: Boolean,
    override val attributes: TypeAttributes
) : SimpleType(), CapturedTypeMarker {

    override val memberScope: MemberScope
        get() = ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true)

    override val isMarkedNullable: Boolean
        get() = isMarked

    override val arguments: List<TypeProjection>
        get() = AnnotationsHolder.list

    override fun Q(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return CapturedType(
            typeProjection.refine(kotlinTypeRefiner),
            constructor,
            isMarked,
            attributes
        )
    }

    /**
     * Returns this instance when the requested nullability already matches, so repeated calls with
     * the same flag allocate nothing.
     */
    override fun T(newNullable: Boolean): UnwrappedType =
        if (newNullable == isMarked) this else CapturedType(typeProjection, constructor, newNullable, attributes)

    override fun b0(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        return CapturedType(
            typeProjection.refine(kotlinTypeRefiner),
            constructor,
            isMarked,
            attributes
        )
    }

    override fun i0_3(newNullable: Boolean): SimpleType =
        if (newNullable == isMarked) this else CapturedType(this.typeProjection, this.constructor, newNullable, this.attributes)


    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
        CapturedType(this.typeProjection, this.constructor, this.isMarked, newAttributes)

    /**
     * Appends a question mark only when isMarked is true, giving Captured(...)? for a nullable
     * capture.
     */
    override fun toString() = "Captured($typeProjection)${if (isMarked) "?" else ""}"
}
