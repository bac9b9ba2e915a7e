// Stand-in for kotlin-reflect's renamed JvmMetadataVersion.
package bf

/** A metadata version. */
data class f_2(@JvmField val numbers: IntArray)
