// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package modelloader

import android.content.res.AssetManager

interface ModelLoader

class ModelLoaderRegistry

interface LoaderHost {
    fun createAssetFetcher(manager: AssetManager, assetPath: String): com.bumptech.glide.load.data.e_2
}

interface ModelLoaderFactory {
    fun createModelLoader(registry: ModelLoaderRegistry): ModelLoader
}

class ResourceModelLoader(@JvmField val kind: Int, @JvmField val assets: AssetManager, @JvmField val host: LoaderHost) : ModelLoader

class SizedCache(@JvmField val maxSize: Long)
