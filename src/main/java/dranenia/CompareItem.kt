/*
 * Holds one comparison row pairing a free-tier message with a premium-tier message.
 */
package dranenia

data class CompareItem(
    val freeMessage: String,
    val premiumMessage: String
) {
    override fun toString(): String =
        "CompareItemLandingPage(freeMessage=$freeMessage, premiumMessage=$premiumMessage)"
}
