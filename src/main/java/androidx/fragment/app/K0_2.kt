package androidx.fragment.app

/** A view's state as the fragment library's special effects see it, under the name the code uses. */
enum class K0_2 { VISIBLE, INVISIBLE, GONE }
