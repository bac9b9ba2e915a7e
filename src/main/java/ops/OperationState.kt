package ops

/** A WorkManager operation's state. */
typealias OperationState = androidx.work.Operation.State
