// Stand-in for a 3D vector helper under the renamed package the merged utils import.
package math

object VectorMath {
    /** [a] - [b], component by component. */
    @JvmStatic
    fun subtract(a: FloatArray, b: FloatArray): FloatArray = FloatArray(a.size) { a[it] - b[it] }
}
