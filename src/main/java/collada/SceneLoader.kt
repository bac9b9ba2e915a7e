package collada

import app.collada.XmlElement
import colladamodel.Joint
import colladamodel.SkinController
import colladamodel.SkinMesh
import colladamodel.SkinRoot
import colladamodel.SurfaceImage
import colladamodel.TextureData

/**
 * Reads a COLLADA document's visual scene (its node tree, with each node's world transform and
 * the geometry or controller it shows) and binds materials and scene roots to meshes.
 */
class SceneLoader {
    private val document: XmlElement?
    private val materials: XmlElement?
    private val effects: XmlElement?
    private val images: XmlElement?

    constructor(document: XmlElement) {
        this.document = document
        materials = null
        effects = null
        images = null
    }

    constructor(materials: XmlElement?, effects: XmlElement?, images: XmlElement?) {
        document = null
        this.materials = materials
        this.effects = effects
        this.images = images
    }

    /** One root per shown geometry or controller id, plus the first scene's root under "default". */
    fun parseRoots(): HashMap<String?, SkinRoot> {
        val roots = HashMap<String?, SkinRoot>()
        val scenes = document?.findChild("library_visual_scenes")?.children("visual_scene") ?: emptyList()
        for (scene in scenes) {
            val root = SkinRoot(scene.children("node").map { parseNode(it, ColladaArrays.identity()) })
            if (!roots.containsKey("default")) roots["default"] = root
            for (joint in root.all()) if (joint.instanceId != null && !roots.containsKey(joint.instanceId)) roots[joint.instanceId] = root
        }
        return roots
    }

    private fun parseNode(node: XmlElement, parent: FloatArray): Joint {
        val local = node.findChild("matrix")?.text?.let { ColladaArrays.floats(it) }?.takeIf { it.size == 16 }
            ?: ColladaArrays.identity()
        val world = ColladaArrays.multiply(parent, local)
        val instance = node.findChild("instance_geometry") ?: node.findChild("instance_controller")
        val joint = Joint(node.attribute("id"), node.attribute("name") ?: node.attribute("sid"), world, ColladaArrays.ref(instance?.attribute("url")))
        for (child in node.children("node")) joint.children.add(parseNode(child, world))
        return joint
    }

    /** Adds the texture image of the mesh's material (material → effect → surface → image) to the mesh. */
    fun bindMaterials(mesh: SkinMesh) {
        val materialId = mesh.materialBinding() ?: return
        val material = materials?.children("material")?.firstOrNull { it.attribute("id") == materialId || it.attribute("name") == materialId } ?: return
        val effectId = ColladaArrays.ref(material.findChild("instance_effect")?.attribute("url"))
        val effect = effects?.children("effect")?.firstOrNull { it.attribute("id") == effectId } ?: return
        val profile = effect.findChild("profile_COMMON") ?: return
        var imageId: String? = null
        for (param in profile.children("newparam")) {
            val from = param.findChild("surface")?.findChild("init_from")?.text
            if (from != null) imageId = from.trim()
        }
        if (imageId == null) {
            imageId = profile.findChild("technique")?.let { t -> t.findChild("phong") ?: t.findChild("lambert") ?: t.findChild("blinn") }
                ?.findChild("diffuse")?.findChild("texture")?.attribute("texture")
        }
        val image = images?.children("image")?.firstOrNull { it.attribute("id") == imageId } ?: return
        val path = image.findChild("init_from")?.text?.trim()?.removePrefix("file://") ?: return
        mesh.textures.add(TextureData(SurfaceImage(path)))
    }

    /** Places the mesh in the scene of root. */
    fun bindInstance(mesh: SkinMesh, root: SkinRoot?) {
        mesh.sceneRoot = root
    }

    companion object {
        /** A skinned mesh is shown through its controller: its mesh id gets the controller's root. */
        @JvmStatic
        fun linkRoots(controllers: HashMap<String?, SkinController?>?, roots: HashMap<String?, SkinRoot>?) {
            if (controllers == null || roots == null) return
            for ((meshId, controller) in controllers) {
                val root = roots[controller?.id] ?: continue
                if (!roots.containsKey(meshId)) roots[meshId] = root
            }
        }
    }
}
