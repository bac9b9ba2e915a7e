// Stand-in for a renamed BouncyCastle internal (PKCS object identifiers); only app.common2.LinearBarcodeWriter reaches it.
package bg

object HashSigOids {
    /** id-alg-hss-lms-hashsig */
    const val hssLmsHashSig = "1.2.840.113549.1.9.16.3.17"
}
