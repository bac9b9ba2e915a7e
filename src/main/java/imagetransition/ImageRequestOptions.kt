package imagetransition

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.TransitionFactory
import transition.TransitionProvider

/** Glide's transition options under the name the exercise list uses: animator gives each load's transition. */
class ImageRequestOptions : TransitionOptions<ImageRequestOptions, Drawable>() {
    var animator: TransitionProvider? = null
        set(value) {
            field = value
            if (value != null) transition(TransitionFactory { source, _ -> value.build(source) })
        }
}
