package app.common

/** A WorkManager continuation with its work list: WorkManager's own WorkContinuationImpl. */
typealias WorkContinuation = androidx.work.impl.WorkContinuationImpl
