// Stand-in for a renamed Play-services/Material parcel internal that only the merged library kinds of app/parcel2/ParcelCreator.kt reach.
package app.parcel

import android.os.Parcelable

abstract class AuthRequest : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<AuthRequest>
    }
}

abstract class ReadyFlag : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<ReadyFlag>
    }
}
