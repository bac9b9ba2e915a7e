/*
 * Carries a workout plan name and its workouts map through an Android Parcel. Rebuilding from a
 * Parcel is delegated to EventCreator.
 */
package onboarding2

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.EventCreator

data class OnboardingUserWorkout(
    val workoutPlanName: String,
    val workouts: Map<*, *>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.apply {
            writeString(workoutPlanName)

            writeInt(workouts.size)

            for (entry in workouts.iterator()) {
                // Entries are written as an int key followed by a string value. A key that is not
                // a Number or a value that is not a String makes the cast fail mid-write.
                dest.writeInt((entry.key as Number).toInt())
                dest.writeString(entry.value as String)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingUserWorkout> = EventCreator(28)
    }
}
