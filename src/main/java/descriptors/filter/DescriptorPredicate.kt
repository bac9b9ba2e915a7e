/*
 * Tests a Kotlin reflection UnwrappedType by the classifier descriptor its constructor declares,
 * in one of two modes chosen by kind. Kind 0 matches only type parameters whose containing
 * declaration is a type alias, and any other kind matches any type alias or any type parameter.
 * The two companion instances cover both modes, so callers can pass them as ready-made predicates.
 */
package descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class DescriptorPredicate : Function1<UnwrappedType, Boolean> {
    constructor(kind: Int) {
        this.kind = kind
    }

    val kind: Int

    override fun invoke(p1: UnwrappedType): Boolean {
        if (this.kind == 0) {
            // Type parameter declared by a type alias
            val descriptor: ClassifierDescriptor? = p1.constructor.declarationDescriptor
            var declaredByTypeAlias = false

            if (descriptor != null) {
                if (descriptor is TypeParameterDescriptor && descriptor.containingDeclaration is TypeAliasDescriptor) {
                    declaredByTypeAlias = true
                }
            }

            return declaredByTypeAlias
        } else {
            // Type alias or type parameter
            val descriptor: ClassifierDescriptor? = p1.constructor.declarationDescriptor

            // A null descriptor gives false here, just as it does in the kind 0 branch.
            return descriptor != null && (descriptor is TypeAliasDescriptor || descriptor is TypeParameterDescriptor)
        }
    }

    companion object {
        @JvmField
        val classOrAliasFilter: DescriptorPredicate = DescriptorPredicate(1)

        @JvmField
        val valueClassFilter: DescriptorPredicate = DescriptorPredicate(0)
    }
}
