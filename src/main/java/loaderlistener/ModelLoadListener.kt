package loaderlistener

import model3d.ItemModel

/** Follows a 3D model load: a status text per stage and each mesh as soon as it is built. */
interface ModelLoadListener {
    fun onStatus(status: String)
    fun onItemLoaded(item: ItemModel)
}
