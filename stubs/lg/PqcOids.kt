// Stand-ins for renamed BouncyCastle internals (post-quantum object identifiers and key structures); only app.common2.LinearBarcodeWriter reaches them.
package lg

import cg.AlgorithmId

/**
 * BouncyCastle holds these as ASN1ObjectIdentifier objects; this stub keeps plain dotted strings.
 */
object PqcOids {
    const val sphincs256 = "1.3.6.1.4.1.8301.3.1.3.1.1"
    const val newHope = "1.3.6.1.4.1.8301.3.1.3.4.1"
    const val xmss = "1.3.6.1.4.1.8301.3.1.3.5.1"
    const val xmssMt = "1.3.6.1.4.1.8301.3.1.3.5.2"
    const val mcElieceCca2 = "1.3.6.1.4.1.8301.3.1.3.4.2"
}

class SphincsTreeParams(val treeDigest: AlgorithmId)

class XmssKeyParams(val height: Int, val treeDigest: AlgorithmId)

class XmssMtKeyParams(val height: Int, val layers: Int, val treeDigest: AlgorithmId)

class XmssPublicKeyData(val root: ByteArray?, val publicSeed: ByteArray?)

class XmssMtPublicKeyData(val root: ByteArray?, val publicSeed: ByteArray?)

class McElieceCca2KeyData(val codeLength: Int, val errorCount: Int, val generatorMatrix: Any?, val digest: AlgorithmId)
