// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package androidx.fragment.app

/** The fragment manager under the name the code uses. */
typealias j0_2 = FragmentManager
