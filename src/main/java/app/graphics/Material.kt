package app.graphics

/** A material of a Wavefront .mtl file: its name, colours (RGB floats), shininess, alpha and texture file. */
class Material {
    var name: String? = null
    var ambient: FloatArray? = null
    var diffuse: FloatArray? = null
    var specular: FloatArray? = null
    var shininess: Float = 0f
    var alpha: Float = 1f
    var texture: String? = null

    override fun toString(): String =
        "Material{name=$name, ambient=${ambient?.contentToString()}, diffuse=${diffuse?.contentToString()}, " +
            "specular=${specular?.contentToString()}, shininess=$shininess, alpha=$alpha, texture=$texture}"
}
