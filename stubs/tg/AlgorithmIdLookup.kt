// Stand-in for a renamed BouncyCastle internal (the post-quantum key utilities' digest and category lookups); only app.common2.LinearBarcodeWriter reaches it.
package tg

import cg.AlgorithmId

object AlgorithmIdLookup {
    private val digestOids = mapOf(
        "SHA-256" to "2.16.840.1.101.3.4.2.1",
        "SHA-512" to "2.16.840.1.101.3.4.2.3",
        "SHAKE128" to "2.16.840.1.101.3.4.2.11",
        "SHAKE256" to "2.16.840.1.101.3.4.2.12",
        "SHA3-256" to "2.16.840.1.101.3.4.2.8"
    )

    private fun digest(name: String): AlgorithmId =
        AlgorithmId(digestOids[name] ?: throw IllegalArgumentException("unrecognised digest: $name"))

    /** qTESLA-p-I (category 5) and qTESLA-p-III (category 6). */
    fun forSecurityCategory(securityCategory: Int): AlgorithmId = when (securityCategory) {
        5 -> AlgorithmId("1.3.6.1.4.1.2.267.12.4.4")
        6 -> AlgorithmId("1.3.6.1.4.1.2.267.12.6.5")
        else -> throw IllegalArgumentException("unknown security category: $securityCategory")
    }

    fun forSphincsTreeDigest(treeDigest: String): AlgorithmId = digest(treeDigest)

    fun forXmssTreeDigest(treeDigest: String): AlgorithmId = digest(treeDigest)

    fun forMcElieceDigest(digest: String): AlgorithmId = digest(digest)
}
