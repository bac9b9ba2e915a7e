package app.ui.adapters

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener

// Glide RequestBuilder calls under the short names these adapters use (as in com.bumptech.glide.k_2):
// n sets the placeholder, b crops to the centre, I adds a request listener.
fun <T> RequestBuilder<T>.n(resourceId: Int): RequestBuilder<T> = placeholder(resourceId)

fun <T> RequestBuilder<T>.b(): RequestBuilder<T> = centerCrop()

fun <T> RequestBuilder<T>.I(listener: RequestListener<T>?): RequestBuilder<T> = addListener(listener)
