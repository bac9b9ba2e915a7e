/*
 * A Parcelable holding a version and five string lists, written in the safe-parcel format of
 * Google Play services. Each field goes under a fixed id, and the reader built by
 * ParcelCreator(28) has to expect those same ids.
 */
package lists;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.parcel2.ParcelCreator;

/** A version number (1) and five string lists (2 to 6), as parcelled. */
public final class StringListSet implements Parcelable {
    /**
     * The raw cast lets one shared ParcelCreator serve this type.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StringListSet> CREATOR = (Parcelable.Creator) new ParcelCreator(28);

    public final int version;
    public final List<String> first;
    public final List<String> second;
    public final List<String> third;
    public final List<String> fourth;
    public final List<String> fifth;

    public StringListSet(int version, List<String> first, List<String> second, List<String> third,
            List<String> fourth, List<String> fifth) {
        this.version = version;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader must run before any field and finishObjectHeader after the last, so
        // the object's total length gets filled in.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        // With false, a null list is left out of the parcel rather than written as null.
        SafeParcelWriter.writeStringList(dest, 2, first, false);
        SafeParcelWriter.writeStringList(dest, 3, second, false);
        SafeParcelWriter.writeStringList(dest, 4, third, false);
        SafeParcelWriter.writeStringList(dest, 5, fourth, false);
        SafeParcelWriter.writeStringList(dest, 6, fifth, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
