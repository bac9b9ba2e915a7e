package typesystem

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/** Extra constructor equalities the type checker accepts beyond identity (kotlin-reflect's TypeConstructorEquality). */
fun interface ConstructorEquality {
    fun areEqual(first: TypeConstructor, second: TypeConstructor): Boolean
}

/** Intersects simple types through kotlin-reflect's intersection of types. */
class IntersectionBuilder {
    @Suppress("UNCHECKED_CAST")
    fun intersect(types: List<*>): SimpleType =
        kotlin.reflect.jvm.internal.impl.types.checker.IntersectionTypeKt.intersectTypes(types as List<SimpleType>) as SimpleType

    companion object {
        @JvmField
        val INSTANCE = IntersectionBuilder()
    }
}

/** kotlin-reflect's default type refiner. */
object TypeRefiner {
    @JvmField
    val DEFAULT: KotlinTypeRefiner = KotlinTypeRefiner.Default.INSTANCE
}

/** kotlin-reflect's default type preparator. */
object TypePreparator {
    @JvmField
    val DEFAULT: KotlinTypePreparator = KotlinTypePreparator.Default.INSTANCE
}
