// Stand-in for Glide's renamed pool factories; kind 6 makes SHA-256 digest holders.
package t5

class g_2(private val kind: Int) {
    fun a(): Any = when (kind) {
        6 -> x3.e_2()
        else -> throw IllegalArgumentException("Unknown factory kind $kind")
    }
}
