// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package assetloading

class AssetLoaderFactory(@JvmField val assets: android.content.res.AssetManager, @JvmField val kind: Int)
