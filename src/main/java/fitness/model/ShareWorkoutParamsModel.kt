/*
 * Bundles a finished workout's totals, its per-muscle fatigue list and a start photo so they can
 * cross Android component boundaries as one Parcelable. writeToParcel writes the fields in
 * constructor order, writes the fatigue list as a count followed by each entry, and writes the
 * photo last. CREATOR reads in exactly that order, so any field that is added or moved must change
 * on both sides together.
 */
package fitness.model

import android.os.Parcel
import android.os.Parcelable
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel

data class ShareWorkoutParamsModel(
  val workoutName : String,
  val workoutTime: Int,
  val burnedCalories: Int,
  val exercisesCount: Int,
  val seriesCount: Int,
  val repsCount: Int,
  val totalLoad: Int,
  val unit: String,
  val muscleFatigue: ArrayList<MuscleFatigueModel>,
  val startImage: PhotoItemModel
) : Parcelable {
  // The share screen's names for the fields above. The model carries no records count; the one
  // figure it holds beyond the screen's others is the calories.
  val workoutDuration get() = workoutTime
  val setsCount get() = seriesCount
  val totalVolume get() = totalLoad
  val weightUnit get() = unit
  val recordsCount get() = burnedCalories
  val muscleFatigues get() = muscleFatigue
  val photo get() = startImage
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ShareWorkoutParamsModel> = object : Parcelable.Creator<ShareWorkoutParamsModel> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        ShareWorkoutParamsModel(
          readString()!!,
          readInt(),
          readInt(),
          readInt(),
          readInt(),
          readInt(),
          readInt(),
          readString()!!,
          // size-prefixed list of fatigue entries
          ArrayList<MuscleFatigueModel>().apply {
            // Reads the count that writeToParcel wrote first, then builds each entry through
            // MuscleFatigueModel's CREATOR; a count of 0 gives an empty list.
            repeat(readInt()) { add(MuscleFatigueModel.CREATOR.createFromParcel(parcel)) }
          },
          readParcelable<PhotoItemModel>(ShareWorkoutParamsModel::class.java.classLoader)!!
        )
      }
      override fun newArray(size: Int): Array<ShareWorkoutParamsModel?> = arrayOfNulls(size)
    }
  }
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(workoutName)
    dest.writeInt(workoutTime)
    dest.writeInt(burnedCalories)
    dest.writeInt(exercisesCount)
    dest.writeInt(seriesCount)
    dest.writeInt(repsCount)
    dest.writeInt(totalLoad)
    dest.writeString(unit)
    dest.writeInt(muscleFatigue.size)
    for (item in muscleFatigue) {
      // Entries are written inline without a class name, which is why the reader calls
      // MuscleFatigueModel.CREATOR directly instead of readParcelable.
      item.writeToParcel(dest, flags)
    }
    dest.writeParcelable(startImage, flags)
  }
}
