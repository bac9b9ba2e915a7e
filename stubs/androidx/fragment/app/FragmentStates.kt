// Stand-ins for renamed androidx.fragment saved-state internals that only the merged library kind 21 of parcel/creators/TypedParcelCreator.kt reaches.
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable

class b_2(val parcel: Parcel) {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<b_2>
    }
}

class e0_2(val parcel: Parcel) {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<e0_2>
    }
}

/** The fragment manager's saved state, read field by field in the writer's order. */
class l0_2 {
    var a: ArrayList<String>? = null
    var b: ArrayList<String>? = null
    var c: Array<b_2>? = null
    var d = 0
    var e: String? = null
    var f: ArrayList<String>? = null
    var i: ArrayList<c_2>? = null
    var t: ArrayList<e0_2>? = null
}
