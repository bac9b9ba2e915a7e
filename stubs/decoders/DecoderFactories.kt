// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package decoders

class IndexedFactory(@JvmField val kind: Int)
