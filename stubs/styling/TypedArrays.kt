// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package styling

import android.content.res.ColorStateList
import android.content.res.TypedArray

/** A styled-attributes array and its colour lookups. */
class TypedArrayWrapper(@JvmField val wrappedArray: TypedArray) {
    fun getColorStateList(index: Int): ColorStateList? = wrappedArray.getColorStateList(index)
}
