// Stand-in for kotlin-reflect's CallableMemberDescriptor under the renamed name WorkoutHelpers (an overriding strategy) uses.
package app.reflect

interface MemberDescriptor {
    fun setOverriddenDescriptors(overriddenDescriptors: Collection<MemberDescriptor>)
}
