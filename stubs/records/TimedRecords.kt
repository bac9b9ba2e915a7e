// Stand-in for a renamed Play-services/Material parcel internal that only the merged library kinds of app/parcel2/ParcelCreator.kt reach.
package records

import android.os.Parcelable

abstract class TimedRecord : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<TimedRecord>
    }
}

class TimedRecords(vararg val fields: Any?)
