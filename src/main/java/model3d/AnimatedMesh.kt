package model3d

import java.nio.FloatBuffer
import java.nio.IntBuffer

/**
 * A mesh ready to draw: vertex positions, normals and indices, its textures and material, its
 * joint (id and transform) and, for skinned meshes, the skinning data, skeleton root and animation.
 */
class AnimatedMesh(positions: FloatBuffer?) : ItemModel() {
    @JvmField
    var authoringTool: String? = null
    @JvmField
    var positions: FloatBuffer? = positions
    @JvmField
    var normals: FloatBuffer? = null
    @JvmField
    var indices: IntBuffer? = null
    @JvmField
    var textures: List<Any?> = emptyList()
    @JvmField
    var jointId: String? = null
    @JvmField
    var jointTransform: FloatArray? = null
    @JvmField
    var skinning: Any? = null
    @JvmField
    var skinIndices: FloatBuffer? = null
    @JvmField
    var skinWeights: FloatBuffer? = null
    @JvmField
    var root: Any? = null
    @JvmField
    var animation: Any? = null
    /** True once commit() has fixed the vertex data. */
    @JvmField
    var committed = false

    fun setAuthoringTool(tool: String?) { authoringTool = tool }
    fun setPositions(buffer: FloatBuffer?) { positions = buffer }
    fun setNormals(buffer: FloatBuffer?) { normals = buffer }
    fun setIndices(buffer: IntBuffer?) { indices = buffer }
    fun setTextures(list: List<Any?>) { textures = list }
    fun setJointId(id: String?) { jointId = id }
    fun setJointTransform(transform: FloatArray?) { jointTransform = transform }
    fun setSkinning(data: Any?) { skinning = data }
    fun setSkinIndices(buffer: FloatBuffer?) { skinIndices = buffer }
    fun setSkinWeights(buffer: FloatBuffer?) { skinWeights = buffer }
    fun setRoot(skeletonRoot: Any?) { root = skeletonRoot }
    fun setAnimation(data: Any?) { animation = data }

    /** Fixes the vertex data set so far. */
    fun commit() { committed = true }

    /** Rewinds every buffer so drawing reads it from the start. */
    fun finalizeBuffers() {
        positions?.position(0)
        normals?.position(0)
        indices?.position(0)
        skinIndices?.position(0)
        skinWeights?.position(0)
    }

    /** A mesh sharing this one's buffers, with its own id and joint transform. */
    override fun clone(): AnimatedMesh {
        val copy = AnimatedMesh(positions)
        copy.id = id
        copy.authoringTool = authoringTool
        copy.normals = normals
        copy.indices = indices
        copy.textures = textures
        copy.setMaterialBinding(materialBinding)
        copy.jointId = jointId
        copy.jointTransform = jointTransform?.copyOf()
        copy.skinning = skinning
        copy.skinIndices = skinIndices
        copy.skinWeights = skinWeights
        copy.root = root
        copy.animation = animation
        copy.committed = committed
        return copy
    }
}
