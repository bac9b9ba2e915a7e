package imagedecode

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener

// Glide's animated image decoding (API 28+) under the names MultiRoleHolder.decodeAnimated uses.

typealias DecodeOptions = Options

typealias HeaderDecodedListener = DefaultOnHeaderDecodedListener

/**
 * A decoded animated image as a Glide resource. Its size is counted as two ARGB frames of the
 * image; recycling stops the animation.
 */
@RequiresApi(Build.VERSION_CODES.P)
class DrawableResource(drawable: AnimatedImageDrawable, @Suppress("UNUSED_PARAMETER") kind: Int) :
    com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable>(drawable) {

    override fun getResourceClass(): Class<Drawable> = Drawable::class.java

    override fun getSize(): Int = drawable.intrinsicWidth * drawable.intrinsicHeight * 4 * 2

    override fun recycle() {
        val animated = drawable as AnimatedImageDrawable
        animated.stop()
        animated.clearAnimationCallbacks()
    }
}
