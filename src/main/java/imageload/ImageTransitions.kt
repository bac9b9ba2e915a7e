package imageload

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The Glide transition the promotion screen passes to its image loads: a cross-fade as the image arrives. */
object ImageTransitions {
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
