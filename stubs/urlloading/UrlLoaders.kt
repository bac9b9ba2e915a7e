// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package urlloading

class UrlLoaderFactory(@JvmField val kind: Int)
