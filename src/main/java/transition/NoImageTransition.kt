package transition

import com.bumptech.glide.request.transition.NoTransition

/** The transition that shows the image at once (Glide's NoTransition). */
object NoImageTransition {
    @JvmField
    val instance: ImageTransition = NoTransition.get()
}
