/*
 * Holds one fitness session's values and writes them into a Parcel in the SafeParcel layout, each
 * value under its own field number between an object header and its finish.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import auth.BaseOfferFragment;

/**
 * A fitness session as Google Fit parcels it: start and end time (fields 1, 2), three strings
 * (3 to 5), an int (7), its application (8) and an optional long (9).
 */
public final class DataPointInfo implements Parcelable {
    /**
     * CREATOR is a BaseOfferFragment built with 19 and cast to a creator of this type, and that
     * raw cast is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DataPointInfo> CREATOR = (Parcelable.Creator) new BaseOfferFragment(19);

    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String first;
    public final String second;
    public final String third;
    public final int intValue;
    public final DataSourceRef application;
    public final Long optionalLong;

    public DataPointInfo(long startTime, long endTime, String first, String second, String third, int intValue,
            DataSourceRef application, Long optionalLong) {
        this.startTimeMillis = startTime;
        this.endTimeMillis = endTime;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intValue = intValue;
        this.application = application;
        this.optionalLong = optionalLong;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves room for the object's length and returns its position, which
        // finishObjectHeader fills in, so every field write must fall between the two.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 2, endTimeMillis);
        // With false as the last argument, a null string is skipped rather than written as a null
        // field.
        SafeParcelWriter.writeString(dest, 3, first, false);
        SafeParcelWriter.writeString(dest, 4, second, false);
        SafeParcelWriter.writeString(dest, 5, third, false);
        // Field number 6 is not written, so the numbers jump from 5 to 7.
        SafeParcelWriter.writeInt(dest, 7, intValue);
        SafeParcelWriter.writeParcelable(dest, 8, application, flags, false);
        // optionalLong may be null, and with false it is then left out of the parcel.
        SafeParcelWriter.writeLongObject(dest, 9, optionalLong, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
