// Stand-in for a renamed BouncyCastle internal (ISARA object identifiers for XMSS and XMSS^MT); only app.common2.LinearBarcodeWriter reaches it.
package Yf

object OidConstants {
    const val firstOid = "1.3.6.1.4.1.22554.2.1"
    const val secondOid = "1.3.6.1.4.1.22554.2.2"
}
