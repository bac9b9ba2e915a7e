package imageloading

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The Glide transitions the sales screens pass to their image loads: a cross-fade as the image arrives. */
object ImageRequestOptions {
    @JvmStatic
    fun options(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun defaults(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
