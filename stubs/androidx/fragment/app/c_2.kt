// Stand-in for a renamed androidx.fragment internal that only the merged library kinds of app/parcel2/ParcelCreator.kt and parcel/creators/TypedParcelCreator.kt reach.
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable

class c_2(val parcel: Parcel) {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<c_2>
    }
}
