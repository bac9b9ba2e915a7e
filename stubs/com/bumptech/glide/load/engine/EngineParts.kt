// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package com.bumptech.glide.load.engine

/** A listener of the engine's jobs. */
interface m {
    /** Told that the active resource under key was released (core/BodyInfoRepository's kind 23). */
    fun f(key: r_2, resource: s_2) {}
}
