// Stand-in for kotlin-reflect's descriptor interfaces under the renamed names the merged reflect helpers of
// app.common2.MiscUtils use; names are kotlin-reflect's own Name.
package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.C_2

/** A declaration: its name and the declaration that contains it. */
interface DeclarationNode {
    val name: Name
    val containingDeclaration: DeclarationNode?
}

/** A callable (function, property, constructor): its type parameters. */
interface FunctionLikeDecl : DeclarationNode {
    val typeParameters: List<TypeParam>
}

/** A callable member: the declaration it was copied from and those it overrides. */
interface MemberDecl : FunctionLikeDecl {
    val original: MemberDecl
    val overriddenDescriptors: Collection<MemberDecl>
}

typealias CallableMember = MemberDecl

interface PropertyDecl : MemberDecl

interface PropertyAccessorDecl : MemberDecl

/** A constructor. */
interface ConstructorDecl : MemberDecl

/** A type parameter. */
interface TypeParam : DeclarationNode

/** A classifier with type parameters: the declared ones, and whether it is an inner class. */
interface GenericClassifier : DeclarationNode {
    val declaredTypeParameters: List<TypeParam>
    val isInner: Boolean
}

/** A class: its default type, its type constructor and its superclass. */
interface ClassDecl : GenericClassifier {
    val defaultType: C_2
    val typeConstructor: TypeConstructorDecl
    val superClass: ClassDecl?

    /** The parameters of a class's type constructor. */
    interface TypeConstructorDecl {
        val parameters: List<TypeParam>
    }
}

/** A type parameter of an outer declaration, captured by an inner classifier after its declared ones. */
class CapturedTypeParam(
    @JvmField val originalParameter: TypeParam,
    @JvmField val declaration: DeclarationNode,
    @JvmField val declaredTypeParametersCount: Int
) : TypeParam {
    override val name: Name get() = originalParameter.name
    override val containingDeclaration: DeclarationNode get() = declaration
}

/** Filters and maps of a walk up the containing declarations. */
object DescriptorFilters {
    @JvmField val callablePredicate: (DeclarationNode) -> Boolean = { it is FunctionLikeDecl }
    @JvmField val nonConstructorFilter: (DeclarationNode) -> Boolean = { it !is ConstructorDecl }
    @JvmField val typeParameterMapper: (DeclarationNode) -> Sequence<TypeParam> =
        { (it as FunctionLikeDecl).typeParameters.asSequence() }
}
