package androidx.compose.runtime

/** The type of the empty-slot marker [k_2.a]. */
class T_2 {
    override fun toString(): String = "Empty"

    companion object {
        /** The mutation policy that compares values by equality. */
        @JvmField
        val d: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    }
}
