package transition

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition

/** Fades the image in over duration milliseconds (Glide's DrawableCrossFadeTransition, no cross-fade of the placeholder). */
class DurationImageTransition(duration: Int) : ImageTransition by DrawableCrossFadeTransition(duration, false)
