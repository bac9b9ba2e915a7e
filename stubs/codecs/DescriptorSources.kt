// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package codecs

class AssetDescriptorSource(@JvmField val kind: Int)
