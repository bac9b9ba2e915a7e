// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served, this copy of its internals is only named by the merged dispatchers.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.creators.TypedParcelCreator;

/** App metadata parcel; fN is safe-parcel field N (TypedParcelCreator kind 24 reads it back). */
public final class W1_2 implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<W1_2> CREATOR = (Parcelable.Creator) new TypedParcelCreator(24);

    public final String f2;
    public final String f3;
    public final String f4;
    public final String f5;
    public final long f6;
    public final long f7;
    public final String f8;
    public final boolean f9;
    public final boolean f10;
    public final long f11;
    public final String f12;
    public final long f14;
    public final int f15;
    public final boolean f16;
    public final boolean f18;
    public final String f19;
    public final Boolean f21;
    public final long f22;
    public final java.util.List<String> f23;
    public final String f24;
    public final String f25;
    public final String f26;
    public final String f27;
    public final boolean f28;
    public final long f29;
    public final int f30;
    public final String f31;
    public final int f32;
    public final long f34;
    public final String f35;
    public final String f36;
    public final long f37;
    public final int f38;

    public W1_2(String p2, String p3, String p4, String p5, long p6, long p7, String p8, boolean p9, boolean p10, long p11, String p12, long p14, int p15, boolean p16, boolean p18, String p19, Boolean p21, long p22, java.util.List<String> p23, String p24, String p25, String p26, String p27, boolean p28, long p29, int p30, String p31, int p32, long p34, String p35, String p36, long p37, int p38) {
        f2 = p2;
        f3 = p3;
        f4 = p4;
        f5 = p5;
        f6 = p6;
        f7 = p7;
        f8 = p8;
        f9 = p9;
        f10 = p10;
        f11 = p11;
        f12 = p12;
        f14 = p14;
        f15 = p15;
        f16 = p16;
        f18 = p18;
        f19 = p19;
        f21 = p21;
        f22 = p22;
        f23 = p23;
        f24 = p24;
        f25 = p25;
        f26 = p26;
        f27 = p27;
        f28 = p28;
        f29 = p29;
        f30 = p30;
        f31 = p31;
        f32 = p32;
        f34 = p34;
        f35 = p35;
        f36 = p36;
        f37 = p37;
        f38 = p38;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, f2, false);
        SafeParcelWriter.writeString(dest, 3, f3, false);
        SafeParcelWriter.writeString(dest, 4, f4, false);
        SafeParcelWriter.writeString(dest, 5, f5, false);
        SafeParcelWriter.writeLong(dest, 6, f6);
        SafeParcelWriter.writeLong(dest, 7, f7);
        SafeParcelWriter.writeString(dest, 8, f8, false);
        SafeParcelWriter.writeBoolean(dest, 9, f9);
        SafeParcelWriter.writeBoolean(dest, 10, f10);
        SafeParcelWriter.writeLong(dest, 11, f11);
        SafeParcelWriter.writeString(dest, 12, f12, false);
        SafeParcelWriter.writeLong(dest, 14, f14);
        SafeParcelWriter.writeInt(dest, 15, f15);
        SafeParcelWriter.writeBoolean(dest, 16, f16);
        SafeParcelWriter.writeBoolean(dest, 18, f18);
        SafeParcelWriter.writeString(dest, 19, f19, false);
        SafeParcelWriter.writeBooleanObject(dest, 21, f21, false);
        SafeParcelWriter.writeLong(dest, 22, f22);
        SafeParcelWriter.writeStringList(dest, 23, f23, false);
        SafeParcelWriter.writeString(dest, 24, f24, false);
        SafeParcelWriter.writeString(dest, 25, f25, false);
        SafeParcelWriter.writeString(dest, 26, f26, false);
        SafeParcelWriter.writeString(dest, 27, f27, false);
        SafeParcelWriter.writeBoolean(dest, 28, f28);
        SafeParcelWriter.writeLong(dest, 29, f29);
        SafeParcelWriter.writeInt(dest, 30, f30);
        SafeParcelWriter.writeString(dest, 31, f31, false);
        SafeParcelWriter.writeInt(dest, 32, f32);
        SafeParcelWriter.writeLong(dest, 34, f34);
        SafeParcelWriter.writeString(dest, 35, f35, false);
        SafeParcelWriter.writeString(dest, 36, f36, false);
        SafeParcelWriter.writeLong(dest, 37, f37);
        SafeParcelWriter.writeInt(dest, 38, f38);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
