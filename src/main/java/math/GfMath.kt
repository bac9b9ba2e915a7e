package math

import app.helpers2.multiplyInGaloisField

/** Arithmetic on GF(2^m) elements held as ints (bits = polynomial coefficients). */
object GfMath {
    /** a times b modulo the field polynomial. */
    @JvmStatic
    fun multiply(a: Int, b: Int, polynomial: Int): Int = multiplyInGaloisField(a, b, polynomial)
}
