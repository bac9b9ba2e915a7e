/*
 * Collects each fake override into the caller-supplied list after preparing it with
 * FakeOverrides.prepare. It throws IllegalStateException, naming the owner's scopeOwner and both
 * members, whenever two members would be linked.
 */
package scope

import app.workout.support.WorkoutHelpers
import descriptors.CallableMember
import overrides.FakeOverrides

import java.util.ArrayList

class ConflictReporter(
    private val fakeOverrides: ArrayList<CallableMember>,
    private val owner: ObserverLambda,
) : WorkoutHelpers(12) {
    override fun visitMember(fakeOverride: CallableMember) {
        FakeOverrides.prepare(fakeOverride, null)
        fakeOverrides.add(fakeOverride)
    }

    override fun linkMembers(
        fromSuper: CallableMember,
        fromCurrent: CallableMember,
    ) {
        error("Conflict in scope of ${owner.scopeOwner}: $fromSuper vs $fromCurrent")
    }
}
