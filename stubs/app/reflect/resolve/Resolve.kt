// Stand-in for kotlin-reflect's descriptor utilities (original, firstOverridden, fqName, the containing-declaration link) under the renamed names MiscUtils uses.
package app.reflect.resolve

import app.reflect.descriptors.DeclarationNode
import app.reflect.descriptors.MemberDecl
import kotlin.reflect.jvm.internal.impl.name.FqName

object DescriptorResolve {
    @JvmStatic
    fun original(member: MemberDecl): MemberDecl = member.original

    /** The first of the member and (depth first) the members it overrides that matches. */
    @JvmStatic
    fun firstOverridden(member: MemberDecl, predicate: (MemberDecl) -> Boolean): MemberDecl? {
        val visited = HashSet<MemberDecl>()
        fun search(current: MemberDecl): MemberDecl? {
            if (!visited.add(current)) return null
            if (predicate(current)) return current
            for (overridden in current.overriddenDescriptors) {
                search(overridden.original)?.let { return it }
            }
            return null
        }
        return search(member)
    }

    /** The qualified name: the names of the declaration and its containers, outermost first. */
    @JvmStatic
    fun fqNameOf(declaration: DeclarationNode): FqName =
        FqName(generateSequence(declaration) { it.containingDeclaration }.toList().asReversed()
            .filter { !it.name.isSpecial }.joinToString(".") { it.name.asString() })
}

object ParentLink {
    @JvmField val containing: (DeclarationNode) -> DeclarationNode? = { it.containingDeclaration }
}
