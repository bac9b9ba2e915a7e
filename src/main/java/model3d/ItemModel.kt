package model3d

/** One loaded 3D object, known by its id. */
open class ItemModel {
    @JvmField
    var id: String? = null

    fun getId(): String? = id

    /** The material the object is drawn with. */
    @JvmField
    var materialBinding: String? = null

    fun setMaterialBinding(material: String?) { materialBinding = material }

    public open fun clone(): ItemModel {
        val copy = ItemModel()
        copy.id = id
        copy.materialBinding = materialBinding
        return copy
    }
}
