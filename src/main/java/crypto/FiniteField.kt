package crypto

import app.helpers2.multiplyInGaloisField

/**
 * The finite field GF(2^exponent), its elements held as ints whose bits are polynomial
 * coefficients, reduced modulo the field polynomial (primitivePoly).
 */
class FiniteField(@JvmField val exponent: Int, @JvmField val polynomial: Int) {

    val primitivePoly: Int get() = polynomial

    /** An element belongs to the field when it has no bit at or above exponent. */
    fun contains(element: Int): Boolean =
        if (exponent == 31) element >= 0 else element >= 0 && element < (1 shl exponent)

    /** The multiplicative inverse, element^(2^exponent - 2); 0 gives 0. */
    fun inverse(element: Int): Int {
        var result = 1
        var base = element
        var power = (1 shl exponent) - 2
        while (power > 0) {
            if (power and 1 == 1) result = multiplyInGaloisField(result, base, polynomial)
            base = multiplyInGaloisField(base, base, polynomial)
            power = power ushr 1
        }
        return if (element == 0) 0 else result
    }

    /** The check-matrix entry for an evaluated value: its inverse in the field. */
    fun toIndex(value: Int): Int = inverse(value)
}
