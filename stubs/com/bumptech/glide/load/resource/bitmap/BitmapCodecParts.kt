// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package com.bumptech.glide.load.resource.bitmap

import android.content.res.Resources
import android.util.DisplayMetrics
import decoding.DataDecoder
import drawables.UriDrawableDecoder

class k_2

class r_2

class n_2(@JvmField val parsers: List<*>, @JvmField val displayMetrics: DisplayMetrics, @JvmField val bitmapPool: Any?, @JvmField val arrayPool: Any?)

class f_2(@JvmField val kind: Int) : DataDecoder

class e_2(@JvmField val downsampler: n_2, @JvmField val kind: Int) : DataDecoder

class a_2 private constructor(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val arg: Any?) : DataDecoder {
    constructor(kind: Int, downsampler: n_2, arrayPool: Any?) : this(kind, downsampler as Any?, arrayPool)
    constructor(resources: Resources, decoder: Any?) : this(0, decoder, resources)
    constructor(kind: Int, decoder: UriDrawableDecoder, bitmapPool: Any?) : this(kind, decoder as Any?, bitmapPool)
}

class b_2(@JvmField val arrayPool: Any?)

class A_2(@JvmField val bitmapPool: Any?, @JvmField val source: Any) : DataDecoder
