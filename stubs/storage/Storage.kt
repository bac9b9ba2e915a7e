// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package storage

interface MemoFunction {
    fun invoke(argument: Any?): Any?
}

interface StorageFactory {
    fun memoize(compute: Any): MemoFunction
}
