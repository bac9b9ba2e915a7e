/*
 * Holds one fitness data source and writes it as a SafeParcel object. The device and app are
 * nested objects, each with its own header. EventCreator reads it back through CREATOR for the
 * data-source field of kinds 1 and 4.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;

import auth.BaseOfferFragment;

/**
 * A fitness data source as Google Fit parcels it: the data type (field 1), raw or derived type
 * (3), the device (4), the app (5) and the stream name (6).
 */
public final class DataSourceHandle implements Parcelable {
    /**
     * The raw cast is unchecked, so if BaseOfferFragment(21) yields anything other than
     * DataSourceHandle, the error surfaces only as a ClassCastException where a read result is
     * used.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DataSourceHandle> CREATOR = (Parcelable.Creator) new BaseOfferFragment(21);

    public final DataType dataType;
    public final int type;
    public final DataTypeRef device;
    public final DataSourceRef application;
    public final String streamName;

    public DataSourceHandle(DataType dataType, int type, DataTypeRef device, DataSourceRef application, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.device = device;
        this.application = application;
        this.streamName = streamName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position of a size slot that finishObjectHeader fills in
        // later, so every field write must fall between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null value writes no field at all, and a reader keeps its default. Id 2 is
        // never written.
        SafeParcelWriter.writeParcelable(dest, 1, dataType, flags, false);
        // An int field is always written, 0 included.
        SafeParcelWriter.writeInt(dest, 3, type);
        SafeParcelWriter.writeParcelable(dest, 4, device, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, application, flags, false);
        SafeParcelWriter.writeString(dest, 6, streamName, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
