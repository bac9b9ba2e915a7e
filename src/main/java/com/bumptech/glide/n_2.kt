package com.bumptech.glide

import android.graphics.Bitmap

/** Glide's RequestManager under the name the code uses: f, e and c start a load, b clears a target. */
class n_2(@JvmField val manager: RequestManager) {
    /** Loads a drawable resource. */
    fun f(resourceId: Int): k_2 = k_2(manager.load(resourceId))

    /** Loads a model (uri, url, file, resource id ...). */
    fun e(model: Any?): k_2 = k_2(manager.load(model))

    fun g(model: String?): k_2 = k_2(manager.load(model))

    /** Cancels the load of [target] and frees what it holds. */
    fun b(target: com.bumptech.glide.request.target.Target<*>) = manager.clear(target)

    fun c(bitmap: Bitmap?): k_2 = k_2(manager.load(bitmap))
}
