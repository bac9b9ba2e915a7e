/*
 * Immutable image record holding an id and a link, passed between Android components as a
 * Parcelable.
 */
package app.bmi

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

data class ImageModel(
    val id: String,
    val imageLink: String
) : Parcelable {

    constructor() : this(
        "",
        ""
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id then imageLink; the reader behind CREATOR must read them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageLink)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageModel> = ParcelCreator(9) as Parcelable.Creator<ImageModel>
    }
}
