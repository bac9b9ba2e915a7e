// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served, this copy of its internals is only named by the merged dispatchers.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;

/** An event parcel: name, params, origin, time (ParcelCreator kind 22 reads it back). */
public final class v implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<v> CREATOR = (Parcelable.Creator) new ParcelCreator(22);

    public final String a;
    public final u_2 b;
    public final String c;
    public final long d;

    public v(String name, u_2 params, String origin, long time) {
        a = name;
        b = params;
        c = origin;
        d = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreator.writeEvent(this, dest, flags);
    }
}
