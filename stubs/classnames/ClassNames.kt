// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package classnames

interface QualifiedClassId {
    fun outerClassId(): QualifiedClassId?
    fun shortName(): ShortName
    fun asText(): String
    fun fqName(): Any
}

interface ShortName {
    fun asText(): String
}
