// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package digests

/** A dotted object identifier (e.g. a digest algorithm's). */
class ObjectIdentifier(@JvmField val id: String) {
    fun matches(other: ObjectIdentifier): Boolean = id == other.id

    override fun toString(): String = id
}

class DigestAlgorithmId(@JvmField val algorithm: ObjectIdentifier, @JvmField val parameters: Any? = null)
