// Stand-in for Glide's renamed model-loader internals (ModelLoader, MultiModelLoaderFactory, the asset, resource
// and URI loaders and their fetcher factories); only the merged library kinds of ActionDispatcher, CatalogProvider
// and BaseHolder reach them.
package z3

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.e_2

/** A model loader. */
interface q_2

/** The loader registry: c gives the loader of a model class to a data class. */
interface w_2 {
    fun c(modelClass: Class<*>, dataClass: Class<*>): q_2
}

/** Opens fetchers for asset paths. */
interface a_2 {
    fun A(assets: AssetManager, path: String): e_2
}

/** Opens fetchers for content URIs. */
interface A_2 {
    fun x(uri: Uri?): e_2
}

/** The loader kinds of x_2 (a data-URL / byte-source kind). */
class x_2(@JvmField val kind: Int)

/** A loader over an x_2 source. */
class c_2(@JvmField val source: x_2, @JvmField val kind: Int) : q_2

/** A loader built on a source and a second loader or factory. */
class b_2(@JvmField val a: Any?, @JvmField val b: Any?) : q_2 {
    @JvmField var kind = -1

    constructor(kind: Int, a: Any?, b: Any?) : this(a, b) {
        this.kind = kind
    }
}

/** A loader over a fetcher factory. */
class B_2(@JvmField val factory: Any?) : q_2
