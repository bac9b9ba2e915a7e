// Stand-in for a renamed Play-services/Material parcel internal that only the merged library kinds of app/parcel2/ParcelCreator.kt reach.
package state

class RestoredState(val parcel: android.os.Parcel)
