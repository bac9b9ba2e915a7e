// Stand-in for a renamed BouncyCastle internal (SPHINCS-256 public key parameters); only app.common2.LinearBarcodeWriter reaches it.
package sg

import S1.AppUtils

class SphincsKeyParams(keyData: ByteArray, val treeDigest: String) : AppUtils(false) {
    val keyData: ByteArray = keyData.clone()
}
