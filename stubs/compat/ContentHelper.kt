// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** Hands on to the platform's ContentInfo.Builder (API 31). */
object ContentHelper {
    @JvmStatic
    fun createBuilder(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle) { builder.setExtras(extras) }

    @JvmStatic
    fun setSource(builder: ContentInfo.Builder, source: Int) { builder.setSource(source) }

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri) { builder.setLinkUri(uri) }
}
