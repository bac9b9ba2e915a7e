package K3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

/**
 * Glide's RequestOptions under the name the profile-photo loaders use: o = placeholder, h = crop
 * to a circle (the options they then apply to the request).
 */
class f_2(@JvmField val options: RequestOptions = RequestOptions()) {
    fun o(placeholder: Drawable?): f_2 = f_2(options.placeholder(placeholder))

    fun o(placeholderRes: Int): f_2 = f_2(options.placeholder(placeholderRes))

    fun h(): RequestOptions = options.circleCrop()
}
