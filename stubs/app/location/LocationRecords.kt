// Stand-in for a renamed Play-services/Material/Facebook parcel internal that only the merged library kinds of parcel/creators/TypedParcelCreator.kt reach.
package app.location

import android.os.Parcel
import android.os.Parcelable

/**
 * GeofenceRecord.createFromParcel keeps the parcel unread, where a library creator reads the
 * object's fields out of it.
 */
class StatusRecord(vararg val fields: Any?)

class TextTriple(val fifth: String?, val first: String?, val second: String?)

class LongIntRecord(val third: Long, val first: Int, val second: Int, val fourth: Long)

class IntPair(val first: Int, val second: Int)

class GeofenceRecord(val parcel: Parcel) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeofenceRecord> {
            override fun createFromParcel(parcel: Parcel) = GeofenceRecord(parcel)
            override fun newArray(size: Int) = arrayOfNulls<GeofenceRecord>(size)
        }
    }
}

class TimeRecord(val first: Int, val second: Int, val third: Int, val fourth: Int)
