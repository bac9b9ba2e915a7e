// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package pooling

/** The release listeners registered on one view (kept in its tag). */
class ReleaseListenerHolder {
    @JvmField
    val listeners = ArrayList<Any>()
}
