package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Glide's RequestBuilder under the name the code uses: b = centerCrop, v = skip the memory
 * cache, l = override size, f = disk-cache strategy, n / o = placeholder, G = load into a view.
 */
class k_2(@JvmField val builder: RequestBuilder<*>) {
    fun b(): k_2 = k_2(builder.centerCrop())

    fun v(): k_2 = k_2(builder.skipMemoryCache(true))

    fun l(width: Int, height: Int): k_2 = k_2(builder.override(width, height))

    fun f(strategy: DiskCacheStrategy): k_2 = k_2(builder.diskCacheStrategy(strategy))

    fun n(resourceId: Int): k_2 = k_2(builder.placeholder(resourceId))
    /** error: the drawable shown when the load fails. */
    fun g(resourceId: Int): k_2 = k_2(builder.error(resourceId))

    fun o(drawable: Drawable?): k_2 = k_2(builder.placeholder(drawable))

    /** apply: the request options (placeholder, crop) the caller built. */
    fun a(options: com.bumptech.glide.request.BaseRequestOptions<*>): k_2 = k_2(builder.apply(options))

    /** addListener: the listener told when the load ends. */
    @Suppress("UNCHECKED_CAST")
    fun I(listener: com.bumptech.glide.request.RequestListener<Drawable>): k_2 =
        k_2((builder as RequestBuilder<Drawable>).addListener(listener))

    /** transition: how the image appears once loaded. */
    @Suppress("UNCHECKED_CAST")
    fun K(options: TransitionOptions<*, in Drawable>): k_2 =
        k_2((builder as RequestBuilder<Drawable>).transition(options))

    fun p(priority: Priority): k_2 = k_2(builder.priority(priority))

    fun G(view: ImageView) {
        builder.into(view)
    }
}
