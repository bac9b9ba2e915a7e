// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served, this copy of its internals is only named by the merged dispatchers.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/** Upload status of a row: row id, status, time (ParcelCreator kind 21 reads it back). */
public final class d_2 implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<d_2> CREATOR = (Parcelable.Creator) new ParcelCreator(21);

    public final long a;
    public final int b;
    public final long c;

    public d_2(long rowId, int status, long time) {
        a = rowId;
        b = status;
        c = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, a);
        SafeParcelWriter.writeInt(dest, 2, b);
        SafeParcelWriter.writeLong(dest, 3, c);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
