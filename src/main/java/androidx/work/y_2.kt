package androidx.work

/** A WorkManager operation's failure state, under the name the code uses. */
typealias y_2 = Operation.State.FAILURE
