package collada

import app.collada.XmlElement

/** Reads the number lists of COLLADA elements. */
internal object ColladaArrays {
    fun floats(text: String?): FloatArray =
        text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.map { it.toFloat() }?.toFloatArray() ?: FloatArray(0)

    fun ints(text: String?): IntArray =
        text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.map { it.toInt() }?.toIntArray() ?: IntArray(0)

    fun names(text: String?): List<String> =
        text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: emptyList()

    fun ref(url: String?): String? = url?.removePrefix("#")

    /** The float_array of a source and its accessor stride. */
    fun source(source: XmlElement): Pair<FloatArray, Int> {
        val values = floats(source.findChild("float_array")?.text)
        val stride = source.findChild("technique_common")?.findChild("accessor")?.attribute("stride")?.toIntOrNull() ?: 1
        return Pair(values, stride)
    }

    fun identity(): FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)

    /** a × b for row-major 4×4 matrices. */
    fun multiply(a: FloatArray, b: FloatArray): FloatArray {
        val r = FloatArray(16)
        for (row in 0 until 4) for (col in 0 until 4) {
            var sum = 0f
            for (k in 0 until 4) sum += a[row * 4 + k] * b[k * 4 + col]
            r[row * 4 + col] = sum
        }
        return r
    }
}

/** The float values of a COLLADA <source>, for the other loaders. */
object ColladaArraysAccess {
    @JvmStatic
    fun floats(source: XmlElement): FloatArray = ColladaArrays.source(source).first
}
