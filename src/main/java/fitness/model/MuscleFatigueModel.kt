/*
 * Holds one fatigue rate for one muscle group so it can pass between Android components as a
 * Parcelable. writeToParcel and CREATOR must keep the same three-int order: id, muscleGroupId,
 * rate.
 */
package fitness.model

import android.os.Parcel
import android.os.Parcelable

data class MuscleFatigueModel(
  val id: Int,
  val muscleGroupId: Int,
  val rate: Int
) : Parcelable {
  /** The fatigue rate as the summary screen reads it, and the muscle group it belongs to. */
  val percentage: Int get() = rate
  val muscleId: Int get() = muscleGroupId

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MuscleFatigueModel> = object : Parcelable.Creator<MuscleFatigueModel> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // Kotlin evaluates arguments left to right, so these reads line up with the write order.
        MuscleFatigueModel(readInt(), readInt(), readInt())
      }
      override fun newArray(size: Int): Array<MuscleFatigueModel?> = arrayOfNulls(size)
    }
  }
  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(muscleGroupId)
    dest.writeInt(rate)
  }
}
