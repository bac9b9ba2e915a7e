// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (Compose saveable registry).
package saveable

/** A registry entry: its key name and whether it can be used. */
interface RegistryEntry {
    fun getName(): String
    fun isEnabled(): Boolean
    fun isReady(): Boolean
}

/** Value providers of a saveable-state registry, by key. */
class ValueRegistry {
    @JvmField val valueProviders: MutableMap<String, MutableList<Any?>> = LinkedHashMap()
}
