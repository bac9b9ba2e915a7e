package app.store

/** The state of a cached store value; [version] orders data states. */
sealed class CacheState {
    abstract val version: Int
}

/** Nothing read yet. */
object UninitializedState : CacheState() {
    override val version: Int = -1
}

/** Data read or written at [version]. */
class DataState(val value: Any?, override val version: Int) : CacheState()

/** The last read failed with [error]. */
class ReadErrorState(val error: Throwable, override val version: Int) : CacheState()

/** The store is closed; no later state replaces this one. */
class FinalState(val error: Throwable) : CacheState() {
    override val version: Int = Int.MAX_VALUE
}
