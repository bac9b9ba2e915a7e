// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt and app/holder3/TypedHolder.kt.
package com.bumptech.glide.load.data

class l_2(@JvmField val arrayPool: Any?)

interface e_2

class j_2(@JvmField val assets: android.content.res.AssetManager, @JvmField val assetPath: String, @JvmField val kind: Int) : e_2
