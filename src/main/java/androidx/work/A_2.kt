package androidx.work

/** A WorkManager operation's success state, under the name the code uses. */
typealias A_2 = Operation.State.SUCCESS
