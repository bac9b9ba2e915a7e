/*
 * Immutable pair of a name and a boolean value, with data-class equality and copy.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
