// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package drawables

import adapters.AnimatedImageHelper

class AnimatedDecoder(@JvmField val helper: AnimatedImageHelper, @JvmField val kind: Int)

class PassthroughDecoder(@JvmField val kind: Int)

class UriDrawableDecoder(@JvmField val context: android.content.Context)
