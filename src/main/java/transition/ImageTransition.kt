package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/** Glide's transition shown when a loaded drawable is put in its view. */
typealias ImageTransition = Transition<Drawable>
