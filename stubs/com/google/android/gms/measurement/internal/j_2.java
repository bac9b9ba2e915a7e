// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served, this copy of its internals is only named by the merged dispatchers.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.creators.TypedParcelCreator;

/** A bundle parcel (field 1; TypedParcelCreator kind 22 reads it back). */
public final class j_2 implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<j_2> CREATOR = (Parcelable.Creator) new TypedParcelCreator(22);

    public final Bundle a;

    public j_2(Bundle bundle) {
        a = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, a, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
