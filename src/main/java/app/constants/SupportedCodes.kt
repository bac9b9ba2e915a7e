/*
 * Holds a fixed read-only set of the two codes 7 and 20.
 */
package app.constants

object SupportedCodes {
    val codes = setOf(
        7,
        20
    )
}
