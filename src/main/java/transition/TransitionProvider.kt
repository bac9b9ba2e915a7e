package transition

import load.ImageSource

/** Gives the transition for an image according to where it was loaded from. */
interface TransitionProvider {
    fun build(source: ImageSource): ImageTransition
}
