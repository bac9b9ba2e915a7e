/*
 * Holds four handles for a sensor registration and writes them to a Parcel as SafeParcel numbered
 * fields; CREATOR is the object Android uses to rebuild instances.
 */
package requests;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;

import app.parcel2.DataSourceHandle;
import app.parcel2.ParcelCreator;

/**
 * A sensor listener registration as parcelled: the data source (1), data type (2), pending intent
 * (3) and callback binder (4).
 */
public final class SensorRegistrationRequest implements Parcelable {
    /**
     * The raw cast is needed because ParcelCreator is not typed to this class, and the unchecked
     * warning it raises is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SensorRegistrationRequest> CREATOR = (Parcelable.Creator) new ParcelCreator(6);

    public final DataSourceHandle dataSource;
    public final DataType dataType;
    public final PendingIntent pendingIntent;
    public final IBinder callback;

    public SensorRegistrationRequest(DataSourceHandle dataSource, DataType dataType, PendingIntent pendingIntent, IBinder callback) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves a length slot and returns its position, and
        // finishObjectHeader fills it in, so every field write must sit between the two.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null value is left out of the parcel entirely, with no null marker
        // written.
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, dataType, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, pendingIntent, flags, false);
        // The binder is written as a raw IBinder, not as a Parcelable.
        SafeParcelWriter.writeIBinder(dest, 4, callback, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
