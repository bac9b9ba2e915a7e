// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served, this copy of its internals is only named by the merged dispatchers.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.parcel2.ParcelCreator;

/** A list of upload batches (field 1; ParcelCreator kind 23 reads it back). */
public final class I1_2 implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<I1_2> CREATOR = (Parcelable.Creator) new ParcelCreator(23);

    public final List<G1_2> a;

    public I1_2(List<G1_2> batches) {
        a = batches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, a, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
