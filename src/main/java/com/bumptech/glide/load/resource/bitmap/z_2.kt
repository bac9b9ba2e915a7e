package com.bumptech.glide.load.resource.bitmap

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a media extractor (b) or metadata retriever (d) at a video source, as Glide's video decoder does. */
interface z_2 {
    fun b(extractor: MediaExtractor, source: Any?)
    fun d(retriever: MediaMetadataRetriever, source: Any?)
}
