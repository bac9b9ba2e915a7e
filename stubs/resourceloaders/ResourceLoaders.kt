// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package resourceloaders

import android.content.Context

class ContextLoaderFactory(@JvmField val context: Context, @JvmField val kind: Int)

class ContextUriLoaderFactory(@JvmField val context: Context, @JvmField val kind: Int)

class MediaUriLoaderFactory(@JvmField val context: Context, @JvmField val dataClass: Class<*>)
