// Stand-in for a renamed Play-services/Material parcel internal that only the merged library kinds of app/parcel2/ParcelCreator.kt reach.
package sampling

import android.os.Parcelable

abstract class ListEntry : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<ListEntry>
    }
}

class EntryList(vararg val fields: Any?)

abstract class ResultDetails : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<ResultDetails>
    }
}

class StatusResult(vararg val fields: Any?)
