// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package ids

import java.util.UUID

/** Hands out fresh random ids. */
class ComponentHelperExtractor {
    fun extractComponentIdFromBound(): UUID = UUID.randomUUID()

    companion object {
        @JvmField
        val defaultInstance = ComponentHelperExtractor()
    }
}
