package crypto

import app.helpers2.multiplyInGaloisField

/**
 * A polynomial over a FiniteField: coefficients[i] is the coefficient of x^i and degree the
 * index of the highest non-zero one (-1 for the zero polynomial).
 */
class FieldPolynomial() {
    lateinit var field: FiniteField
    @JvmField var degree: Int = -1
    @JvmField var coefficients: IntArray = IntArray(1)

    constructor(field: FiniteField, coefficients: IntArray) : this() {
        this.field = field
        this.coefficients = coefficients.copyOf()
        updateDegree()
    }

    /** The coefficient of x^index; 0 past the degree. */
    fun coefficient(index: Int): Int = if (index < 0 || index > degree) 0 else coefficients[index]

    fun updateDegree() {
        degree = degreeOf(coefficients)
    }

    /** The coefficient-wise sum (xor) of two coefficient arrays, as long as the longer one. */
    fun add(a: IntArray, b: IntArray): IntArray {
        val result = if (a.size >= b.size) a.copyOf() else b.copyOf()
        val shorter = if (a.size >= b.size) b else a
        for (i in shorter.indices) result[i] = result[i] xor shorter[i]
        return result
    }

    /** Every coefficient multiplied in the field by element. */
    fun multiplyWithElement(element: Int, a: IntArray): IntArray =
        IntArray(a.size) { multiplyInGaloisField(a[it], element, field.polynomial) }

    companion object {
        /** The index of the highest non-zero coefficient, -1 when all are zero. */
        @JvmStatic
        fun degreeOf(a: IntArray): Int {
            var d = a.size - 1
            while (d >= 0 && a[d] == 0) d--
            return d
        }
    }
}
