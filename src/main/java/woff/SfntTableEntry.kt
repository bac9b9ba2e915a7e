package woff

/**
 * One font table while a WOFF file is turned into sfnt (AppHelpers): its tag and checksum, where
 * its data sits in the input (offset, compLength), its original length (as number and as the raw
 * four bytes) and where it goes in the output.
 */
class SfntTableEntry {
    @JvmField var tag: ByteArray? = null
    @JvmField var offset: Long = 0L
    @JvmField var compLength: Long = 0L
    @JvmField var origLength: Long = 0L
    @JvmField var origLengthBytes: ByteArray? = null
    @JvmField var checksum: ByteArray? = null
    @JvmField var outputOffset: Int = 0
}
