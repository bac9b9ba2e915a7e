package colladamodel

/**
 * The skin of one mesh read from a COLLADA controller: its joint names, the bind shape matrix,
 * the inverse bind matrix of each joint and, per position of the mesh, the joints and weights
 * that move it.
 */
class SkinData(
    @JvmField val meshId: String?,
    @JvmField val jointNames: List<String>,
    @JvmField val bindShapeMatrix: FloatArray,
    @JvmField val inverseBindMatrices: List<FloatArray>,
    @JvmField val vertexJoints: List<IntArray>,
    @JvmField val vertexWeights: List<FloatArray>
)

/** A COLLADA skin controller: its id and the skin data it holds for its source mesh. */
class SkinController(@JvmField val id: String?, private val skin: SkinData) {
    fun source(): SkinData = skin
}
