// Stand-in for a renamed BouncyCastle internal (qTESLA public key parameters); only app.common2.LinearBarcodeWriter reaches it.
package pg

import S1.AppUtils

class QteslaKeyParams(val securityCategory: Int, publicData: ByteArray) : AppUtils(false) {
    val publicData: ByteArray = publicData.clone()
}
