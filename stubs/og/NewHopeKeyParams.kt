// Stand-in for a renamed BouncyCastle internal (NewHope public key parameters); only app.common2.LinearBarcodeWriter reaches it.
package og

import S1.AppUtils

class NewHopeKeyParams(publicData: ByteArray) : AppUtils(false) {
    val publicData: ByteArray = publicData.clone()
}
