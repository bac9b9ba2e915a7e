package transition

import com.bumptech.glide.load.DataSource

/** Gives the transition for an image according to where it was loaded from. */
interface TransitionProvider {
    fun build(source: DataSource): ImageTransition
}
