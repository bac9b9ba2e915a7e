// Stand-in for Glide's renamed local-URI data fetcher; only ActionDispatcher's fetcher-factory kind reaches it.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

/** Fetches a content URI. */
class a_2(@JvmField val resolver: ContentResolver, @JvmField val uri: Uri?, @JvmField val kind: Int) : e_2
