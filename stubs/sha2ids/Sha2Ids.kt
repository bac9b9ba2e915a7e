// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package sha2ids

import digests.ObjectIdentifier

object Sha2Identifiers {
    @JvmField
    val ID_SHA256 = ObjectIdentifier("2.16.840.1.101.3.4.2.1")

    @JvmField
    val ID_SHA384 = ObjectIdentifier("2.16.840.1.101.3.4.2.2")

    @JvmField
    val ID_SHA512 = ObjectIdentifier("2.16.840.1.101.3.4.2.3")

    @JvmField
    val ID_SHA224 = ObjectIdentifier("2.16.840.1.101.3.4.2.4")
}
