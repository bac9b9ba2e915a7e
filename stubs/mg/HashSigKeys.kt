// Stand-ins for renamed BouncyCastle internals (LMS and HSS public key parameters); only app.common2.LinearBarcodeWriter reaches them.
package mg

import S1.AppUtils

/** An LMS public key; [encoded] is its encoding as given. */
class LmsPublicKey(encoded: ByteArray) : AppUtils(false) {
    val encoded: ByteArray = encoded.clone()
}

/** An HSS public key: the number of [levels] and the top-level LMS key. */
class HssPublicKey(val levels: Int, val lmsPublicKey: LmsPublicKey) : AppUtils(false)
