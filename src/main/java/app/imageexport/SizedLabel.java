/*
 * Immutable label with a float width and height that can be written to and rebuilt from an Android
 * Parcel.
 */
package app.imageexport;

import android.os.Parcel;
import android.os.Parcelable;

import fitness.request.RequestCreator;

public final class SizedLabel implements Parcelable {
    /**
     * Android's Parcelable contract looks up the static field named CREATOR to rebuild instances
     * from a Parcel.
     */
    public static final Creator<SizedLabel> CREATOR = new RequestCreator(27);

    public final String label;
    public final float width;
    public final float height;

    public SizedLabel(String label, float width, float height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order is label, width, height, and the Parcel constructor below must read the
        // values back in exactly this order.
        parcel.writeString(this.label);
        parcel.writeFloat(this.width);
        parcel.writeFloat(this.height);
    }

    public SizedLabel(Parcel parcel) {

        // readString yields null if null was written, so label may be null.
        String text = parcel.readString();
        this.label = text;

        float value = parcel.readFloat();
        this.width = value;

        value = parcel.readFloat();
        this.height = value;
    }
}
