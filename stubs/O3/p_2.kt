// Glide's Util hex tables under the renamed name DelegateHandler uses: a the hex digits, b the shared 64-char buffer.
package O3

object p_2 {
    @JvmField
    val a: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val b = CharArray(64)
}
