package com.bumptech.glide.load.engine

/** Glide's Resource (a pooled, counted loaded value), under the name the code calls it by. */
typealias x_2<Z> = Resource<Z>
