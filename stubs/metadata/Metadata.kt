// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package metadata

object MetadataFlags {
    lateinit var IS_CONST: BooleanFlag

    interface BooleanFlag {
        fun get(flags: Int): Boolean
    }
}

interface StringResolver {
    fun getString(index: Int): String
}

abstract class VersionBase {
    abstract val major: Int
    abstract val minor: Int
    abstract val patch: Int

    abstract fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean
}
