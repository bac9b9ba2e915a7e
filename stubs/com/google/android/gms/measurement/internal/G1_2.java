// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served, this copy of its internals is only named by the merged dispatchers.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.creators.TypedParcelCreator;

/** One upload batch: row id, data, url, headers, type, creation time, app id (fields 1..7). */
public final class G1_2 implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<G1_2> CREATOR = (Parcelable.Creator) new TypedParcelCreator(23);

    public final long a;
    public final byte[] b;
    public final String c;
    public final Bundle d;
    public final int e;
    public final long f;
    public final String g;

    public G1_2(long rowId, byte[] data, String url, Bundle headers, int type, long creationTime, String appId) {
        a = rowId;
        b = data;
        c = url;
        d = headers;
        e = type;
        f = creationTime;
        g = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, a);
        SafeParcelWriter.writeByteArray(dest, 2, b, false);
        SafeParcelWriter.writeString(dest, 3, c, false);
        SafeParcelWriter.writeBundle(dest, 4, d, false);
        SafeParcelWriter.writeInt(dest, 5, e);
        SafeParcelWriter.writeLong(dest, 6, f);
        SafeParcelWriter.writeString(dest, 7, g, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
