package tasks

/** java.util.concurrent's Lock under the name the deferred task runner uses. */
typealias Lock = java.util.concurrent.locks.Lock
