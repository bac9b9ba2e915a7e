package app.dispatch2

import android.widget.ScrollView
import app.collada.XmlElement
import colladamodel.SkinController
import colladamodel.SkinData
import colladamodel.SkinMesh
import colladamodel.SkinRoot
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * A task bound to its owner; kind says which one. Kind 27 is the application component's supplier
 * that ApplicationClass hands its ComponentManager: the manager builds the component from target.
 * Kind 13 reads the skin controllers of a COLLADA model.
 */
class TaskWrapper(@JvmField val target: Any?, @JvmField val kind: Int) {

    /** The create-exercise muscle dialog's view holder: its root and 17 check boxes; only the root is kept. */
    constructor(root: ScrollView, vararg checkBoxes: MaterialCheckBox) : this(root, -1)

    /**
     * Kind 13: target is a COLLADA <library_controllers>. Each skin controller is read into a
     * SkinController, keyed by the id of the mesh it skins.
     */
    fun parseSkinControllers(): HashMap<String?, SkinController?> {
        val result = HashMap<String?, SkinController?>()
        for (controller in (target as XmlElement).children("controller")) {
            val skin = controller.findChild("skin") ?: continue
            val meshId = skin.attribute("source")?.removePrefix("#")
            val sources = HashMap<String?, XmlElement>()
            for (source in skin.children("source")) sources[source.attribute("id")] = source
            fun sourceOf(parent: XmlElement?, semantic: String): XmlElement? =
                parent?.children("input")?.firstOrNull { it.attribute("semantic") == semantic }
                    ?.let { sources[it.attribute("source")?.removePrefix("#")] }
            fun floatsOf(source: XmlElement?): FloatArray =
                source?.findChild("float_array")?.text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }
                    ?.map { it.toFloat() }?.toFloatArray() ?: FloatArray(0)
            val joints = skin.findChild("joints")
            val jointNames = (sourceOf(joints, "JOINT")?.let { it.findChild("Name_array") ?: it.findChild("IDREF_array") }?.text ?: "")
                .trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val inverseBind = floatsOf(sourceOf(joints, "INV_BIND_MATRIX"))
            val bindShape = skin.findChild("bind_shape_matrix")?.text?.trim()?.split(Regex("\\s+"))
                ?.filter { it.isNotEmpty() }?.map { it.toFloat() }?.toFloatArray()
                ?: floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)
            val vertexWeights = skin.findChild("vertex_weights")
            val inputs = vertexWeights?.children("input") ?: emptyList()
            val stride = (inputs.maxOfOrNull { it.attribute("offset")?.toIntOrNull() ?: 0 } ?: 0) + 1
            val jointOffset = inputs.firstOrNull { it.attribute("semantic") == "JOINT" }?.attribute("offset")?.toIntOrNull() ?: 0
            val weightOffset = inputs.firstOrNull { it.attribute("semantic") == "WEIGHT" }?.attribute("offset")?.toIntOrNull() ?: 1
            val weights = floatsOf(sourceOf(vertexWeights, "WEIGHT"))
            fun intsOf(text: String?): List<Int> = text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.map { it.toInt() } ?: emptyList()
            val counts = intsOf(vertexWeights?.findChild("vcount")?.text)
            val v = intsOf(vertexWeights?.findChild("v")?.text)
            val vertexJoints = ArrayList<IntArray>()
            val vertexWeightList = ArrayList<FloatArray>()
            var cursor = 0
            for (count in counts) {
                val jointIndexes = IntArray(count)
                val jointWeights = FloatArray(count)
                for (k in 0 until count) {
                    jointIndexes[k] = v[cursor + jointOffset]
                    jointWeights[k] = weights.getOrElse(v[cursor + weightOffset]) { 0f }
                    cursor += stride
                }
                vertexJoints.add(jointIndexes)
                vertexWeightList.add(jointWeights)
            }
            val inverseBindMatrices = List(inverseBind.size / 16) { inverseBind.copyOfRange(it * 16, it * 16 + 16) }
            val data = SkinData(meshId, jointNames, bindShape, inverseBindMatrices, vertexJoints, vertexWeightList)
            result[meshId] = SkinController(controller.attribute("id"), data)
        }
        return result
    }

    companion object {
        /**
         * Gives every position of mesh its four strongest joints and their weights (normalised to
         * a sum of 1). Joints are numbered as in root's node tree when there is one, else in the
         * controller's order; unused slots have joint -1 and weight 0.
         */
        @JvmStatic
        fun loadSkinningData(mesh: SkinMesh, controller: SkinController?, root: SkinRoot?) {
            val skin = controller?.source() ?: return
            val positionCount = skin.vertexJoints.size
            val jointIds = IntArray(positionCount * 4) { -1 }
            val weights = FloatArray(positionCount * 4)
            for (position in 0 until positionCount) {
                val joints = skin.vertexJoints[position]
                val jointWeights = skin.vertexWeights[position]
                val strongest = jointWeights.indices.sortedByDescending { jointWeights[it] }.take(4)
                val total = strongest.sumOf { jointWeights[it].toDouble() }.toFloat()
                for ((slot, k) in strongest.withIndex()) {
                    val name = skin.jointNames.getOrNull(joints[k])
                    jointIds[position * 4 + slot] = if (root != null && name != null) root.indexOf(name) else joints[k]
                    weights[position * 4 + slot] = if (total > 0f) jointWeights[k] / total else 0f
                }
            }
            mesh.jointIds = jointIds
            mesh.weights = weights
        }

        /** Spreads the per-position joints and weights over the mesh's vertices as float buffers. */
        @JvmStatic
        fun loadSkinningArrays(mesh: SkinMesh) {
            val jointIds = mesh.jointIds ?: return
            val weights = mesh.weights ?: return
            val count = mesh.vertexCount()
            val indices = FloatArray(count * 4)
            val vertexWeights = FloatArray(count * 4)
            for (vertex in 0 until count) {
                val position = mesh.vertexPositionIndex[vertex]
                for (slot in 0 until 4) {
                    indices[vertex * 4 + slot] = jointIds.getOrElse(position * 4 + slot) { -1 }.toFloat()
                    vertexWeights[vertex * 4 + slot] = weights.getOrElse(position * 4 + slot) { 0f }
                }
            }
            mesh.setSkinArrays(SkinMesh.floatBuffer(indices), SkinMesh.floatBuffer(vertexWeights))
        }
    }
}
