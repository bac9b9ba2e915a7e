/*
 * Presents several member scopes as one. Callable and filtered member lookups merge every scope's
 * results, and the name sets are gathered in scope order. Classifier lookup prefers the first
 * classifier that is not an expect declaration and falls back to the first expect one. With zero
 * scopes the lookups return an empty list; with one, they return that scope's result directly
 * without merging. toString returns the debug name.
 */
package scope

import app.analytics.AppHelpers
import descriptors.CallableMember
import descriptors.Classifier
import descriptors.Declaration
import descriptors.ExpectableClassifier
import descriptors.MemberDeclaration
import lookup.LookupLocation
import lookup.LookupOrigin
import names.NameHolder
import scopeutils.ScopeNames

internal class CompositeMemberScope(
    private val debugName: String,
    private vararg val scopes: MemberScope
) : MemberScope {
    /**
     * With two or more scopes, folds from null, combining each scope's result through
     * AppHelpers.unionCollections; a null final value becomes an empty set.
     */
    override fun getMembers(
        name: NameHolder,
        location: LookupLocation
    ): Collection<CallableMember> =
        when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getMembers(name, location)
            else -> scopes.fold<MemberScope, Collection<CallableMember>?>(null) { acc, scope ->
                AppHelpers.unionCollections(acc, scope.getMembers(name, location))
            } ?: emptySet()
        }

    /**
     * Same size-based dispatch and fold as getMembers, but for a LookupOrigin.
     */
    override fun getMembersAt(
        name: NameHolder,
        location: LookupOrigin
    ): Collection<CallableMember> =
        when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getMembersAt(name, location)
            else -> scopes.fold<MemberScope, Collection<CallableMember>?>(null) { acc, scope ->
                AppHelpers.unionCollections(acc, scope.getMembersAt(name, location))
            } ?: emptySet()
        }

    override fun getMemberNames(): Set<NameHolder> {
        // LinkedHashSet keeps first-seen order across scopes and drops names repeated in later
        // scopes.
        val names = LinkedHashSet<NameHolder>()
        for (scope in scopes) {
            names.addAll(scope.getMemberNames())
        }
        return names
    }

    override fun getLookupNames() =
        ScopeNames.collectNames(scopes.asIterable())

    override fun getClassifier(
        name: NameHolder,
        location: LookupLocation
    ): Classifier? {
        // Holds the first expect classifier seen. Example: scope A yields expect X and scope B
        // yields regular Y, so Y is returned; if only A and B yield expect classifiers, the first
        // one, X, is returned.
        var colliding: Classifier? = null
        return scopes
            .firstNotNullOfOrNull { scope ->
                scope
                    .getClassifier(name, location)
                    ?.takeIf { classifier ->
                        if (classifier !is ExpectableClassifier || !(classifier as MemberDeclaration).isExpect) return@takeIf true
                        // Only the first expect classifier is kept; later ones are skipped so the
                        // search continues.
                        if (colliding == null) colliding = classifier
                        false
                    }
            }
            ?: colliding
    }

    override fun getOtherMemberNames(): Set<NameHolder> {
        val names = LinkedHashSet<NameHolder>()
        for (scope in scopes) {
            names.addAll(scope.getOtherMemberNames())
        }
        return names
    }

    /**
     * Same pattern again, passing both filters to every scope unchanged.
     */
    override fun getFilteredMembers(
        kindFilter: PremiumClickListener,
        nameFilter: Function1<NameHolder, Boolean>
    ): Collection<Declaration> =
        when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getFilteredMembers(kindFilter, nameFilter)
            else -> scopes.fold<MemberScope, Collection<Declaration>?>(null) { acc, scope ->
                AppHelpers.unionCollections(acc, scope.getFilteredMembers(kindFilter, nameFilter))
            } ?: emptySet()
        }

    override fun toString() = debugName
}
