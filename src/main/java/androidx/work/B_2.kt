package androidx.work

/** The role of a holder of a WorkManager operation's state; [m] is the state an operation starts in. */
interface B_2 {
    companion object {
        @JvmField
        val m: Operation.State = Operation.IN_PROGRESS
    }
}
