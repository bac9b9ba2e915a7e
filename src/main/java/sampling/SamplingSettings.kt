/*
 * Carries sampling settings across a Parcel in the safe-parcel format: writeToParcel tags each
 * field with its own number inside an object header, and CREATOR rebuilds the object through the
 * shared ParcelCreator.
 */
package sampling

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** Sampling settings as parcelled: enabled (1), period (2), threshold (3), expiry (4), event cap (5). */
class SamplingSettings(
    @JvmField val enabled: Boolean,
    @JvmField val periodMillis: Long,
    @JvmField val threshold: Float,
    @JvmField val expiryTime: Long,
    @JvmField val maxEvents: Int
) : Parcelable {
    /**
     * All fields are primitives, so there are no file descriptors to flag.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // finishObjectHeader needs the position returned here to close this object's record, so
        // every field write must sit between the two calls.
        val header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, enabled)
        SafeParcelWriter.writeLong(dest, 2, periodMillis)
        SafeParcelWriter.writeFloat(dest, 3, threshold)
        SafeParcelWriter.writeLong(dest, 4, expiryTime)
        SafeParcelWriter.writeInt(dest, 5, maxEvents)
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SamplingSettings> = ParcelCreator(13) as Parcelable.Creator<SamplingSettings>
    }
}
