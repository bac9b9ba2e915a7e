// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package sha1ids

import digests.ObjectIdentifier

object Sha1Identifiers {
    @JvmField
    val ID_SHA1 = ObjectIdentifier("1.3.14.3.2.26")
}
