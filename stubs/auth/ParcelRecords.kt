// Stand-in for a renamed Play-services/Material parcel internal that only the merged library kinds of app/parcel2/ParcelCreator.kt reach.
package auth

import android.os.Parcelable

abstract class ParcelExtra : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<ParcelExtra>
    }
}

abstract class ParcelTag : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<ParcelTag>
    }
}

class ParcelRecord(vararg val fields: Any?)
