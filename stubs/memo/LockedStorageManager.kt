// Renamed kotlin-reflect name: the served lock-based storage manager (memoized functions) under the name the code imports.
package memo

typealias LockedStorageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
