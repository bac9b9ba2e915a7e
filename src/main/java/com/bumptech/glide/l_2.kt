package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** A target that only stands for a view, so that its pending load can be cleared. */
class l_2(view: View) : CustomViewTarget<View, Any>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {}
}
