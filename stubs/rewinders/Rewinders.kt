// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package rewinders

class RewinderFactory(@JvmField val kind: Int)
