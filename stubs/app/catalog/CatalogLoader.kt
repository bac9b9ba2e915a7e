// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (a Glide model loader over the holder).
package app.catalog

import app.holder3.TypedHolder
import app.loader.ModelLoader

class CatalogLoader(@JvmField val holder: TypedHolder) : ModelLoader
