// Stand-in for a renamed Play-services/Material parcel internal that only the merged library kinds of app/parcel2/ParcelCreator.kt reach.
package app.parcel2

import android.os.Parcelable

class ObserverLambda(vararg val fields: Any?) {
    companion object {
        /**
         * Each CREATOR here throws if it is read before it is set, whereas a library parcelable's
         * creator exists as soon as its class loads.
         */
        lateinit var CREATOR: Parcelable.Creator<ObserverLambda>
    }
}

abstract class FixedSizeBundle : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<FixedSizeBundle>
    }
}

abstract class ExtraBundle : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<ExtraBundle>
    }
}

abstract class Bundle : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<Bundle>
    }
}

abstract class VariableSizeBundle : Parcelable {
    companion object {
        lateinit var CREATOR: Parcelable.Creator<VariableSizeBundle>
    }
}
