// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package contentcompat

import android.net.Uri
import android.os.Bundle

class ContentPayload(@JvmField val content: Any?)

interface ContentBuilder {
    fun build(): ContentPayload

    fun setExtras(bundle: Bundle)

    fun setSource(source: Int)

    fun setUri(uri: Uri)
}

interface MenuProvider
