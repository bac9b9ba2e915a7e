/*
 * Holds one device's description and writes it as a SafeParcel object, which DataSourceHandle
 * nests as its field 4. Readers match the fields by id, not by position.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.ParcelCreator2;

/**
 * The device a fitness data source reads from, as Google Fit parcels it: its type (field 5),
 * manufacturer (1), platform type (6), model (2) and unique id (4).
 */
public final class DataTypeRef implements Parcelable {
    /**
     * The creator comes from ParcelCreator2 rather than BaseOfferFragment, and the cast is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DataTypeRef> CREATOR = (Parcelable.Creator) new ParcelCreator2(21);

    public final int type;
    public final String manufacturer;
    public final int platformType;
    public final String model;
    public final String uid;

    public DataTypeRef(int type, String manufacturer, int platformType, String model, String uid) {
        this.type = type;
        this.manufacturer = manufacturer;
        this.platformType = platformType;
        this.model = model;
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in id order 1, 2, 4, 5, 6, not constructor order, and id 3 is unused.
        // Changing an id breaks every reader that expects the current one.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, manufacturer, false);
        SafeParcelWriter.writeString(dest, 2, model, false);
        SafeParcelWriter.writeString(dest, 4, uid, false);
        // Both ints are always written, even when 0. A null string among ids 1, 2 and 4 is left
        // out entirely.
        SafeParcelWriter.writeInt(dest, 5, type);
        SafeParcelWriter.writeInt(dest, 6, platformType);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
