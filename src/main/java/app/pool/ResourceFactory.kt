package app.pool

/** Makes a new instance for a pool. */
interface ResourceFactory<T> {
    fun a(): T
}
