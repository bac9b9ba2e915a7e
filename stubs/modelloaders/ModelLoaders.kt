// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package modelloaders

class LoaderFactory(@JvmField val kind: Int) {
    companion object {
        /** The factory that hands a model on unchanged. */
        @JvmField
        val UNIT = LoaderFactory(0)
    }
}

class WrappedLoaderFactory(@JvmField val inner: LoaderFactory, @JvmField val kind: Int)

class ContentLoaderFactory(@JvmField val resolver: android.content.ContentResolver, @JvmField val kind: Int)

class RemoteUrl
