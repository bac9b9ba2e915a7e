package colladamodel

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer

/** The raw bytes of a texture image, read from path once the scene is loaded. */
class SurfaceImage(@JvmField val path: String?) {
    private var bytes: ByteArray = ByteArray(0)
    fun setData(data: ByteArray) { bytes = data }
    fun data(): ByteArray = bytes
}

/** A texture of a mesh's material. */
class TextureData(private val surface: SurfaceImage?) {
    fun image(): SurfaceImage? = surface
}

/**
 * The triangles of one COLLADA geometry, with one vertex per triangle corner: positions,
 * normals (or null), sequential indices and, per vertex, the index of its position in the
 * geometry's position list (the key of its skin weights). Skinning data is added later.
 */
class SkinMesh(
    private val id: String?,
    private val positions: FloatArray,
    private val normals: FloatArray?,
    @JvmField val vertexPositionIndex: IntArray,
    private val material: String?
) {
    @JvmField
    var textures: MutableList<TextureData> = ArrayList()
    @JvmField
    var sceneRoot: SkinRoot? = null
    private var skin: SkinData? = null
    /** Four joint indices per position (by position index), -1 where unused. */
    @JvmField
    var jointIds: IntArray? = null
    /** Four weights per position, matching jointIds. */
    @JvmField
    var weights: FloatArray? = null
    private var skinIndexBuffer: FloatBuffer? = null
    private var skinWeightBuffer: FloatBuffer? = null

    fun meshId(): String? = id
    fun materialBinding(): String? = material
    fun vertexCount(): Int = vertexPositionIndex.size

    fun positionBuffer(): FloatBuffer = floatBuffer(positions)
    fun normalBuffer(): FloatBuffer? = normals?.let { floatBuffer(it) }
    fun indexBuffer(): IntBuffer {
        val buffer = ByteBuffer.allocateDirect(vertexCount() * 4).order(ByteOrder.nativeOrder()).asIntBuffer()
        for (i in 0 until vertexCount()) buffer.put(i)
        buffer.position(0)
        return buffer
    }

    fun setSkinSource(source: SkinData?) { skin = source }
    fun skinning(): SkinData? = skin

    fun setSkinArrays(indices: FloatBuffer, weights: FloatBuffer) {
        skinIndexBuffer = indices
        skinWeightBuffer = weights
    }
    fun skinIndices(): FloatBuffer? = skinIndexBuffer
    fun skinWeights(): FloatBuffer? = skinWeightBuffer

    fun clone(): SkinMesh {
        val copy = SkinMesh(id, positions, normals, vertexPositionIndex, material)
        copy.textures = ArrayList(textures)
        copy.sceneRoot = sceneRoot
        copy.skin = skin
        copy.jointIds = jointIds
        copy.weights = weights
        copy.skinIndexBuffer = skinIndexBuffer
        copy.skinWeightBuffer = skinWeightBuffer
        return copy
    }

    companion object {
        @JvmStatic
        fun floatBuffer(values: FloatArray): FloatBuffer {
            val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            buffer.put(values)
            buffer.position(0)
            return buffer
        }
    }
}
