package colladamodel

/** A node of a visual scene: its id and name, its world transform and the geometry it shows. */
class Joint(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val bindTransform: FloatArray,
    @JvmField val instanceId: String?
) {
    @JvmField
    val children = ArrayList<Joint>()
}

/** The nodes of a scene grouped by the geometry or controller id each one shows. */
class JointMap(private val byInstance: Map<String?, List<Joint>>) {
    fun jointsFor(instanceId: String?): List<Joint> = byInstance[instanceId] ?: emptyList()
}

/** The root of a visual scene's node tree. */
class SkinRoot(@JvmField val joints: List<Joint>) {
    private val map: JointMap = JointMap(all().filter { it.instanceId != null }.groupBy { it.instanceId })

    /** Every node of the tree, parents before children. */
    fun all(): List<Joint> {
        val result = ArrayList<Joint>()
        val pending = ArrayDeque(joints)
        while (pending.isNotEmpty()) {
            val joint = pending.removeFirst()
            result.add(joint)
            pending.addAll(joint.children)
        }
        return result
    }

    /** The first node that shows this geometry or controller, or null. */
    fun findJoint(instanceId: String?): Joint? = map.jointsFor(instanceId).firstOrNull()

    fun jointMap(): JointMap = map

    /** The index of the node with this name or id among all nodes, -1 if none. */
    fun indexOf(jointName: String): Int = all().indexOfFirst { it.name == jointName || it.id == jointName }
}
