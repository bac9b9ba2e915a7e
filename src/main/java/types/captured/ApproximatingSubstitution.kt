/*
 * Wraps another type substitution and forwards most queries to it unchanged, but answers b() from
 * the flag given at construction. Lookups through get delegate to the wrapped substitution. When
 * that returns a projection, the projection is passed to GoalTagFormatter.withClassifier together
 * with the key's declaring classifier, or with null when that classifier is not a
 * ClassifierWrapper.
 */
package types.captured

import annotations.AnnotationSet
import descriptors.ClassifierWrapper
import goals.GoalTagFormatter
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

class ApproximatingSubstitution(
    val substitution: TypeSubstitution,
    val approximateFlag: Boolean
) : TypeSubstitution() {
    override fun a(): Boolean = substitution.a()

    override fun b(): Boolean = approximateFlag

    override fun filterAnnotations(annotations: AnnotationSet): AnnotationSet = substitution.filterAnnotations(annotations)

    override operator fun get(key: KotlinType): TypeProjection? {
        val projection = substitution[key] ?: return null
        val descriptor = key.constructor.declarationDescriptor

        return GoalTagFormatter.withClassifier(projection, descriptor as? ClassifierWrapper)
    }

    override fun f(): Boolean = substitution.f()

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType =
        substitution.prepareTopLevelType(topLevelType, position)
}
