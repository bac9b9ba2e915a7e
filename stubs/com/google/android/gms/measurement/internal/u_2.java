// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served, this copy of its internals is only named by the merged dispatchers.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Event parameters: a bundle (field 2). */
public final class u_2 implements Parcelable {
    public static final Parcelable.Creator<u_2> CREATOR = new Parcelable.Creator<u_2>() {
        @Override
        public u_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) bundle = SafeParcelReader.createBundle(parcel, header);
                else SafeParcelReader.skipUnknownField(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new u_2(bundle);
        }

        @Override
        public u_2[] newArray(int size) {
            return new u_2[size];
        }
    };

    public final Bundle a;

    public u_2(Bundle bundle) {
        a = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, a, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
