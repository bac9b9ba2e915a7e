// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package encoding

object Encodings {
    class Base64Encoding {
        fun encode(bytes: ByteArray): String =
            android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING)
    }

    @JvmField
    val base64 = Base64Encoding()
}
