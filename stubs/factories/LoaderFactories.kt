// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package factories

class ArgLoaderFactory(@JvmField val arg: Any?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}
