// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package transcoders

class GifBytesTranscoder(@JvmField val kind: Int)

class ResourceAdapter(@JvmField val resources: android.content.res.Resources, @JvmField val kind: Int)
