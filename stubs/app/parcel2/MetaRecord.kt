// Stand-in for a renamed Play-services/Material/Facebook parcel internal that only the merged library kinds of parcel/creators/TypedParcelCreator.kt reach.
package app.parcel2

import android.os.Parcelable

abstract class MetaRecord : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<MetaRecord>
    }
}
