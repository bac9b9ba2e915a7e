// Stand-ins for renamed BouncyCastle internals (XMSS and XMSS^MT public key parameters); only app.common2.LinearBarcodeWriter reaches them.
package ug

import S1.AppUtils

/** The tree shape of an XMSS (one layer) or XMSS^MT key. */
class XmssTreeParams(val height: Int, val layers: Int = 1)

class XmssPublicKey(val params: XmssTreeParams, val treeDigest: String, root: ByteArray, publicSeed: ByteArray) : AppUtils(false) {
    val root: ByteArray = root.clone()
    val publicSeed: ByteArray = publicSeed.clone()

    /** Root followed by public seed. */
    fun getEncoded(): ByteArray = root + publicSeed
}

class XmssMtPublicKey(val params: XmssTreeParams, val treeDigest: String, root: ByteArray, publicSeed: ByteArray) : AppUtils(false) {
    val root: ByteArray = root.clone()
    val publicSeed: ByteArray = publicSeed.clone()

    /** Root followed by public seed. */
    fun toByteArray(): ByteArray = root + publicSeed
}
